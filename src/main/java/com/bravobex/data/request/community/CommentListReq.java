package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class CommentListReq {
    public int pageNum;
    public int pageSize;
    public int postId;
    public String employeeNick;
    public int commentId;
}
