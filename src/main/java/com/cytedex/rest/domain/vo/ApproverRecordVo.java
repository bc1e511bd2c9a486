/*
 * One approval record: the level it belongs to, the approver's note, a state code and the approver
 * as a WorkerSimple. All fields are read-only.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 审批记录
 */
public class ApproverRecordVo implements Serializable {

	/**
	 * 层级
	 */
	private Integer hierarchy;
	/**
	 * 意见
	 */
	private String note;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 审批人
	 */
	private WorkerSimple worker;

	public Integer getHierarchy() {
		return hierarchy;
	}
	public String getNote() {
		return note;
	}
	public Integer getState() {
		return state;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
}
