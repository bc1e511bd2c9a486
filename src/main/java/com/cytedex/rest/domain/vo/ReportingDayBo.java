/*
 * Serializable holder with five fields: an id, a note, the worker and two Long time values, star
 * and end. The no-argument constructor sets nothing, so each getter returns null until its setter
 * runs.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.vo.WorkerSimple;

import java.io.Serializable;

/**
 * The type ReportingBo.items holds: one day of a weekly report.
 */
public class ReportingDayBo implements Serializable {
	private Long end;			//      时间
	private Long id;			//      流水号
	private String note;		//      注释
	private Long star;			//      创建时间
	private WorkerSimple worker;	//      操作者
	
	public ReportingDayBo(){}
	
	public Long getEnd() {
		return end;
	}

	public Long getId() {
		return id;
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

	public void setEnd(Long end) {
		this.end = end;
	}

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * Builds a one-line summary in the order id, note, star, end, worker. Null fields print as the
	 * text null, and worker prints through its own toString.
	 */
	public String toString() {
		return "ReportingDayBo [id=" + id + ", note=" + note + ", star=" + star + ", end=" + end + ", worker=" + worker
				+ "]";
	}
	
	
}
