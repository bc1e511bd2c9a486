package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 总结查看人: who a summary is shown to, with the state of reading it and the note.
 */
public class JobViewer implements Serializable {

	/**
	 * 查看人
	 */
	private WorkerSimple work;
	/**
	 * 意见
	 */
	private String note;
	/**
	 * 状态
	 */
	private Integer state;

	public WorkerSimple getWork() {
		return work;
	}
	public String getNote() {
		return note;
	}
	public Integer getState() {
		return state;
	}
}
