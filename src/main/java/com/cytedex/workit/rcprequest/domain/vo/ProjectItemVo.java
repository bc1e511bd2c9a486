/*
 * Serializable description of one item within a project: its dates, completion percentage, weight,
 * type, state, assigned worker and operation records. The constructor starts records as an empty
 * list, and getName returns an empty string for a missing name; every other field stays null until
 * set. toString covers only startDate, endDate, note, percentage and worker.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ProjectItemRecordVo;
import com.cytedex.rest.domain.vo.WorkerVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjectItemVo implements Serializable {
	private Integer catalog;		// 事项编号
	private Long creater;			//      创建者
	private Long endDate;			//      结束时间
	private Long id;				//      流水号
	private String name;			//      名称
	private String note;			//      注释
	
	private Integer percentage;		//      完成百分比
	private Long projectid;			//      所属项目号
	private List<ProjectItemRecordVo> records;	//      操作记录
	private Long startDate;			//      开始时间
	private Integer state;			//      事项状态
	private ProjectType type;		//      事项类型
	/**
	 * weight is a BigDecimal, so compare values with compareTo rather than equals: 1.0 and 1.00
	 * are equal by compareTo but not by equals.
	 */
	private BigDecimal weight;		//      事项权重
	private WorkerVo worker;		//      跟进人
	
	public ProjectItemVo(){
		this.records = new ArrayList<>();
	}
	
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
		// A null name comes back as "", so callers can concatenate it or call length without a
		// null check. The field itself stays null, and setName(null) brings that case back.
		if(name == null){
			return "";
		}
		return name;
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

	public ProjectType getType() {
		return type;
	}

	public BigDecimal getWeight() {
		return weight;
	}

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

	/**
	 * Replacing the list drops the empty one made by the constructor, and passing null makes
	 * getRecords return null.
	 */
	public void setRecords(List<ProjectItemRecordVo> records) {
		this.records = records;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setType(ProjectType type) {
		this.type = type;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public void setWorker(WorkerVo worker) {
		this.worker = worker;
	}

	public String toString() {
		return "ProjectItemVo [startDate=" + startDate + ", endDate=" + endDate + ", note=" + note + ", percentage="
				+ percentage + ", worker=" + worker + "]";
	}
	
	
}
