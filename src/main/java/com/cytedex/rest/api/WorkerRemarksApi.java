package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.WorkerRemarksDto;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.WorkerRemarksSimplePageVo;

import d.l.a.b_2;

/**
 * 备忘录接口类
 */
@b_2(api = WorkerRemarksApi.class, value = "WorkerRemarksApi")
public interface WorkerRemarksApi {

    /**
     * 备忘录编辑接口
     *
     * @param workerRemarksDto restful请求实体，不需要请求结果，通过BaseVo,只需要判断
     *                         true 或 false 即可
     * @return 申请结果
     */
    BaseVo add(WorkerRemarksDto workerRemarksDto);

    /**
     * 删除备忘录
     *
     * @param userId   用户ID
     * @param remarkId 备忘录ID
     * @return
     */
    BaseVo delete(Long userId,
                  Long remarkId);

    /***
     * 日历查询当月日期是否已有数据
     * @param userId  用户ID
     * @param year      年
     * @param month     月
     * @return PageCalendarVo
     */
    PageCalendarVo month(Long userId,
                         int year,
                         int month);

    /***
     * 指定时间段分页查询
     * @param userId  用户ID
     * @param end   结束时间
     * @return WorkerRemarksSimplePageVo
     */
    WorkerRemarksSimplePageVo day(Long userId,
                                  Long end);

}
