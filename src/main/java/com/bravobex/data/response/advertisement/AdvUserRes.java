/*
 * Serializable holder for a user's public profile fields, plus follow state and follow time, as
 * plain public fields with no behavior.
 */
package com.bravobex.data.response.advertisement;

import java.io.Serializable;

public class AdvUserRes implements Serializable {
    public String employeeNick;
    public int authType;
    public String followTime;
    public int employeeType;
    public String avatar;
    public boolean follow;
    public String avatarMedal;
    public int accountId;
    public int virtualTypeId;
    public String createTime;
}
