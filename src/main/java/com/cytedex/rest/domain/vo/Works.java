/*
 * Groups activity lists: WorkerInfo entries for shifts, leaves, projects and daily reports, plus
 * sign-ins as UserSignVo and work remarks as WorkerRemarksSimple, extending BaseVo. No list is
 * initialised, so each getter returns null, not an empty list, until its setter runs, and setters
 * store the caller's list itself.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

public class Works extends BaseVo {


	/**
	 * Only delegates to the BaseVo no-argument constructor and adds no setup of its own.
	 */
	public Works() {
		super();
	}
	/**
	 * 班次
	 */
	private List<WorkerInfo> jobs;
	/**
	 * 请假
	 */
	private List<WorkerInfo> leaves;
	/**
	 * 项目
	 */
	private List<WorkerInfo> projects;
	/**
	 * 日报表
	 */
	private List<WorkerInfo> reportingdays;
	/**
	 * 签到
	 */
	private List<UserSignVo> signs;
	/**
	 * 工作批注
	 */
	private List<WorkerRemarksSimple> workRemarks;
	public List<WorkerInfo> getJobs() {
		return jobs;
	}
	public List<WorkerInfo> getLeaves() {
		return leaves;
	}
	public List<WorkerInfo> getProjects() {
		return projects;
	}
	public List<WorkerInfo> getReportingdays() {
		return reportingdays;
	}
	public List<UserSignVo> getSigns() {
		return signs;
	}
	public List<WorkerRemarksSimple> getWorkRemarks() {
		return workRemarks;
	}
	public void setJobs(List<WorkerInfo> jobs) {
		this.jobs = jobs;
	}
	public void setLeaves(List<WorkerInfo> leaves) {
		this.leaves = leaves;
	}
	public void setProjects(List<WorkerInfo> projects) {
		this.projects = projects;
	}
	public void setReportingdays(List<WorkerInfo> reportingdays) {
		this.reportingdays = reportingdays;
	}
	public void setSigns(List<UserSignVo> signs) {
		this.signs = signs;
	}
	public void setWorkRemarks(List<WorkerRemarksSimple> workRemarks) {
		this.workRemarks = workRemarks;
	}



}
