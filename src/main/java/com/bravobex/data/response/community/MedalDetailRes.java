/*
 * Describes one level of a medal with its wear flag, plus the medal id, name and avatar medal used
 * when wearing or removing it.
 */
package com.bravobex.data.response.community;

public class MedalDetailRes {

    public int level;
    public String levelDesc; // 等级描述
    public String percentage;   // 占用勋章百分比
    public String levelObtainTime; //获取等级时间
    public boolean wearFlag; //是否佩戴
    public String resultPhoto; //勋章照片
    public int levelId;
    public String avatarMedal; // 用来佩戴、取消用
    public int medalId; // 用来佩戴、取消用
    public String medalName; // 用来佩戴、取消用

}
