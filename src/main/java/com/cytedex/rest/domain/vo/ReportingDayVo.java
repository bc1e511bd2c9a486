/*
 * One day in a weekly report: start and end times, the work note, the task and the user number.
 * Every field has a setter so a day can be built for ReportingUpdateDto, but only start, note and
 * task can be read back.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 周报中的一天
 */
public class ReportingDayVo implements Serializable {

	/**
	 * 开始时间
	 */
	private Long star;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 事项
	 */
	private String note;
	/**
	 * 任务
	 */
	private String task;
	/**
	 * 用户编号
	 */
	private Long workerid;

	public Long getStar() {
		return star;
	}
	public String getNote() {
		return note;
	}
	public String getTask() {
		return task;
	}
	public void setStar(Long star) {
		this.star = star;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setTask(String task) {
		this.task = task;
	}
	public void setWorkerid(Long workerid) {
		this.workerid = workerid;
	}
}
