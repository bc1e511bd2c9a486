package com.cytedex.rest.api;

import com.cytedex.rest.domain.vo.AppVo;

import d.l.a.b_2;

/**
 * app版本更新接口类
 */
@b_2(api = AppApi.class, value = "AppApi")
public interface AppApi {
    /**
     * 获取APP更新
     * @param tag   标识
     * @return
     */
    AppVo update(String tag);

    /**
     * 获取APP更新
     * @param tag   标识
     * @param platform  平台
     * @return
     */
    AppVo update(String tag,Integer platform);

    /**
     * 获取APP更新
     * @param tag   标识
     * @param platform  平台
     * @return
     */
    AppVo update(String tag,String platform);
}
