/*
 * Shows a business-trip request: its id, overall start and end dates, the reason, the applicant as
 * a WorkerSimple, per-day entries as JobDayVo items and a list of JobViewer observers. No field
 * has a default, so every getter returns null until its setter runs, and list setters store the
 * caller's list itself.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

/**
 * 出差申请展示对象
 */
public class JobVo extends BaseVo {

	/**
	 * 出差时间
	 */
	private List<JobDayVo> days;
	/**
	 * 结束日期
	 */
	private Long endDate;
	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 出差原因
	 */
	private String note;
	/**
	 * 开始日期
	 */
	private Long startDate;
	/**
	 * 申请人
	 */
	private WorkerSimple worker;
	/**
	 * 观察者
	 */
	private List<JobViewer> works;


	public List<JobDayVo> getDays() {
		return days;
	}
	public Long getEndDate() {
		return endDate;
	}
	public Long getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public Long getStartDate() {
		return startDate;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
	/**
	 * The observers are exposed under the bean property name works, so code reading them must use
	 * getWorks and setWorks.
	 */
	public List<JobViewer> getWorks() {
		return works;
	}
	public void setDays(List<JobDayVo> days) {
		this.days = days;
	}
	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}
	public void setWorker(WorkerSimple worker) {
		this.worker = worker;
	}
	public void setWorks(List<JobViewer> works) {
		this.works = works;
	}


}
