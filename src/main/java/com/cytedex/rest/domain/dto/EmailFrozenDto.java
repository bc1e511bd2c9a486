/*
 * Holds a request to freeze an email account: the applicant's number, the address, the reason and
 * the approvers, each with a level.
 */
package com.cytedex.rest.domain.dto;

import com.cytedex.rest.domain.vo.ApproverVo;

import java.io.Serializable;
import java.util.List;

/**
 * 邮箱冻结申请
 */
public class EmailFrozenDto implements Serializable {

	/**
	 * 申请人
	 */
	private Long worker;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 原因
	 */
	private String reason;
	/**
	 * 审批人
	 */
	private List<ApproverVo> approvers;

	public void setWorker(Long worker) {
		this.worker = worker;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * Keeps the caller's list itself, not a copy, so later edits to it show here.
	 */
	public void setApprovers(List<ApproverVo> approvers) {
		this.approvers = approvers;
	}
}
