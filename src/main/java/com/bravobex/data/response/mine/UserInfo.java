/*
 * User profile record: organisation, identity, authentication state, tokens, audit fields,
 * personal details and coin balance. avatar starts as an empty string and visitorMode starts as 0.
 * Its single method derives left-company status from delFlag.
 */
package com.bravobex.data.response.mine;

/**
 * @Desc 用户信息
 */

public class UserInfo {
    public String groupName; //部门组织名称
    public String originIds; //用户来源ID，这里指的是箱子HomeId
    public String idCardNumber;  //身份证号
    public String personalizedSignature; //个性签名
    public boolean canUsed;
    public int virtualTypeId;
    public int code;
    public int groupId;
    public int authType; //用户认证类型
    public int employeeState; //用户认证状态 0审核中 1身份通过 2身份认证失败
    public String employeeName;
    public String params;
    public String refreshToken;
    public String token;
    public String registerTime; // 入职时间
    public String remark;
    public String createTime;
    public String updateTime;
    public String createdBy;
    public String updatedBy;
    public String createdTime;
    public String updatedTime;
    public int unitId;
    public int openId;

    public String createBy;
    public String updateBy;
    public int delFlag;
    public int accountId; //用户amp系统对应的ID
    public int sex; //1男 2女 3未知
    public String employeeNick; //用户在amp系统的名字
    public String unitName;
    public String phone;
    public String employeeNo;
    public String avatar = "";
    public int visitorMode = 0;
    public int coin;

    /**
     * 是否已离职
     */
    public boolean hasLeft() {
        // Any non-zero delFlag counts as left: 0 gives false, while 1, 2 or -1 each give true.
        return delFlag != 0;
    }
}
