/*
 * Holds the applicant and project numbers, the reason, start and end times and the approver list.
 * The fields are private, so subclasses reach them only through these setters, and a field left
 * unset stays null.
 */
package com.cytedex.rest.domain.request;

import com.cytedex.rest.domain.vo.ApproverVo;

import java.util.List;

/**
 * 工作流表单请求: the fields every form request (overtime, egress, travel) sends.
 */
public class FormDataRequest extends BaseRequest {

	/**
	 * 申请人
	 */
	private Long worker;
	/**
	 * 项目
	 */
	private Long project;
	/**
	 * 事由
	 */
	private String note;
	/**
	 * 开始时间
	 */
	private Long start;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 审批人
	 */
	private List<ApproverVo> approvers;

	public void setWorker(Long worker) {
		this.worker = worker;
	}
	public void setProject(Long project) {
		this.project = project;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setStart(Long start) {
		this.start = start;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setApprovers(List<ApproverVo> approvers) {
		this.approvers = approvers;
	}
}
