/*
 * Holds the summary of one workflow form: its id, form type, reason, start and end, the
 * application date, the approval flow and the approval records. The application date is a String,
 * while start and end are Long values. Only getters are declared, so none of these values can be
 * set through this class's methods.
 */
package com.cytedex.rest.domain.simple;

import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.FlowApprovalVo;

import java.io.Serializable;
import java.util.List;

/**
 * 工作流表单简单信息
 */
public class FormDataSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 表单类型
	 */
	private String formType;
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
	 * 申请时间
	 */
	private String date;
	/**
	 * 审批流程
	 */
	private List<FlowApprovalVo> approvals;
	/**
	 * 审批记录
	 */
	private List<ApproverRecordVo> records;

	public Long getId() {
		return id;
	}
	public String getFormType() {
		return formType;
	}
	public String getNote() {
		return note;
	}
	public Long getStart() {
		return start;
	}
	public Long getEnd() {
		return end;
	}
	public String getDate() {
		return date;
	}
	public List<FlowApprovalVo> getApprovals() {
		return approvals;
	}
	public List<ApproverRecordVo> getRecords() {
		return records;
	}
}
