package com.bravobex.data.request.community;

/** Request body, sent as JSON; fields as the callers fill them. */
public class ConcernReq {
    public int operationType;
    public int followAccountId;
    public String employeeNick;
    public int followSubjectId;
    public int pageSize;
}
