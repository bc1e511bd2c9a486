package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.WorkerRemarksDto;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.WorkerRemarksSimplePageVo;

import d.l.a.b_2;

/**
 * month takes primitive ints for year and month, so they can never be null, unlike the Integer
 * arguments of TaskApi.month.
 */
@b_2(value = "WorkerRemarksApi", api = WorkerRemarksApi.class)
public interface WorkerRemarksApi {

    /**
     * 添加备忘录
     *
     * @param remarks 备忘录信息
     * @return BaseVo 请求结果
     */
    BaseVo add(WorkerRemarksDto remarks);

    /**
     * 查询某天备忘记录
     *
     * @param workerId 当前用户ID
     * @param date     查询日期
     * @return WorkerRemarksSimplePageVo 备忘记录
     */
    WorkerRemarksSimplePageVo day(Long workerId, Long date);

    /**
     * 删除备忘记录
     *
     * @param workerId 用户ID
     * @param remarkId 备忘录ID
     * @return BaseVo 请求结果
     */
    BaseVo delete(Long workerId, Long remarkId);

    /**
     * 查询月备忘情况
     *
     * @param workerId 用户ID
     * @param year     查询年
     * @param month    查询月
     * @return PageCalendarVo 备忘日历标记记录
     */
    PageCalendarVo month(Long workerId, int year, int month);
}
