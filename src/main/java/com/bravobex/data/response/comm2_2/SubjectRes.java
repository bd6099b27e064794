/*
 * Serializable record for one subject, combining its counts, text and sort order with the
 * creator's profile fields and a nested newest post. It references GetPostRes, whose subjectNames
 * list holds SubjectRes again, so the two types can nest each other.
 */
package com.bravobex.data.response.comm2_2;

import com.bravobex.data.response.community.GetPostRes;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectRes implements Serializable {

    // 热门话题显示的字段
    public int commentNumber; //评论数
    public int likeNumber; // 点赞数
    public int subjectId; // 话题id
    public int subjectSort; // 排序
    public String subjectName; //话题名称
    // 话题名称 被点击 跳转 内容页 需要的字段
    public int postNumber; //帖子数
    public String subjectContent; //话题介绍
    public String createTime; //更新时间
    public int followNumber; //关注数

    public int accountId;
    public String avatar; //头像
    public String createBy;
    public String employeeNick; //昵称
    public int employeeType;
    public int hot;
    public boolean isFollow; //是否关注
    /**
     * Null when absent; serializing a SubjectRes also serializes this post and any subjects it
     * lists.
     */
    public GetPostRes newlyPost; //最新帖子
    public ArrayList<PhotoUrls> photoUrls;
    public int pv;
    public int state;
    public String subjectSynopsis; //话题简介
    public int uv;
    public String videoUrl;
    public int virtualTypeId;
    /**
     * Starts false on every new instance unless the data source or a caller sets it.
     */
    public boolean isNew = false;

    public static class PhotoUrls implements Serializable {
        public String photoUrl;
        /**
         * Held as a String here, while the outer subjectId is an int.
         */
        public String subjectId;
    }

}
