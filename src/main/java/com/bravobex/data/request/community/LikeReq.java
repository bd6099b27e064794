package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class LikeReq {
    public int operationType;
    public int type;
    public int resourceId;
    public int postId;
}
