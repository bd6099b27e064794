/*
 * One reward record: coin type and amount, slogan and unit, linked dynamic id, time, three image
 * URLs, read status, staff number.
 */
package com.bravobex.data.response.main;

public class RedPacketRes {
    public int coinTypeId; //奖励类型
    public int coin; //奖励积分数量
    public String coinSlogan; //奖励口号
    public String coinSloganUnit; //奖励口号单位
    public int dynamicId;
    public String createTime;
    public String typeTopImg;
    public String typeBottomImg;
    public String typeOpenImg;
    public int coinReadStatus;
    public String empNo; //工号
}
