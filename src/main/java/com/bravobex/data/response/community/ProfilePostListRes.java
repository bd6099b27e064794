/*
 * Pairs a date string with a list of GetPostRes rows for a profile.
 */
package com.bravobex.data.response.community;

import java.util.List;

public class ProfilePostListRes {
    public String date;
    public List<GetPostRes> rows;
}
