/*
 * Holds a person's honor journey: name, join date, days worked, first medal, per-level counts and
 * the medal history. jobDays starts at 0, so it reads 0 when never set.
 */
package com.bravobex.data.response.honor;

import java.util.ArrayList;

public class HonorJourneyRes {
    /**
     * 昵称
     */
    public String nickname;

    /**
     * 入职时间
     */
    public String registerTime;

    /**
     * 工作长跑跑龄
     */
    public int jobDays = 0;

    /**
     * 榮光成长年份
     */
    public String growYear;

    /**
     * 第一枚奖章
     */
    public HonorMedal first;

    /**
     * 年度成长最大值列表
     */
    public ArrayList<HonorLevelList> amountList;

    /**
     * 荣光成长历程
     */
    public ArrayList<HonorMedal> growList;

    /**
     * One row per honor level, pairing its name and numeric level with the count earned.
     */
    public static class HonorLevelList {
        /**
         * 类型名称
         */
        public String honorLevelName;

        /**
         * 类型
         */
        public int honorLevel;

        /**
         * 获得数量
         */
        public int honorNumber;
    }
}
