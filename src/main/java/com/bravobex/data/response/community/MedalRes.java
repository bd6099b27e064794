package com.bravobex.data.response.community;

public class MedalRes {

    public String photoUrl; // 图片地址
    public int medalId; // 勋章id
    public String medalName;  // 勋章名称
    /**
     * Int with no listed codes; it is 0 when the value is absent.
     */
    public int medalType; // 勋章类型
}
