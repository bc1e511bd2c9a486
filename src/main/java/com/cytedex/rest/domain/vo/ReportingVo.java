/*
 * Serializable input shape for a weekly report: the worker id, the bounds star and end, the week
 * number, the two texts, the catalog code, the approver chain and the day entries. No field is
 * initialised, so approvers and days are null rather than empty until set, and any code that loops
 * over them must check for null first.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ReportingDayVo;

import java.io.Serializable;
import java.util.List;

public class ReportingVo implements Serializable {
	private List<ApproverVo> approvers;			//		审批流
	private Integer catalog;				//		周报冻结状态
	private List<ReportingDayVo> days;				//		日报列表
	private Long end;					//		周结束时间
	private String note; 				//      周报事项
	private String reportNote;			//		周总结
	private Long star;					//		周报时间
	private String weekNum;					//		周数
	private Long workerid;					//		用户编号
	
	public List<ApproverVo> getApprovers() {
		return approvers;
	}
	public Integer getCatalog() {
		return catalog;
	}
	public List<ReportingDayVo> getDays() {
		return days;
	}
	public Long getEnd() {
		return end;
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
	
	
	/**
	 * weekNum is a String, not a number, so sorting by it compares text: "10" sorts before "9".
	 */
	public String getWeekNum() {
		return weekNum;
	}
	public Long getWorkerid() {
		return workerid;
	}
	public void setApprovers(List<ApproverVo> approvers) {
		this.approvers = approvers;
	}
	public void setCatalog(Integer catalog) {
		this.catalog = catalog;
	}
	public void setDays(List<ReportingDayVo> days) {
		this.days = days;
	}
	public void setEnd(Long end) {
		this.end = end;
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
	
	public void setWeekNum(String weekNum) {
		this.weekNum = weekNum;
	}
	public void setWorkerid(Long workerid) {
		this.workerid = workerid;
	}
	
	
}
