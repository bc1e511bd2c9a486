package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;

import d.l.a.b_2;

/**
 * Looks up approval information for one settlement case by its ID.
 */
@b_2(value = "SettlementApi", api = SettlementApi.class)
public interface SettlementApi {

    /**
     * 根据ID查询审核信息
     *
     * @param settlementCaseId 审核ID
     * @return ApprovalInfoVo 审核信息实体对象
     */
    ApprovalInfoVo approvalInfo(Long settlementCaseId);

}
