package com.cytedex.rest.api;

import com.cytedex.rest.domain.page.PhotoPageVo;

import d.l.a.b_2;

/**
 * 相册接口类
 */
@b_2(api = PhotoApi.class, value = "PhotoApi")
public interface PhotoApi {

    /**
     * 照片列表分页
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return
     */
    PhotoPageVo page(Integer pageNum,
                     Integer pageSize);

}
