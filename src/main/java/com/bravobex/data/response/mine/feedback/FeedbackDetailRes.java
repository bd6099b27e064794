/*
 * One complaint: its type code, id, reason text and picture URLs, plus a list of Item entries that
 * hold each handling step's state code, text and time.
 */
package com.bravobex.data.response.mine.feedback;

import java.util.ArrayList;

public class FeedbackDetailRes {

    /**
     * 申诉类型 1:评论回复；2：个人主页留言；3：其他 ；
     */
    public int complaintType;

    /**
     * 申诉id
     */
    public int id;

    /**
     * 申诉原因
     */
    public String complaintContext;

    /**
     * 图片地址
     */
    public ArrayList<String> pictureUrls;

    /**
     * 状态
     */
    public ArrayList<Item> complaintSolveVos;

    public static class Item {
        /**
         * 状态 1 申诉受理 2 资料完善 3 申诉终止4 申诉关闭
         */
        public int solveState;

        public String solveContext;

        /**
         *申诉时间
         */
        public String solveTime;
    }
}
