/*
 * Serializable data holder for one advertisement entry, together with its publisher's profile
 * fields and the viewer's follow and like flags. All fields are public with no logic, so whatever
 * fills an instance sets every value.
 */
package com.bravobex.data.response.advertisement;

import java.io.Serializable;

public class AdvRes implements Serializable {
    public String employeeNick;
    public int authType;
    public int hot;
    public int employeeType;
    public String avatar;
    public boolean follow;
    public String avatarMedal;
    public int accountId;
    public boolean alreadyLike;
    public int advId; //广告id
    public int advType; //广告类型
    public String advName; //广告名称
    public String advSynopsis; //广告简介
    public String advContent; //广告详情
    public String advCover; // 广告封面图地址
    public String createTime; //发布时间
    public int browseNumber; //浏览量
    public int likeNumber;// 点赞数
    public int virtualTypeId;
}
