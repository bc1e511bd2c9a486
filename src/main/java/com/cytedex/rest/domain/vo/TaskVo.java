/*
 * One to-do task: its own id, the id of the business record it refers to, catalog and style codes,
 * title, note, start time, image and applicant. The start time is a String, unlike the Long times
 * in most other classes here.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 待办任务
 */
public class TaskVo implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 业务编号
	 */
	private Long oid;
	/**
	 * 目录
	 */
	private Integer catalog;
	/**
	 * 样式
	 */
	private Integer style;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 时间
	 */
	private String startDate;
	/**
	 * 图片
	 */
	private String img;
	/**
	 * 申请人
	 */
	private WorkerSimple worker;

	public Long getId() {
		return id;
	}
	public Long getOid() {
		return oid;
	}
	public Integer getCatalog() {
		return catalog;
	}
	public Integer getStyle() {
		return style;
	}
	public String getTitle() {
		return title;
	}
	public String getNote() {
		return note;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getImg() {
		return img;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
}
