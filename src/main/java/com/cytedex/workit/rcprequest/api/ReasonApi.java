/*
 * Fetches the reason list in one call, with no arguments or paging.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.workit.rcprequest.domain.list.ReasonList;

import d.l.a.b_2;

@b_2(api = ReasonApi.class, value = "ReasonApi")
public interface ReasonApi {
    ReasonList findResonList();
}
