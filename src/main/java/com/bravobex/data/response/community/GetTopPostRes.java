package com.bravobex.data.response.community;

/** 头条贴 */
public class GetTopPostRes {
}
