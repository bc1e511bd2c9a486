/*
 * Weekly report record built on ApproverBackVo, adding an id, a catalog code, the week bounds star
 * and end, a note, the worker and the per-day items. No field is initialised here, so items is
 * null until setItems runs. toString prints every field in the order id, note, star, worker,
 * catalog, end, items.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.vo.ApproverBackVo;
import com.cytedex.rest.domain.vo.WorkerSimple;

import java.util.List;

public class ReportingBo extends ApproverBackVo {
	private Integer catalog;				//		所属周报编号
	private Long end;						//		周结束时间
	private Long id;						//		周报编号
	/**
	 * The element type is spelled out as com.cytedex.rest.domain.vo.ReportingDayBo, the one
	 * ReportingDayBo class.
	 */
	private List<com.cytedex.rest.domain.vo.ReportingDayBo> items;	//		日报列表
	private String note; 					//      周报事项
	private Long star;						//		周起始时间
	private WorkerSimple worker;			//		用户
	
	public Integer getCatalog() {
		return catalog;
	}
	public Long getEnd() {
		return end;
	}
	public Long getId() {
		return id;
	}
	public List<com.cytedex.rest.domain.vo.ReportingDayBo> getItems() {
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

	public void setItems(List<com.cytedex.rest.domain.vo.ReportingDayBo> items) {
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

	public String toString() {
		// Items print through the list's own toString; for an ArrayList that is each
		// ReportingDayBo summary inside square brackets, separated by commas. If no list was set,
		// it prints the text null.
		return "ReportingBo [id=" + id + ", note=" + note + ", star=" + star + ", worker=" + worker + ", catalog="
				+ catalog + ", end=" + end + ", items=" + items + "]";
	}
	
	
}
