package com.bravobex.data.request.mine.bind;

/** Request body, sent as JSON; fields as the callers fill them. */
public class BindEmpReq {
    public String employeeNo;
    public String idCardNumber;
}
