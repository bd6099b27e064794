package com.bravobex.data.request.mine.feedback;

/** Request body, sent as JSON; fields as the callers fill them. */
public class FeedbackReq {
    public int complaintType;
    public String complaintContext;
    public String pictureUrl;
}
