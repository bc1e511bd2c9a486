/*
 * Declares task queries for an account: reading one task, month calendars selected by year and
 * month, and day or paged views keyed by a timestamp. Most methods return page value objects,
 * while pageDay returns Works and read returns BaseVo.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.TaskDayPageVo;
import com.cytedex.rest.domain.vo.Works;

import d.l.a.b_2;

@b_2(value = "TaskApi", api = TaskApi.class)
public interface TaskApi {

    BaseVo read(Long taskId);

    PageCalendarVo list(Long accountId, Integer year, Integer month);

    PageCalendarVo month(Long accountId, Integer year, Integer month);

    TaskDayPageVo listDay(Long accountId, Long timestamp);

    TaskDayPageVo page(Long accountId, Integer pageNum, Long timestamp);

    Works pageDay(Long accountId, Long timestamp);

    /**
     * Overload of listDay that adds a category argument; listDayForCatalog also adds a catalogId.
     */
    TaskDayPageVo listDay(Long accountId, Long timestamp, Integer category);

    TaskDayPageVo listDayForCatalog(Long accountId, Long timestamp, Integer catalogId, Integer category);
}
