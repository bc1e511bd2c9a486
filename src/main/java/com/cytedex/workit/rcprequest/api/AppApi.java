/*
 * Three update overloads return an AppVo: version alone, version with a String type, or version
 * with an Integer channel.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.vo.AppVo;

import d.l.a.b_2;

@b_2(api = AppApi.class, value = "AppApi")
public interface AppApi {
    AppVo update(String version, String type);


    AppVo update(String version);

    /**
     * A literal call update(v, null) fails to compile without a cast, since both two-argument
     * overloads accept null.
     */
    AppVo update(String version, Integer channel);
}
