/*
 * Summary of one activity: cover, name, creator group, creation and start times, views, content.
 */
package com.bravobex.data.response.main;

public class ActiveRes {
    public String activityCover;
    public String activityName;
    public String createGroupName; //机构名称
    public String createTime;
    public String views;
    public String startTime;
    public String activityContext;
}
