/*
 * Leave requests: submit or update through DTOs, three paged lists per worker, lookup by id or
 * task, plus details and leave types as raw maps.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.LeaveDto;
import com.cytedex.rest.domain.dto.LeaveUpdateDto;
import com.cytedex.rest.domain.page.LeavePageVo;
import com.cytedex.rest.domain.vo.LeaveVo;

import d.l.a.b_2;

import java.util.Map;

@b_2(api = LeaveApi.class, value = "LeaveApi")
public interface LeaveApi {
    /**
     * leave and addLeave take the same LeaveDto and both return BaseVo, so the types do not tell
     * them apart.
     */
    BaseVo leave(LeaveDto dto);

    BaseVo update(LeaveUpdateDto dto);

    LeavePageVo approvalPage(Long workerId, Integer page, Integer size);

    LeavePageVo page(Long workerId, Integer page, Integer size);

    LeavePageVo dbPageList(Long workerId, Integer page, Integer size);

    LeaveVo findById(Long id);

    LeaveVo findByTask(Long taskId);

    BaseVo addLeave(LeaveDto dto);

    /**
     * Raw Map results here and in leaveType carry no key or value types, so callers must cast.
     */
    Map findDetails(Long workerId);

    Map leaveType();
}
