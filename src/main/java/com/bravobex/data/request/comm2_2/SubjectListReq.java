package com.bravobex.data.request.comm2_2;

/** Request body, sent as JSON; fields as the callers fill them. */
public class SubjectListReq {
    public int pageNum;
    public int pageSize;
    public String subjectName;
    public int sort;
    public int isHome;
}
