/*
 * Links an account to a live session with a nickname and avatar.
 */
package com.bravobex.data.response.live;

public class LiveMemberRes {
    public int accountId;
    public int liveId;
    public String employeeNick; //机构名称
    public String avatar; //机构头像
}
