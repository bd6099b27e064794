/*
 * Row in a follow list: user profile, follow time and flag, and a reminder message; the signature
 * keeps its default text unless overwritten.
 */
package com.bravobex.data.response.community;

public class ConcernListRes {

    public String employeeNick; //昵称
    public String avatar; // 头像
    public String followTime; // 关注时间
    public int accountId; //用户id
    public int employeeType;
    public int authType;
    public String msg; //提醒消息
    public boolean follow; //关注状态
    public int virtualTypeId;
    public String avatarMedal;
    public String personalizedSignature = "这家伙很懒，什么也没写";
}
