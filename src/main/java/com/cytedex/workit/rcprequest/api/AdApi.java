/*
 * Lists ads as an AdPageVo, taking a Long last id and an Integer size.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.page.AdPageVo;

import d.l.a.b_2;

@b_2(api = AdApi.class, value = "AdApi")
public interface AdApi {
    AdPageVo list(Long lastId, Integer size);
}
