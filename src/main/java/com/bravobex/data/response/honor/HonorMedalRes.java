/*
 * Groups HonorMedal rows under a year, with a level selector string.
 */
package com.bravobex.data.response.honor;

import java.util.ArrayList;

public class HonorMedalRes {
    /**
     * 年份类型：0：年份；1：类型
     */
    public String level;

    /**
     * 年份
     */
    public int year;

    public ArrayList<HonorMedal> rows;
}
