package com.cytedex.rest.domain.vo;

/**
 * 邮箱冻结申请, with its approval flow and records (ApproverBackVo).
 */
public class EmailFrozenVo extends ApproverBackVo {

	/**
	 * 申请人
	 */
	private WorkerSimple worker;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 原因
	 */
	private String reason;

	public WorkerSimple getWorker() {
		return worker;
	}
	public String getEmail() {
		return email;
	}
	public String getReason() {
		return reason;
	}
}
