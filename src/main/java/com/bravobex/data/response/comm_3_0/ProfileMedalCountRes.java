/*
 * Two plain int counters: a total and a current number.
 */
package com.bravobex.data.response.comm_3_0;

public class ProfileMedalCountRes {
    public int total; // 总共
    public int curNum; // 当前数量
}
