/*
 * Serializable comment entry holding the comment text, its author's profile, like and vote state,
 * and a reply list of the same type, so a whole comment tree serializes recursively.
 */
package com.bravobex.data.response.community;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentListRes implements Serializable {
    public int commentId; //评论id
    public int accountId;
    public String employeeNick; //发帖人名称
    public int employeeType;
    public int authType;
    public int virtualTypeId;
    public int postId; //帖子id
    public String  commentDetails; //评论详情
    public String commentEmpNick; //被评论人名称
    public String  createTime; //评论时间
    public boolean top; //置顶
    public int curVoteNum;//是否可投票 基于check的输出 1代表可投，0代表不可
    public String avatar; //头像
    public String avatarMedal; //勋章地址
    public int likeNumber; //点赞数
    public boolean like; //点赞状态
    public String picture;
    public int voteNum;// 投票数量
    public boolean currentFlag; //是否需要置高

    public String targetContent;
    public String targetEmpNick;
    public String message;

    public int isPrivate;
    /**
     * Null unless filled; each reply is itself a CommentListRes that may carry its own replies.
     */
    public ArrayList<CommentListRes> reply;
    /**
     * Default signature text that stays in place whenever the source leaves this field unset.
     */
    public String personalizedSignature = "这家伙很懒，什么也没写";

    /**
     * Returns the author's nickname as stored, which may be null.
     */
    public String getName(){
        return this.employeeNick;
    }
    public String getCommentName(){
        return this.commentEmpNick;
    }
}
