/*
 * A memo entry: id, begin and end as Long values, and the memo text, all read-only through
 * getters.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 备忘录
 */
public class WorkerRemarksSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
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

	public Long getId() {
		return id;
	}
	/**
	 * Boxed, so null when unset.
	 */
	public Long getBegin() {
		return begin;
	}
	public Long getEnd() {
		return end;
	}
	public String getNote() {
		return note;
	}
}
