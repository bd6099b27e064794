/*
 * One activity message between a sender and a receiver, with each side's profile fields prefixed
 * from and to, plus the related post title and id.
 */
package com.bravobex.data.response.community;

public class ActiveRes {
    /**
     * Message and party ids are strings here, while the account ids below are ints.
     */
    public String msgId;
    public String msgTitle;
    public int msgType; //  1赞了我发布的帖子   2收藏了我发布的帖子   3回复了我发布的帖子 4@我  5赞了我的评论
    public int status; //0未读 1已读
    public String msgContent;
    public String createTime;
    public String fromId;
    public String toId;
    public String updateTime;
    public String fromAvatar;
    public String fromEmployeeNick;
    public String toAvatar;
    public String toEmployeeNick;
    public String postTitle;
    public int postId;   // 帖子id
    public int targetId;
    public int fromAccountId;
    public int fromEmployeeType;
    public int fromAuthType;
    public int fromVirtualTypeId;
    public int toAccountId;
    public int toEmployeeType;
    public int toAuthType;
    public int toVirtualTypeId;
}
