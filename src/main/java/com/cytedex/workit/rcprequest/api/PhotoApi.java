/*
 * Lists photos one page at a time from a page number and a size.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.page.PhotoPageVo;

import d.l.a.b_2;

/**
 * 图片
 */
@b_2(api = PhotoApi.class, value = "PhotoApi")
public interface PhotoApi {
    PhotoPageVo page(Integer page, Integer size);
}
