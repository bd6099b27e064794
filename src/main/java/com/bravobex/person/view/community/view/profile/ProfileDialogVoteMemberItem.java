/*
 * Holds the display data for one member row of a vote dialog, as plain public fields added on top
 * of SimpleLineItem.
 */
package com.bravobex.person.view.community.view.profile;

import com.bravobex.person.view.custom.SimpleLineItem;

public class ProfileDialogVoteMemberItem extends SimpleLineItem {
    public boolean virtualMember;
    public int virtualTypeId;
    public int ticketCount;
    public String medalStr;
    public String avatarStr;
}
