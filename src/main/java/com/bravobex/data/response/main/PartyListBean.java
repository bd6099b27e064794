package com.bravobex.data.response.main;

/** One activity (party) of the main activity list and of the party search. */
public class PartyListBean {
    public String activityId;
    public String activityCover;
    public String activityName;
    public String createGroupName;
    public String ruleDate;
    public String views;
    public String startTime;
    public String endTime;
    public String remindDate;
}
