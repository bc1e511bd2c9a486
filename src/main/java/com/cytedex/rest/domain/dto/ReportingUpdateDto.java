/*
 * Holds an edited weekly report: its id, the user number, a catalog number, the week's start and
 * end, the daily entries and the approvers. Every field has a setter.
 */
package com.cytedex.rest.domain.dto;

import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ReportingDayVo;

import java.io.Serializable;
import java.util.List;

/**
 * 修改周报
 */
public class ReportingUpdateDto implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 用户编号
	 */
	private Long workerid;
	/**
	 * 目录
	 */
	private Integer catalog;
	/**
	 * 开始时间
	 */
	private Long star;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 日报
	 */
	private List<ReportingDayVo> days;
	/**
	 * 审批人
	 */
	private List<ApproverVo> approvers;

	/**
	 * The only getter here, so start is the one value that can be read back after the object is
	 * filled.
	 */
	public Long getStar() {
		return star;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setWorkerid(Long workerid) {
		this.workerid = workerid;
	}
	public void setCatalog(Integer catalog) {
		this.catalog = catalog;
	}
	public void setStar(Long star) {
		this.star = star;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setDays(List<ReportingDayVo> days) {
		this.days = days;
	}
	public void setApprovers(List<ApproverVo> approvers) {
		this.approvers = approvers;
	}
}
