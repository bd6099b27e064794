package com.bravobex.data.request.letter;

/** Request body, sent as JSON; fields as the callers fill them. */
public class LetterActionReq {
    public int seq;
    public int delType;
}
