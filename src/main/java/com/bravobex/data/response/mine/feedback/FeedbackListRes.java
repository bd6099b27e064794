package com.bravobex.data.response.mine.feedback;

/**
 * state uses the same 1 to 4 codes as FeedbackDetailRes.Item.solveState.
 */
public class FeedbackListRes {

    /**
     * 反馈id
     */
    public int id;

    /**
     * 反馈状态 状态 1 申诉受理 2 资料完善 3 申诉终止4 申诉关闭
     */
    public int state;

    /**
     * 申诉原因
     */
    public String complaintContext;

    /**
     * 修改时间
     */
    public String updateTime;
}
