/*
 * Full project detail: id, code, note, ProjectType, dates, completion percentage, responsible
 * worker and items, on top of what ApproverBackVo holds. The dates are named startDate and endDate
 * here, while ProjectDto, which creates a project, names them start and end. Moving values between
 * the two therefore needs those names matched by hand.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.enums.ProjectType;

import java.util.List;

/**
 * 项目信息, with its approval flow and records (ApproverBackVo).
 */
public class ProjectVo extends ApproverBackVo {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 项目编码
	 */
	private String code;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 类型
	 */
	private ProjectType type;
	/**
	 * 开始时间
	 */
	private Long startDate;
	/**
	 * 结束时间
	 */
	private Long endDate;
	/**
	 * 完成进度
	 */
	private Integer percentage;
	/**
	 * 负责人
	 */
	private WorkerSimple worker;
	/**
	 * 项目事项
	 */
	private List<ProjectItemVo> items;

	public Long getId() {
		return id;
	}
	public String getCode() {
		return code;
	}
	public String getNote() {
		return note;
	}
	public ProjectType getType() {
		return type;
	}
	public Long getStartDate() {
		return startDate;
	}
	public Long getEndDate() {
		return endDate;
	}
	public Integer getPercentage() {
		return percentage;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
	public List<ProjectItemVo> getItems() {
		return items;
	}
}
