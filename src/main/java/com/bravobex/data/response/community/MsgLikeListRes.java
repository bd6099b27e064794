/*
 * Like notification row with the liker's profile fields, the post's id, title and type, a comment
 * text and a message.
 */
package com.bravobex.data.response.community;

public class MsgLikeListRes {

    public String postTitle; // 帖子标题
    public String commentDetails; // 评论内容
    public String employeeNick; //点赞人昵称
    public String message; //消息提示
    public String createTime; //发布时间
    public int accountId;
    public String avatar; //头像
    public int postId; //帖子id
    public int authType;
    public int employeeType;
    public int postType;
    public int virtualTypeId;
}
