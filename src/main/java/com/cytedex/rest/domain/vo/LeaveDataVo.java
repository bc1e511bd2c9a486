/*
 * Leave-request form data: adds a copy-to catalog string and a delegate worker to the fields
 * inherited from FormDataVo.
 */
package com.cytedex.rest.domain.vo;

/**
 * 工作流请假数据
 */
public class LeaveDataVo extends FormDataVo {

	/**
	 * 抄送目录
	 */
	private String catalog;
	/**
	 * 代理人
	 */
	private WorkerSimple receiver;

	public String getCatalog() {
		return catalog;
	}
	public WorkerSimple getReceiver() {
		return receiver;
	}
	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}
	public void setReceiver(WorkerSimple receiver) {
		this.receiver = receiver;
	}




}
