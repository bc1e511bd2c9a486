/*
 * One progress entry of a project item: the note, a state code and the WorkerSimple who made the
 * change, all read-only.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 项目事项进度记录
 */
public class ProjectItemRecordVo implements Serializable {

	/**
	 * 说明
	 */
	private String note;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 操作人
	 */
	private WorkerSimple worker;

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
