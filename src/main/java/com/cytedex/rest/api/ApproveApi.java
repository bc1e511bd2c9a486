package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;

import d.l.a.b_2;

/**
 * Unlike ProjectApi.approve, this approval carries the acting user's Id as a separate argument.
 */
@b_2(api = ApproveApi.class, value = "ApproveApi")
public interface ApproveApi {

    /**
     * 任务批复接口
     * @param taskId    任务Id
     * @param status    状态
     * @param remark    批复内容
     * @param userId    当前登录用户Id
     * @return
     */
    BaseVo approve(Long taskId,
                      Integer status,
                      String remark,
                      Long userId);
}
