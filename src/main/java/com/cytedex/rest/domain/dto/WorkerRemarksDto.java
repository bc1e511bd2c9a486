/*
 * Holds a memo: the user number, begin and end times as nullable Long values and the memo text,
 * filled only through setters.
 */
package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * 备忘录
 */
public class WorkerRemarksDto implements Serializable {

	/**
	 * 用户编号
	 */
	private Long worker;
	/**
	 * 开始时间
	 */
	private Long begin;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 内容
	 */
	private String note;

	public void setWorker(Long worker) {
		this.worker = worker;
	}
	public void setBegin(Long begin) {
		this.begin = begin;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setNote(String note) {
		this.note = note;
	}
}
