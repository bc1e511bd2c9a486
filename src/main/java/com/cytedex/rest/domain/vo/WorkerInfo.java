/*
 * A schedule work item with id, catalog, note and its worker as a WorkerSimple, exposed through
 * getters only.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 日程中的工作事项
 */
public class WorkerInfo implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 目录
	 */
	private Integer catalog;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 用户
	 */
	private WorkerSimple worker;

	public Long getId() {
		return id;
	}
	public Integer getCatalog() {
		return catalog;
	}
	public String getNote() {
		return note;
	}
	/**
	 * Returns the stored object itself, possibly null.
	 */
	public WorkerSimple getWorker() {
		return worker;
	}
}
