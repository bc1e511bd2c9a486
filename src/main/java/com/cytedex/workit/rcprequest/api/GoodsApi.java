/*
 * Returns the goods list in one call, with no arguments or paging.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.workit.rcprequest.domain.list.GoodsList;

import d.l.a.b_2;

@b_2(api = GoodsApi.class, value = "GoodsApi")
public interface GoodsApi {
    GoodsList findGoods();
}
