/*
 * Holds a new project: its code, note, a ProjectType, start and end times, the responsible user's
 * number, the approvers and the project items. Each field is set through its own setter and starts
 * null.
 */
package com.cytedex.rest.domain.dto;

import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ProjectItemVo;

import java.io.Serializable;
import java.util.List;

/**
 * 新建项目
 */
public class ProjectDto implements Serializable {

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
	private Long start;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 负责人
	 */
	private Long workerid;
	/**
	 * 审批人
	 */
	private List<ApproverVo> approvers;
	/**
	 * 项目事项
	 */
	private List<ProjectItemVo> items;

	public void setCode(String code) {
		this.code = code;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setType(ProjectType type) {
		this.type = type;
	}
	public void setStart(Long start) {
		this.start = start;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setWorkerid(Long workerid) {
		this.workerid = workerid;
	}
	public void setApprovers(List<ApproverVo> approvers) {
		this.approvers = approvers;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later edits to that list change this object.
	 */
	public void setItems(List<ProjectItemVo> items) {
		this.items = items;
	}
}
