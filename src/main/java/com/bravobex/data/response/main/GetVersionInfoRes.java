/*
 * Version check result: update text, version bounds, forced or optional type, download address and
 * carousel version, all strings except id.
 */
package com.bravobex.data.response.main;

public class GetVersionInfoRes {
    public int id;
    public String upgradeContent; //更新内容
    public String upgradeEnd; //终止版本号
    public String createTime;
    public String versionNumber; //强更版本号
    public String upgradeType; //强制（1）/非强制（2）
    public String upgradeAddress; //应用市场下载地址
    public String lastUpgradeVersion; //轮播版本信息
}
