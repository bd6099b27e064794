package com.bravobex.data.request.active;

/** Request body, sent as JSON; fields as the callers fill them. */
public class ProfileActiveListReq {
    public int pageNum;
    public String accountId;
    public int pageSize;
    public int isEnroll;
}
