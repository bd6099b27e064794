/*
 * Serializable counts for one subject: total, dynamic count, and the last view time kept as a
 * string.
 */
package com.bravobex.data.response.comm2_2;

import java.io.Serializable;

public class SubjectDynamicRes implements Serializable {

    public int total;
    public String subjectName;
    public int dynamicNumber;
    public int subjectId;
    public String seeTime;  //上一次查看的时间
}
