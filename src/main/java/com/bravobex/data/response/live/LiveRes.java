package com.bravobex.data.response.live;

import java.io.Serializable;

/**
 * state defaults to 6, which is outside the listed states 1 to 5, so an unset state matches none
 * of them. Serializable, and all its fields are primitives or Strings.
 */
public class LiveRes implements Serializable {
    /**
     * 直播交互 融云IM接收服务器直播状态消息的ChatRoomId
     */
    public String groupId;
    /**
     * 直播交互 融云IM发送消息到服务器的ChatRoomId
     */
    public String sendTopic;

    /**
     * Counterpart of sendTopic for the receiving side. It stays null unless set.
     */
    public String recTopic;

    /**
     * 观看人数
     */
    public int viewNum;

    /**
     * 点赞数
     */
    public int likeNum;

    /**
     * 在线人数
     */
    public int onlineNum;

    /**
     * 直播状态 直播状态 1：未开始 2：直播 3：停播 4：重播 5：重播结束
     */
    public int state = 6;

    /**
     * 重播地址
     */
    public String playbackUrl;

    /**
     * 播放地址
     */
    public String playUrl;

    /**
     * 主播id
     */
    public int anchorId;

    /**
     * 职员类型
     */
    public int employeeType;

    /**
     * 机构名称
     */
    public String employeeNick;

    /**
     * 直播头像
     */
    public String avatar;

    /**
     * 封面
     */
    public String cover;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 直播id
     */
    public int liveId;

    /**
     * 机构虚拟类型id
     */
    public int virtualTypeId;

    /**
     * 实际开始时间
     */
    public String realStartTime;

    /**
     * 开始时间
     */
    public String beginTime;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 直播标题
     */
    public String liveTitle;

    /**
     * 是否关注
     */
    public boolean isFollow;

    /**
     * 是否开启订阅
     */
    public boolean isSub;
}
