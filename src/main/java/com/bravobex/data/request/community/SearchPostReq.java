package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class SearchPostReq {
    public String keyword;
    public String pageNum;
    public String essence;
    public String hot;
    public String collection;
    public String pageSize;
    public int activity;
    public String topicId;
    public String currentVideoSearch;
}
