package com.cytedex.rest.api;

import com.cytedex.rest.domain.page.AdPageVo;

import d.l.a.b_2;

/**
 * Ad listing takes only a page number; callers cannot set page size.
 */
@b_2(api = AdApi.class, value = "AdApi")
public interface AdApi {

    /**
     * 广告分页列表接口
     * @param userId    当前登录用户ID
     * @param pageNum   页码
     * @return
     */
    AdPageVo list(Long userId,
                        Integer pageNum);
}
