/*
 * Data holder for one medal award: its name, count, year, reason, time, level and level name, plus
 * the winner's name, avatar and number. Every field is a String, the count included.
 */
package com.bravobex.data.response.honor;

public class HonorMedal {
    /**
     * 王者、先锋、卓越、奋斗
     */
    public String honorName;
    /**
     * 奖章数
     */
    public String honorNumber;
    /**
     * 评选年份
     */
    public String honorYear;
    /**
     * 获奖原因
     */
    public String honorReason;
    /**
     * 获奖时间
     */
    public String honorTime;
    /**
     * 评选等级（图层）
     */
    public String honorLevel;
    /**
     * 评选等级名称
     */
    public String honorLevelName;


    /**
     * 人员姓名
     */
    public String personName;
    /**
     * 奖项头像
     */
    public String honorAvatar;
    /**
     * 人员编号
     */
    public String personNumber;

}
