/*
 * A project as a list shows it: id, note, start and end dates as Long values, the completion
 * percentage, state code, responsible worker and approval flow. It has no code, type or items, and
 * its dates are named startDate and endDate.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 项目简单信息
 */
public class ProjectSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 开始时间
	 */
	private Long startDate;
	/**
	 * 结束时间
	 */
	private Long endDate;
	/**
	 * 完成进度
	 */
	private Integer percentage;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 负责人
	 */
	private WorkerSimple worker;
	/**
	 * 审批流程
	 */
	private List<FlowApprovalVo> approvals;

	public Long getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public Long getStartDate() {
		return startDate;
	}
	public Long getEndDate() {
		return endDate;
	}
	public Integer getPercentage() {
		return percentage;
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
