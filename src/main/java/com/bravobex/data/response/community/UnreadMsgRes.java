/*
 * Unread state: a flag for system messages and a message count.
 */
package com.bravobex.data.response.community;

public class UnreadMsgRes {

    public boolean unreadFlag;   //系统消息是否有未读
    public int messageUnread; //消息未读数
}
