package com.bravobex.data.response.main;

public class MsgListRes {
    public String dynamicId;
    public String coin; //积分
    public String dynamicContext; //活动内容
    public int dynamicType; //动态类型 1活动动态2系统动态3行为动态
    public String dynamicSource; //1发的聊天2资料加载 3签到4上下班打卡5爱心行动6系统消息
    public String accountId; //用户ID
    public String createTime;
    /**
     * A boolean, so a missing value reads as false, which means unread.
     */
    public boolean status; //true已读 false未读
}
