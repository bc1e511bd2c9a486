/*
 * Jobs: add from a JobDto, read, comment, list a worker's jobs by page or by time range, and fetch
 * one by id.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.JobDto;
import com.cytedex.rest.domain.page.JobDayPageVo;
import com.cytedex.rest.domain.page.JobSimplePageVo;
import com.cytedex.rest.domain.vo.JobVo;

import d.l.a.b_2;

@b_2(api = JobApi.class, value = "JobApi")
public interface JobApi {
    BaseVo add(JobDto dto);

    /**
     * read is overloaded; read(id) and read(id, workerId) differ only by the extra Long.
     */
    BaseVo read(Long id);

    BaseVo comment(Long workerId, String content);

    JobSimplePageVo page(Long workerId, Integer page, Integer size);

    JobDayPageVo pageByTime(Long workerId, Long startTime, Long endTime);

    JobVo findById(Long id);

    /**
     * Unlike comment, which is keyed by workerId, this one takes the job id, a comment id and the
     * text.
     */
    BaseVo commentJob(Long id, Long commentId, String content);

    BaseVo read(Long id, Long workerId);
}
