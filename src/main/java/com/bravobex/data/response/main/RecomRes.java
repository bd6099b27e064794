/*
 * One listed goods item: numeric id, coin value, link, picture, name.
 */
package com.bravobex.data.response.main;

/**
 * @Desc 商品列表
 */

public class RecomRes {
    public long goodsId;
    public String coin;
    public String goodsUrl;
    public String pictureUrl;

    public String goodsName;
}
