/*
 * Bundles an approval reply: the approval levels as FlowApprovalVo items, the reply records and a
 * numeric state, extending BaseVo. Setters keep the lists passed in by reference, so later changes
 * to those lists show through the getters.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

/**
 * 批复功能对象
 */
public class ApproverBackVo extends BaseVo {

	/**
	 * 批复审批流程
	 */
	private List<FlowApprovalVo> approvals;
	/**
	 * 批复记录
	 */
	private List<ApproverRecordVo> records;
	/**
	 * 状态
	 */
	private Integer state;
	public List<FlowApprovalVo> getApprovals() {
		return approvals;
	}
	public List<ApproverRecordVo> getRecords() {
		return records;
	}
	public Integer getState() {
		return state;
	}
	public void setApprovals(List<FlowApprovalVo> approvals) {
		this.approvals = approvals;
	}
	public void setRecords(List<ApproverRecordVo> records) {
		this.records = records;
	}
	public void setState(Integer state) {
		this.state = state;
	}







}
