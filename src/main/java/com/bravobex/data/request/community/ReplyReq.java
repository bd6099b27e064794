package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class ReplyReq {
    public String picture;
    public int commentAccountId;
    public int commentPostId;
    public String commentDetails;
    public String parentId;
    public int isPrivate;
}
