package com.bravobex.data.request.vote;

/** Request body, sent as JSON; fields as the callers fill them. */
public class VoteReq {
    public int postId;
    public int optionId;
    public int action;
    public int voteNum;
    public int targetAccountId;
}
