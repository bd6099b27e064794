package com.bravobex.data.response.community;

public class CommProfileRes {
    public String avatar; //头像
    public String employeeNick; //昵称
    public int followNumber; //关注数
    public int fansNumber; //粉丝数
    public int accountId;
    /**
     * These counts are int here but text in GetProfileRes and MyProfileCommRes.
     */
    public int likeNumber; //获赞数
}
