package com.bravobex.data.response.community;

public class GetPostDetailRes {

    public String employeeNick; //昵称
    public String avatar; //头像
    public String createTime; //添加时间
    public String postTitle; // 帖子标题
    public String postDetails; // 帖子详情
    /**
     * These three counts are text; parse them before any arithmetic.
     */
    public String commentNumber; // 评论数
    public String collectionNumber; //收藏数
    public String likeNumber; // 点赞数
    public int postId; //帖子id
}
