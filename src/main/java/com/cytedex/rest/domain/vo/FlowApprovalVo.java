/*
 * Pairs an approval level number with the worker assigned to it; ApproverBackVo holds a list of
 * these as its approval flow.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 审批层级
 */
public class FlowApprovalVo implements Serializable {

	/**
	 * 层级
	 */
	private Integer hierarchy;
	/**
	 * 审批人
	 */
	private WorkerSimple worker;
	public Integer getHierarchy() {
		return hierarchy;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
	public void setHierarchy(Integer hierarchy) {
		this.hierarchy = hierarchy;
	}
	public void setWorker(WorkerSimple worker) {
		this.worker = worker;
	}





}
