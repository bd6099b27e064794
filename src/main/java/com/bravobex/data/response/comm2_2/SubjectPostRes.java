/*
 * Serializable summary of one post within a subject, carrying the post title, id and time plus the
 * author's id, nickname, avatar and type codes.
 */
package com.bravobex.data.response.comm2_2;

import java.io.Serializable;

public class SubjectPostRes implements Serializable {

    public String subjectName; //话题名称
    public String postTitle; //帖子标题
    public int postId; //帖子id
    public String  createTime; //发布时间
    public String  avatar; //头像
    public int accountId;
    public int subjectId;
    public String employeeNick;
    public int employeeType;
    public int virtualTypeId;

}
