/*
 * Full record of one activity: timing, reminder and draw dates, view count starting at 0, publish
 * status code, coin reward, creator, group and account ids, a top value and an activity type code.
 */
package com.bravobex.data.response.main;

public class MainActiveRes {
    public String activityName;
    public String activityCover;
    public String activityContext;
    public String startTime;
    public String endTime;
    public String remindDate;
    public String ruleDate; //抽奖时间
    public int views = 0;// 浏览量
    public int publishStatus; //活动状态 1即将开始，2系统发布，3待发布（隐藏不展示），4进行中，5活动抽奖中，6抽奖完成
    public String createTime;

    public String createGroupName;
    public String coin; //奖金
    public String createGroupId; //创建方
    public String activityId;
    public String groupId;
    public String accountId;
    public int top;
    public int activityType; //活动类型 1活动打卡，2活动浏览，3出行方式打卡
}
