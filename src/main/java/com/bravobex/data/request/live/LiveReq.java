package com.bravobex.data.request.live;

/** Request body, sent as JSON; fields as the callers fill them. */
public class LiveReq {
    public int pageNum;
    public String liveTitle;
}
