package com.bravobex.data.request.advertisement;

/** Request body, sent as JSON; fields as the callers fill them. */
public class AdvReq {
    public int pageNum;
    public int pageSize;
    public String advName;
    public String createId;
}
