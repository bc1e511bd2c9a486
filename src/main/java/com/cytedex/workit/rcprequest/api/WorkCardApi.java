package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.WorkCardDto;
import com.cytedex.rest.domain.page.WorkCardPageVo;

import d.l.a.b_2;

@b_2(value = "WorkCardApi", api = WorkCardApi.class)
public interface WorkCardApi {

    /**
     * 添加名片
     *
     * @param card 名片DTO
     * @return BaseVo 请求结果
     */
    BaseVo add(WorkCardDto card);

    /**
     * 从列表中删除名片
     *
     * @param id 名片ID
     * @return BaseVo 请求结果
     */
    BaseVo delete(Long id);

    /**
     * Lists one worker's cards, with pageNum and pageSize selecting the slice.
     */
    WorkCardPageVo pageByWorker(Long workerId, Integer pageNum, Integer pageSize);

    /**
     * Only the remark of an existing card can be changed through this call.
     */
    BaseVo update(Long id, String remark);
}
