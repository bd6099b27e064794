package com.bravobex.data.response.community;

public class GetProfileRes {

    public int accountId; //用户id
    public String avatar; //头像
    public String employeeNick; //昵称
    /**
     * Counts held as text, unlike the int counts in CommProfileRes; parse before arithmetic.
     */
    public String followNumber; //关注数
    public String fansNumber; //粉丝数
    public String likeNumber; //获赞数
    public int authType;
    public int sex;
    public int employeeType;
    public int videoPostCount;  //视频帖子  跳转 复用个人主页上的帖子列表 0-否 1-是 仅个人主页拥有
    public int photoPostCount; //图文帖子  跳转复用个人主页上的帖子列表 0-否 1-是
    public int activityCount; // 活动   也需要做一个新的列表展示；
    public int votePostCount; //投票帖子  复用帖子列表   仅个人主页拥有；
    public int voteCommentCount; //投票评论 或 参加投票的信息列表

    public int advCount; //广告   也需要做一个列表展示；
    public String avatarMedal;   // 勋章地址
    public boolean follow;
    public int virtualTypeId;
    /**
     * Placeholder text by default, so it is non-null unless overwritten.
     */
    public String personalizedSignature = "这家伙很懒，什么也没写";

}
