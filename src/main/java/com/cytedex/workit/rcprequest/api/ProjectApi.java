/*
 * Projects: add and update through DTOs, page a worker's projects, finish, fail with a reason,
 * finish an item with a note, approve and record approval results, list items in a time range,
 * list by company request, add an item, and fetch by id or by task. Most actions return the rest
 * BaseVo.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ProjectDto;
import com.cytedex.rest.domain.dto.ProjectUpdateDto;
import com.cytedex.rest.domain.page.ProjectItemPageVo;
import com.cytedex.rest.domain.page.ProjectPageVo;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.request.ProjectCompanyRequest;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ProjectVo;

import d.l.a.b_2;

@b_2(api = ProjectApi.class, value = "ProjectApi")
public interface ProjectApi {
    BaseVo add(ProjectDto dto);

    BaseVo update(ProjectUpdateDto dto);

    ProjectPageVo page(Long workerId, Integer page, Integer size);

    BaseVo finsh(Long id);

    BaseVo fail(Long id, String reason);


    BaseVo finshitem(Long id, String note);

    BaseVo updateper(Long id);

    /**
     * approve takes an Integer worker and a business type string, while approval below takes an
     * int result and a note; both are keyed by a Long id.
     */
    BaseVo approve(Long id, Integer workerId, String businessType);

    WorkerFriendSearchPageVo project(Long workerId);

    /**
     * miteid is passed as a Long alongside a start and end time.
     */
    ProjectItemPageVo time(Long miteid, Long startTime, Long endTime);

    ProjectPageVo companys(ProjectCompanyRequest request);

    BaseVo approval(Long id, int result, String note);

    BaseVo addItem(ProjectItemVo vo);

    ProjectVo findById(Long id);

    ProjectVo findByTask(Long taskId);

}
