/*
 * Declares creating a live entry, paging through entries, and closing, changing the status of or
 * joining one by id; add returns a LiveVo, the other changes a BaseVo.
 */
package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.LiveDto;
import com.cytedex.rest.domain.page.LivePageVo;
import com.cytedex.rest.domain.vo.LiveVo;

import d.l.a.b_2;

@b_2(api = LiveApi.class, value = "LiveApi")
public interface LiveApi {

    LiveVo add(LiveDto liveDto);

    /***
     * 分页查询直播信息
     * @param pageNum
     * @param pageSize
     * @return
     */
    LivePageVo page(Integer pageNum,
                    Integer pageSize);

    BaseVo close(Long id);

    BaseVo update(Long id,Integer status);

    BaseVo join(Long id,Long userId);
}
