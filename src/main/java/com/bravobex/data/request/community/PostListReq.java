package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class PostListReq {
    public int pageNum;
    public String pageSize;
    public String accountId;
    public String sectionId;
    public String topicId;
    public int startPage;
    public int version;
    public String currentVideoSearch;
    public String essence;
    public String otherVideoSearch;
    public int sort;
    public int subjectId;
}
