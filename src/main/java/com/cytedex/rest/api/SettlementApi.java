package com.cytedex.rest.api;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;

import d.l.a.b_2;

/**
 * Only exposes an approval info lookup by task Id; there are no write methods.
 */
@b_2(api = SettlementApi.class, value = "SettlementApi")
public interface SettlementApi {

    /**
     * 费用管理批复接口
     *
     * @param taskId 任务ID
     * @return 申请结果
     */
    ApprovalInfoVo approvalInfo(Long taskId);




}
