/*
 * User search hit with nickname, avatar, account id and type codes.
 */
package com.bravobex.data.response.community;

public class SearchUserRes {

    public String employeeNick;
    public String avatar;
    public int accountId;
    public int employeeType;
    public int authType;
    public int virtualTypeId;
}
