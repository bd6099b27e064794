package com.bravobex.data.response.community.workstand;

import java.util.ArrayList;

/** One page of workstand articles: the rows of the page and the server's total count. */
public class WorkstandRes {
    public ArrayList<ItemRes> list;
    public int total;
}
