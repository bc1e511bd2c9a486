/*
 * Shows a daily report: id, category, start (field star) and end times, a note, the writer and a
 * list of ReportingDayBo entries. Because it extends ApproverBackVo, it also carries that class's
 * approvals, reply records and state, so one object holds both the report and its approval
 * progress.
 */
package com.cytedex.rest.domain.vo;

import java.util.List;

/**
 * 日报表展示对象
 */
public class ReportingBo extends ApproverBackVo {

	public ReportingBo() {
		super();
	}

	/**
	 * 类别
	 */
	private Integer catalog;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 日报表记录
	 */
	private List<ReportingDayBo> items;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 开始
	 */
	private Long star;
	/**
	 * 撰写人
	 */
	private WorkerSimple worker;
	public Integer getCatalog() {
		return catalog;
	}
	public Long getEnd() {
		return end;
	}
	public Long getId() {
		return id;
	}
	public List<ReportingDayBo> getItems() {
		return items;
	}
	public String getNote() {
		return note;
	}
	public Long getStar() {
		return star;
	}
	public WorkerSimple getWorker() {
		return worker;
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
	public void setItems(List<ReportingDayBo> items) {
		this.items = items;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setStar(Long star) {
		this.star = star;
	}
	public void setWorker(WorkerSimple worker) {
		this.worker = worker;
	}
	@Override
	public String toString() {
		// The text covers only fields declared here; the inherited approvals, records and state do
		// not appear in it.
		return "ReportingBo [id=" + id + ", note=" + note + ", star=" + star + ", worker=" + worker + ", catalog="
				+ catalog + ", end=" + end + ", items=" + items + "]";
	}






}
