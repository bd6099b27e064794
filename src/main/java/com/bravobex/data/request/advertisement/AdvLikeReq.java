package com.bravobex.data.request.advertisement;

/** Request body, sent as JSON; fields as the callers fill them. */
public class AdvLikeReq {
    public int operationType;
    public int type;
    public int resourceId;
}
