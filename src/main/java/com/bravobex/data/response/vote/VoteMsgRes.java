/*
 * One vote or comment notice about a post: post id, title, cover, actor avatar, nickname and
 * types, comment text and ids, voter id, times and vote count.
 */
package com.bravobex.data.response.vote;

public class VoteMsgRes {
    public int postId; //投稿ID
    public String postTitle; //稿件标题
    public String picture; //投稿封面地址
    public String avatar; //头像
    public String employeeNick; //机构名称
    public int employeeType; //职员行业类型
    public String voteTime; //为投稿时发布时间
    public String commentDetails;
    public int commentId;
    public int commentAccountId; //评论发布人ID
    public int voteAccountId; //投票人ID
    public String createTime;
    public int voteNum; //投票数量
    public int authType;
    public int virtualTypeId;
}
