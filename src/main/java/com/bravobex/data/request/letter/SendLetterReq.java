package com.bravobex.data.request.letter;

/** Request body, sent as JSON; fields as the callers fill them. */
public class SendLetterReq {
    public int msgType;
    public int indexLocal;
    public int msgTo;
    public String text;
    public int annexId;
    public String mediaPath;
    public String action;
    public String replyTo;
}
