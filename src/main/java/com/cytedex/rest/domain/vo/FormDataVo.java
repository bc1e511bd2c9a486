package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

/**
 * 工作流表单数据: the fields every form (leave, overtime, travel, egress) shares.
 * It extends BaseVo directly, so JsonCallback finds errorCode on the parent of its subclasses.
 */
public class FormDataVo extends BaseVo {

	/**
	 * 申请人
	 */
	private WorkerSimple worker;
	/**
	 * 项目
	 */
	private String project;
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
	private Long date;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 审批记录
	 */
	private List<ApproverRecordVo> records;

	public WorkerSimple getWorker() {
		return worker;
	}
	public String getProject() {
		return project;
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
	public Long getDate() {
		return date;
	}
	public Integer getState() {
		return state;
	}
	public List<ApproverRecordVo> getRecords() {
		return records;
	}
}
