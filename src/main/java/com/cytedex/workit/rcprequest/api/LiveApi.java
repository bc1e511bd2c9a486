/*
 * Live sessions: add returns a LiveVo, and update, close and join each take a Long id.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.LiveDto;
import com.cytedex.rest.domain.page.LivePageVo;
import com.cytedex.rest.domain.vo.LiveVo;

import d.l.a.b_2;

@b_2(api = LiveApi.class,value = "LiveApi")
public interface LiveApi {
    LiveVo add(LiveDto dto);

    /**
     * workerId is an Integer here but a Long in join.
     */
    BaseVo update(Long id, Integer workerId);

    BaseVo close(Long id);

    BaseVo join(Long id, Long workerId);

    LivePageVo page(Integer type, Integer workerId);

}
