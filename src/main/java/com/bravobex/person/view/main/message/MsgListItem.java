/*
 * Serializable record of one message row's text fields, a default color string and an unread flag.
 */
package com.bravobex.person.view.main.message;

import java.io.Serializable;

public class MsgListItem implements Serializable {
    public String titleStr;
    public String colorStr= "#FFFF7121";
    public String contentStr;
    public String fromStr;
    public String dateTimeStr;
    public String msgType;
    public boolean unread=false;
}
