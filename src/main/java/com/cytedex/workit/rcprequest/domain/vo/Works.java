/*
 * Result wrapper that bundles a user's task lists: WorkerInfo lists for jobs, leaves, projects and
 * report days, plus sign records and work remarks. Unlike the other result wrappers, its
 * constructor neither creates lists nor sets an error code, so all six getters return null until
 * set.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.rest.domain.vo.WorkerInfo;
import com.cytedex.rest.domain.vo.WorkerRemarksSimple;

import java.util.List;

/**
 * 用户任务
 */
public class Works extends BaseVo{
	
	/**
	 * Four lists share the WorkerInfo element type, so mixing them up still compiles. Only the
	 * field used tells jobs, leaves, projects and report days apart.
	 */
	private List<WorkerInfo> jobs; 		//		代办任务
	private List<WorkerInfo> leaves; 		//		请假任务
	private List<WorkerInfo> projects; 		//		项目事项
	private List<WorkerInfo> reportingdays; 		//		日报任务
	private List<UserSignVo> signs; 		//		签到记录
	private List<WorkerRemarksSimple> workRemarks;		//  任务
	
	
	
	public Works(){}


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
