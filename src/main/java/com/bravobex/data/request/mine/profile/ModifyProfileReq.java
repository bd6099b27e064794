package com.bravobex.data.request.mine.profile;

/** Request body, sent as JSON; fields as the callers fill them. */
public class ModifyProfileReq {
    public String employeeNick;
    public String avatar;
    public String personalizedSignature;
}
