/*
 * Holds a single int count of shares for a post.
 */
package com.bravobex.data.response.community;

public class ShareRes {

    public int shareNum; // 被分享数（该帖已被分享数量）
}
