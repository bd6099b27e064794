/*
 * Message row for a post collection event: the actor's profile fields, a message text, and the
 * post id and title.
 */
package com.bravobex.data.response.community;

public class MsgCollectionRes {
    public String employeeNick;
    public int authType;
    public int employeeType;
    public String avatar;
    public int accountId;
    public String message;
    public int postId;
    public String createTime;
    public String postTitle;
    public String avatarMedal;
    public int virtualTypeId;
}
