package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;

import d.l.a.b_2;

/**
 * 意见反馈接口类
 */
@b_2(api = FeedBackApi.class, value = "FeedBackApi")
public interface FeedBackApi {

    /**
     * 意见反馈接口
     * @param userId    当前登录用户Id
     * @param content   问题描述
     * @param contact   联系方式
     * @return
     */
    BaseVo feed(Long userId,
                      String content,
                      String contact);
}
