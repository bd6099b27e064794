package com.bravobex.data.response.letter;

/**
 * replyMsg is of this same type, so a message can nest another message. Walking the chain needs a
 * null check at every step.
 */
public class MsgLetterRes {
    public String action; //消息动作
    public int annexId; //IM箱子商品id

    public String createTime; //带有分填的时间 yyyy-mm-dd xx:xx
    public int fromAccountId; //箱子HomeId
    public int fromAuthType;
    public String fromAvatar; //机构头像
    public String fromEmployeeNick; //机构名称
    public int fromEmployeeType;
    public int fromVirtualTypeId;
    public int msgType; //消息类型（cell内容）1更关注你提醒弹框 2文字 3图片 4语音 5活动消息(Path是一串code，title和text均为空字符串)6系统消息 9移交系统消息
    public String text; //消息itext内容
    public int toAccountId; //用户id
    public int toAuthType;
    public String toAvatar; //用户头像
    public String toEmployeeNick; //用户名称
    public int toEmployeeType;
    public int toVirtualTypeId; //用户虚拟id
    public int unreadNum; //未读数
    public boolean isFollow; //判断是否是关注的人发来的消息（更关注）
    /**
     * Sort key. It is a long, so ordering does not depend on the string format of createTime.
     */
    public long msgTime; //用于排序
    public String mediaPath;//cell为图片和视频时使用
    public String title; //cell为活动消息时使用

    public int seq; //服务器接口使用
    /**
     * Same type as the enclosing class. An unset value is null.
     */
    public MsgLetterRes replyMsg; //服务器接口使用
}
