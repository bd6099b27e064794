/*
 * Profile summary of a recommended user with a follow flag; public fields only and not
 * Serializable.
 */
package com.bravobex.data.response.community;

public class CommRecomConcernRes {
    public String employeeNick;
    public int authType;
    public int employeeType;
    public String avatar;
    public String avatarMedal;
    public int accountId;
    public boolean follow;
    public int virtualTypeId;
}
