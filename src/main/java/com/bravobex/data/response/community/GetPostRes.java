/*
 * Serializable post record covering text, author profile, counts, pin flags, activity signup and
 * voting data. Nested PhotoUrls, VoteOptions and VoteUser types hold per-photo, per-option and
 * per-voter data. subjectNames links to SubjectRes, which can itself hold a GetPostRes as its
 * newest post. The only logic is the two small methods canJumpIntoPorfile and getName; everything
 * else is plain public fields filled from outside.
 */
package com.bravobex.data.response.community;

import com.bravobex.data.response.comm2_2.SubjectRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetPostRes implements Serializable {

    public int postId; //帖子id
    public int virtualTypeId;
    public int viewType;//0老frag 1新的frag
    public String postTitle; //帖子标题
    public String postFirstPhoto;
    public String postDetails; //帖子详情
    public String detailAddress;
    public String postSynopsis; // 简介
    public String employeeNick; //昵称
    public int accountId; //用户id
    public int employeeType;
    public int authType;
    public String avatar; //头像
    public String avatarMedal;   // 勋章地址
    public String createTime; //添加时间
    /**
     * Unlike likeNumber and collectionNumber, the comment count is a String.
     */
    public String commentNumber; // 评论数
    public int collectionNumber; //收藏数  是否收藏 >0 已收藏
    public int likeNumber; // 点赞数
    public int shareNum; // 被分享数
    public int activityNumber; //活动报名人数
    public int activityNumberLimit; //活动人数限制
    public String address; //活动地点
    public int sectionId;  //版块id
    public int browseNumber; //浏览量
    public int sectionTop; //版块置顶 0-否 1-是
    public int topicTop; //话题置顶 0-否 1-是
    public int recommendTop; //推荐置顶 0-否 1-是  在头部固定轮播位置
    public int postType; //帖子类型  1-修改密码'  2-投票 3-发帖奖励 4-虚拟帖子
    public int total;
    public ArrayList<PhotoUrls> photoUrls;
    /**
     * Raw ArrayList with no element type, so any element is accepted and reads need casts.
     */
    public ArrayList topicNames;
    public ArrayList<SubjectRes> subjectNames;
    public boolean alreadyLike; //是否点赞
    public String startTime;
    public String deadline;
    public boolean enrolled; //是否报名
    public boolean alreadyCollection;//是否收藏
    public int voteType;
    public int voteOptionType;
    public int voteComment;// 是否允许投票评论
    public int voteOptionNum;
    public int voteChooseNum; //最多可选择
    public int voteChooseRenew;
    public int voteUserCount; //投票总数
    public ArrayList<VoteOptions> voteOptions; //投票选项
    public ArrayList<VoteUser> voteUsers; //已经投票的人
    /**
     * Explicitly set to 0, which matches the int default anyway.
     */
    public int hot = 0;
    public int essence; //是否加精 1为加精

    /**
     * Preset contact text that applies until the source overwrites it.
     */
    public String contactWay = "站内信";
    public boolean follow;
    public String personalizedSignature = "这家伙很懒，什么也没写";

    /**
     * Returns false only when employeeType is 2 and true for every other value, such as 0, 1 or 3.
     */
    public boolean canJumpIntoPorfile(){
        if (this.employeeType == 2){
            return false;
        }else {
            return true;
        }
    }
    /**
     * Returns the author's nickname as stored, which may be null.
     */
    public String getName(){
        return this.employeeNick;
    }
    public static class PhotoUrls implements Serializable{
        /**
         * Both ids are strings here, while the outer postId is an int.
         */
        public String postId;
        public String id;
        public int photoType;
        public String photoUrl;
    }

    /**
     * One voting option with its name, content, cover image and two separate vote counters.
     */
    public static class VoteOptions implements Serializable  {
        public String optionName;
        public int optionId;
        public String optionContent;
        public String optionCover;
        public int postId;
        public String createTime;
        public int voteNum;
        public int voteCount;
    }

    /**
     * Profile of one voter with the follow flag and how many votes they cast.
     */
    public static class VoteUser implements Serializable {
        public String employeeNick; //昵称
        public int employeeType;
        public int authType;
        public String avatar; //头像
        public int accountId;
        public int virtualTypeId;
        public String avatarMedal;
        public boolean follow;
        public int voteNum; //2次 1次
    }
}
