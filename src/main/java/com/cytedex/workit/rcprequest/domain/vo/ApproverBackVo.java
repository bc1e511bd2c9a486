/*
 * Approval-status carrier: a list of approvals, a list of records and an Integer state, held on a
 * BaseVo and exposed through pass-through accessors.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

/**
 * Both lists and state stay null until set. The element types come from com.cytedex.rest.domain.vo,
 * not this package.
 */
public class ApproverBackVo extends BaseVo {

    private List<com.cytedex.rest.domain.vo.FlowApprovalVo> approvals;
    private List<com.cytedex.rest.domain.vo.ApproverRecordVo> records;
    /**
     * Any Integer, null included, is accepted.
     */
    private Integer state;

    public List<com.cytedex.rest.domain.vo.FlowApprovalVo> getApprovals() {
        return approvals;
    }

    public List<com.cytedex.rest.domain.vo.ApproverRecordVo> getRecords() {
        return records;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Both list setters keep the caller's list object, so changes made to it afterwards show
     * through the matching getter.
     */
    public void setApprovals(List<com.cytedex.rest.domain.vo.FlowApprovalVo> approvals) {
        this.approvals = approvals;
    }

    public void setRecords(List<com.cytedex.rest.domain.vo.ApproverRecordVo> records) {
        this.records = records;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
