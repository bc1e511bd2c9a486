/*
 * Serializable summary of one weekly report: the id, the Long bounds star and end, the Integer
 * codes catalog and state, the two report texts, the creating worker and the approval records. It
 * has only the implicit constructor and plain accessors, so every field, approvals included, stays
 * null until a setter fills it.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.WorkerSimple;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ReportingSimple implements Serializable{
	private Date addDate;				//		创建日期
	private List<FlowApprovalVo> approvals;	//		审批记录
	private Integer catalog;				//		周报冻结状态
	private Long end;					//		周报结束时间
	private Long id;					//		周报流水号
	private String note;				//		周报事项
	private String reportNote;			//		周总结
	private Long star;					//		周报开始时间
	private Integer state;				//		周报状态
	private WorkerSimple worker;		//		用户简单信息
	
	public Date getAddDate() {
		return addDate;
	}
	public List<FlowApprovalVo> getApprovals() {
		return approvals;
	}
	public Integer getCatalog() {
		return catalog;
	}
	public Long getEnd() {
		return end;
	}
	public Long getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public String getReportNote() {
		return reportNote;
	}
	public Long getStar() {
		return star;
	}
	public Integer getState() {
		return state;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
	public void setAddDate(Date addDate) {
		this.addDate = addDate;
	}
	/**
	 * Keeps the given list reference as is, so edits the caller makes to it afterwards show
	 * through getApprovals. Null is accepted and is returned as null.
	 */
	public void setApprovals(List<FlowApprovalVo> approvals) {
		this.approvals = approvals;
	}
	public void setCatalog(Integer catalog) {
		this.catalog = catalog;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setReportNote(String reportNote) {
		this.reportNote = reportNote;
	}
	public void setStar(Long star) {
		this.star = star;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setWorker(WorkerSimple worker) {
		this.worker = worker;
	}
	
	
}
