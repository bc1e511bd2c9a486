/*
 * A leave list entry: id, reason, start time, state code, applicant and the approval flow. The
 * start time is named star, as in LeaveDto, so both use the same property name.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 请假列表项
 */
public class LeaveSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 事由
	 */
	private String note;
	/**
	 * 开始时间
	 */
	private Long star;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 申请人
	 */
	private WorkerSimple worker;
	/**
	 * 审批人
	 */
	private List<FlowApprovalVo> approvals;

	public Long getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public Long getStar() {
		return star;
	}
	public Integer getState() {
		return state;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
	public List<FlowApprovalVo> getApprovals() {
		return approvals;
	}
}
