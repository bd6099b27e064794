/*
 * Groups vote messages under one date string in rows.
 */
package com.bravobex.data.response.vote;

import java.util.List;

public class VoteMsgGroupRes {
    public String date;
    public List<VoteMsgRes> rows;
}
