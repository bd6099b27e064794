/*
 * Pairs a date string with a list of AdvRes rows; this wrapper itself is not Serializable.
 */
package com.bravobex.data.response.advertisement;

import java.util.List;

public class ProfileAdvListRes {
    public String date;
    public List<AdvRes> rows;
}
