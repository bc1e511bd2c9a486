package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ReportingUpdateDto;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.ReportingDaySimplePageVo;
import com.cytedex.rest.domain.page.ReportingPageVo;
import com.cytedex.rest.domain.vo.ReportingBo;
import com.cytedex.rest.domain.vo.ReportingVo;

import d.l.a.b_2;

/**
 * 报工接口类
 */
@b_2(api = ReportingApi.class, value = "ReportingApi")
public interface ReportingApi {

    /**
     * 填写报工表单
     *
     * @param reportingRequest reportingRequest
     * @return BaseVo
     */
    BaseVo report(ReportingVo reportingRequest);

    /**
     * 修改报工表单
     *
     * @param reportingUpdateDto reportingUpdateDto
     * @return BaseVo
     */
    BaseVo update(ReportingUpdateDto reportingUpdateDto);

    /***
     * 指定时间段分页查询
     * @param userId  用户ID
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @return ReportingDaySimplePageVo
     */
    ReportingDaySimplePageVo time(Long userId,
                                  Long startTime,
                                  Long endTime);


    /***
     * 日历查询当月日期是否已有数据
     * @param userId  用户ID
     * @param startTime  开始时间
     * @param endTime   结束时间
     * @return PageCalendarVo
     */
    PageCalendarVo check(Long userId,
                         Long startTime,
                         Long endTime);

    /**
     * By-Id lookup; returns ReportingBo, a different type from the ReportingVo that report
     * accepts.
     */
    ReportingBo findById(Long taskId);

    /**
     * Task-based lookup. It and findById share the same Long-to-ReportingBo signature, so the
     * compiler cannot catch a task Id sent to the wrong one.
     */
    ReportingBo findByTask(Long taskId);


    /***
     * 分页查询所有报工表单
     * @param userId  用户ID
     * @param pageNum   页码
     * @param pageSize  每页数量
     * @return ReportingPageVo
     */
    ReportingPageVo page(Long userId,
                         Integer pageNum,
                         Integer pageSize);
}
