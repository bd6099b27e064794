/*
 * Five separate unread counters: follows, likes, comments, collections and shares.
 */
package com.bravobex.data.response.main;

public class UnreadMessageCountRes {
    public int followUnread;
    public int likeUnread;
    public int commentUnread;
    public int collectionUnread;
    public int shareUnread;
}
