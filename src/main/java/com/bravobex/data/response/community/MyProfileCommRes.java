package com.bravobex.data.response.community;

public class MyProfileCommRes {

    public String avatar; //头像
    public String employeeNick; //昵称
    /**
     * These counts are text, while medalNumber and the other counts below are int.
     */
    public String followNumber; //关注数
    public String fansNumber; //粉丝数
    public String likeNumber; //喜欢数
    public int userCollectionCount; //我的收藏  跳转 复用个人主页上的帖子列表
    public int accountId; //用户id
    public String avatarMedal;   // 勋章地址
    public int resourceCount; //我的资源
    public int honorCount; //我的主页  跳转 复用个人主页上的帖子列表
    public int medalNumber; //勋章数
}
