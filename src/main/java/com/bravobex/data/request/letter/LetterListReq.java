package com.bravobex.data.request.letter;

/** Request body, sent as JSON; fields as the callers fill them. */
public class LetterListReq {
    public int pageNum;
    public int pageSize;
    public int msgTo;
}
