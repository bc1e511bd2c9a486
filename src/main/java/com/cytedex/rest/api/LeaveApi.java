package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.LeaveDto;
import com.cytedex.rest.domain.dto.LeaveUpdateDto;
import com.cytedex.rest.domain.page.LeavePageVo;
import com.cytedex.rest.domain.vo.LeaveVo;

import d.l.a.b_2;

/**
 * 请假接口类
 */
@b_2(api = LeaveApi.class, value = "LeaveApi")
public interface LeaveApi {

    /**
     * 发起请假接口
     *
     * @param leaveDto 请假信息
     * @return
     */
    BaseVo leave(LeaveDto leaveDto);

    /**
     * 更新请假状态
     *
     * @param leaveUpdateDto 请假信息
     * @return
     */
    BaseVo update(LeaveUpdateDto leaveUpdateDto);

    /**
     * 根据ID查询请假详情
     *
     * @param id 请假Id
     * @return
     */
    LeaveVo findById(Long id);


    /**
     * 根据任务ID查询请假详情
     *
     * @param taskId 任务Id
     * @return
     */
    LeaveVo findByTask(Long taskId);

    /**
     * 分页查询
     *
     * @param userId 当前登录用户Id
     * @return
     */
    LeavePageVo page(Long userId,
                     Integer pageNum,
                     Integer pageSize);
}
