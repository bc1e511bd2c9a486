package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.WorkCardDto;
import com.cytedex.rest.domain.page.WorkCardPageVo;

import d.l.a.b_2;

/**
 * 名片接口类
 */
@b_2(api = WorkCardApi.class, value = "WorkCardApi")
public interface WorkCardApi {

    /***
     * 分页查询我创建的名片
     * @param workerId  创建者Id
     * @return  名片分页列表
     */
    WorkCardPageVo pageByWorker(Long workerId,
                                Integer pageNum,
                                Integer pageSize);

    /***
     * 新增名片
     * @param workCardDto  名片实体dto
     * @return
     */
    BaseVo add(WorkCardDto workCardDto);

    /***
     * 修改名片
     * @param id
     * @param name
     * @return
     */
    BaseVo update(Long id, String name);

    /***
     * 根据Id删除名片
     * @param id 待删除名片ID
     * @return
     */
    BaseVo delete(Long id);
}
