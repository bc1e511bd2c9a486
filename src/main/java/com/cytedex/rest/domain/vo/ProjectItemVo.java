/*
 * Describes one item of a workflow project: parent project id, creator id, name, note, start and
 * end times, completion percentage, state, catalog, ProjectType, BigDecimal weight, assigned
 * WorkerVo and a list of progress records. It starts with an empty records list and never returns
 * a null name, so callers can iterate records and use the name without null checks unless a setter
 * was given null.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.enums.ProjectType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作流项目事项
 */
public class ProjectItemVo implements Serializable {

	/**
	 * Only calls super(); the field initialisers still run, leaving records as a new empty
	 * ArrayList.
	 */
	public ProjectItemVo() {
		super();
	}

	/**
	 * 目录
	 */
	private Integer catalog;
	/**
	 * 创建人
	 */
	private Long creater;
	/**
	 * 结束时间
	 */
	private Long endDate;
	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 完成进度
	 */
	private Integer percentage;
	/**
	 * 项目编号
	 */
	private Long projectid;
	/**
	 * 进度记录
	 */
	private List<ProjectItemRecordVo> records = new ArrayList<>();
	/**
	 * 开始时间
	 */
	private Long startDate;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 类型
	 */
	private ProjectType type;
	/**
	 * 比例
	 */
	private BigDecimal weight;
	/**
	 * Holds a WorkerVo, not the WorkerSimple used by the other types here.
	 */
	private WorkerVo worker;
	public Integer getCatalog() {
		return catalog;
	}
	public Long getCreater() {
		return creater;
	}
	public Long getEndDate() {
		return endDate;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		// A null name reads as an empty string: after new ProjectItemVo(), getName() returns ""
		// while the field itself stays null.
		return name == null ? "" : name;
	}
	public String getNote() {
		return note;
	}
	public Integer getPercentage() {
		return percentage;
	}
	public Long getProjectid() {
		return projectid;
	}
	public List<ProjectItemRecordVo> getRecords() {
		return records;
	}
	public Long getStartDate() {
		return startDate;
	}
	public Integer getState() {
		return state;
	}

	/**
	 * @return the type
	 */
	public ProjectType getType() {
		return type;
	}
	public BigDecimal getWeight() {
		return weight;
	}

	/**
	 * @return the worker
	 */
	public WorkerVo getWorker() {
		return worker;
	}
	public void setCatalog(Integer catalog) {
		this.catalog = catalog;
	}
	public void setCreater(Long creater) {
		this.creater = creater;
	}
	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setPercentage(Integer percentage) {
		this.percentage = percentage;
	}
	public void setProjectid(Long projectid) {
		this.projectid = projectid;
	}
	public void setRecords(List<ProjectItemRecordVo> records) {
		this.records = records;
	}
	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public void setState(Integer state) {
		this.state = state;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(ProjectType type) {
		this.type = type;
	}
	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}
	/**
	 * @param worker the worker to set
	 */
	public void setWorker(WorkerVo worker) {
		this.worker = worker;
	}
	@Override
	public String toString() {
		// Prints only startDate, endDate, note, percentage and worker; id, name, records and the
		// rest are left out, so two different items can print the same text.
		return "ProjectItemVo [startDate=" + startDate + ", endDate=" + endDate + ", note=" + note + ", percentage="
				+ percentage + ", worker=" + worker + "]";
	}












}
