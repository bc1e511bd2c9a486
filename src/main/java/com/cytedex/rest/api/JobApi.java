package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.JobDto;
import com.cytedex.rest.domain.page.JobDayPageVo;
import com.cytedex.rest.domain.page.JobSimplePageVo;
import com.cytedex.rest.domain.vo.JobVo;

import d.l.a.b_2;

/**
 * 工作圈
 */
@b_2(api = JobApi.class, value = "JobApi")
public interface JobApi {

    /**
     * 新增工作圈
     *
     * @param jobDto
     * @return
     */
    BaseVo add(JobDto jobDto);

    /**
     * 工作圈分页查询
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    JobSimplePageVo page(Long userId,
                Integer pageNum,
                Integer pageSize);

    /**
     * 申请生成工作圈
     * 增加未读
     *
     * @param jobId
     * @param userId
     * @return
     */
    BaseVo read(Long jobId, Long userId);

    /**
     * 申请生成昨日工作圈
     * 增加未读
     *
     * @param jobId
     * @return
     */
    BaseVo read(Long jobId);


    /**
     * 工作圈详情
     *
     * @param id 工作圈Id
     * @return
     */
    JobVo findById(Long id);

    /**
     * 评论某条工作圈详情
     *
     * @param jobId
     * @param content
     * @return
     */
    BaseVo comment(Long jobId, String content);

    /**
     * 回复工作圈
     *
     * @param jobId
     * @param parentId
     * @param content
     * @return
     */
    BaseVo commentJob(Long jobId, Long parentId, String content);

    /**
     * 工作圈分页查询
     *
     * @param userId
     * @return
     */
    JobDayPageVo pageByTime(Long userId,
                            Long startTime,
                            Long endTime);

}
