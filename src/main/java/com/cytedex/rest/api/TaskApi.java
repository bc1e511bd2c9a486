package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.TaskDayPageVo;
import com.cytedex.rest.domain.vo.Works;

import d.l.a.b_2;

/**
 * 日程接口类
 */
@b_2(api = TaskApi.class, value = "TaskApi")
public interface TaskApi {

    /**
     * 标记日程完成
     *
     * @param taskId 任务ID
     * @return
     */
    BaseVo read(Long taskId);

    /**
     * 查看页面数量
     *
     * @param userId   查询用户ID
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return
     */
    PageCalendarVo list(Long userId,
                        Integer pageNum,
                        Integer pageSize);

    /**
     * 按年月查询日程
     *
     * @param userId 查询用户ID
     * @param year   年
     * @param month  月
     * @return
     */
    PageCalendarVo month(Long userId,
                         Integer year,
                         Integer month);

    /**
     * 根据日期查询日程
     *
     * @param userId 查询用户ID
     * @param day    当前天数0点时间戳
     * @return TaskDayPageVo
     */
    TaskDayPageVo listDay(Long userId,
                          Long day);

    /**
     * 根据日期查询日程、计划，报工信息
     *
     * @param userId   查询用户ID
     * @param day      当前天数0点时间戳
     * @param pageSize 每页数量大小
     * @return TaskDayPageVo
     */
    TaskDayPageVo listDay(Long userId,
                          Long day,
                          Integer pageSize);

    /**
     * 根据日期和工程目录查询日程、计划，报工信息
     *
     * @param userId    查询用户ID
     * @param catalogId 工程目录ＩＤ
     * @param day       当前天数0点时间戳
     * @param pageSize  每页数量大小
     * @return TaskDayPageVo
     */
    TaskDayPageVo listDayForCatalog(Long userId,
                                    Long day,
                                    Integer catalogId,
                                    Integer pageSize);

    /**
     * 查询截止时间的工作成果
     *
     * @param userId   查询用户ID
     * @param end      截止时间时间戳
     * @return
     */
    Works pageDay(Long userId,
                  Long end);

    /**
     * 分页查询截止时间前的日程
     *
     * @param pageNum  页码
     * @param userId   用户ID
     * @param time     截止时间
     * @return
     */
    TaskDayPageVo page(Long userId,
                       Integer pageNum,
                       Long time);
}
