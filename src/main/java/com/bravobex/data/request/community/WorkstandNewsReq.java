package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class WorkstandNewsReq {
    public String blockName;
    public int pageNum;
    public String startTime;
    public String endTime;
}
