package com.bravobex.data.response.active;

/** One participant of an event post (community/activity/user/list). */
public class JoinedMemberRes {
    public int accountId;
    public String employeeNick;
    public String avatar;
    public String phone;
    public int authType;
    public int virtualTypeId;
    public String personalizedSignature;
    public boolean follow;
}
