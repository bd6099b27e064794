/*
 * One app tile: id, icon and small label, type, page link and several mini-program and app
 * identifiers.
 */
package com.bravobex.data.response.life;

/**
 * @Desc 智慧园区 APP
 */

public class SmartParkAppListRes {
    public int appId;
    public String icon;
    public String appTitle;
    public String iconLabel; //小图标
    public int appType;
    public String url; //H5页面链接
    public String wxOpenMiniId;
    public String wxMiniKey;
    public String wxOpenAppId;
    public String wxMiniId;
}
