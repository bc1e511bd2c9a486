/*
 * Holds a new leave request: the user number, start and end times as Long values, the reason and
 * the approvers. Fields and setters keep the names as spelled (workerid, star), and those are the
 * property names any bean mapping sees.
 */
package com.cytedex.rest.domain.dto;

import com.cytedex.rest.domain.vo.ApproverVo;

import java.io.Serializable;
import java.util.List;

/**
 * 发起请假
 */
public class LeaveDto implements Serializable {

	/**
	 * 用户编号
	 */
	private Long workerid;
	/**
	 * 开始时间
	 */
	private Long star;
	/**
	 * 结束时间
	 */
	private Long end;
	/**
	 * 事由
	 */
	private String note;
	/**
	 * 审批人
	 */
	private List<ApproverVo> approvers;

	public void setWorkerid(Long workerid) {
		this.workerid = workerid;
	}
	public void setStar(Long star) {
		this.star = star;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setApprovers(List<ApproverVo> approvers) {
		this.approvers = approvers;
	}
}
