/*
 * Coin history summary. The all-time and current-month integer totals start at 0. Detail rows are
 * grouped under string keys.
 */
package com.bravobex.data.response.mine;

import java.util.LinkedHashMap;
import java.util.List;

public class BeanHistoryRes {
    public int payTotal = 0; //支付积分总计
    public int coinTotal = 0; //总积分
    public int revenueTotal = 0; //收入积分总计
    public int monthRevenue = 0; //当月收入积分
    public int monthPay = 0; //当月支出积分
    public String params;
    public String remark;
    public String createTime;
    public String updateTime;
    public String createBy;
    public String updateBy;
    /**
     * A LinkedHashMap keeps keys in insertion order, so iterating rows returns the groups in the
     * order they were added, not sorted.
     */
    public LinkedHashMap<String, List<DateDetail>> rows;

    /**
     * One coin change: the amount, a flag where true adds and false deducts, content, type, day
     * grouping, weekday, day total and audit fields.
     */
    public static class DateDetail {
        public int coin; //本次积分
        public boolean status; //积分加减类型 true增加 false扣减
        public String dynamicContext; //活动内容
        public int dynamicType; //动态类型 1活动动态2系统动态3行为动态
        public String createTime; //创建时间
        public String groupingBy; //日期分组值 年-月-日
        public String week; //星期
        public int countCoin; //当日的总积分
        public String revenue; //收入 暂无
        public String pay; //开销 暂无
        public String symbol; //标志
        public String dynamicSource;

        public String accountId;
        public long dynamicId;

        public String updateTime;
        public String params;
        public String createBy;
        public String remark;
        public String updateBy;
        public int delFlag;
        public String createdBy;
        public String offset;
    }
}
