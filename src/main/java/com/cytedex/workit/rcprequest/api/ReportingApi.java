/*
 * Reports: three paged lists per worker, a calendar check and a day list over a time range, lookup
 * by id or task returning ReportingBo, update through a DTO, submitting a ReportingVo, and details
 * as a raw Map.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ReportingUpdateDto;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.ReportingDaySimplePageVo;
import com.cytedex.rest.domain.page.ReportingPageVo;
import com.cytedex.rest.domain.vo.ReportingBo;
import com.cytedex.rest.domain.vo.ReportingVo;

import d.l.a.b_2;

import java.util.Map;

@b_2(api = ReportingApi.class, value = "ReportingApi")
public interface ReportingApi {
    ReportingPageVo dayPage(Long workerId, Integer page, Integer size);

    ReportingPageVo page(Long workerId, Integer page, Integer size);

    ReportingPageVo dbList(Long workerId, Integer page, Integer size);

    /**
     * The range is named startDate and endDate here but startTime and endTime in time; both use
     * Long.
     */
    PageCalendarVo check(Long workerId, Long startDate, Long endDate);

    ReportingDaySimplePageVo time(Long workerId, Long startTime, Long endTime);

    ReportingBo findById(Long id);

    ReportingBo findByTask(Long taskId);

    /**
     * update takes a ReportingUpdateDto, while report takes a full ReportingVo.
     */
    BaseVo update(ReportingUpdateDto dto);

    BaseVo report(ReportingVo vo);

    /**
     * Raw Map result: untyped, so callers cast each value.
     */
    Map findRepotDeatils(Long workerId);
}
