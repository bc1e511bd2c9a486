package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

/**
 * 审批人: a worker as a summary (JobDto) names its approvers, with their order.
 */
public class WorkerSimple implements Serializable {

	private long id;
	private String name;
	private String avatar;
	private String job;
	/**
	 * 审批顺序
	 */
	private int hierarchy;

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setHierarchy(int hierarchy) {
		this.hierarchy = hierarchy;
	}
}
