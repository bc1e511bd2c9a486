/*
 * Holds an application for an email account: the applicant's user number, name and job, plus the
 * organization number as an Integer. Only setters are exposed, and each field starts null.
 */
package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * 申请邮箱
 */
public class EmailApplyDto implements Serializable {

	/**
	 * 用户编号
	 */
	private Long worker;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 职务
	 */
	private String job;
	/**
	 * 部门
	 */
	private Integer organization;

	public void setWorker(Long worker) {
		this.worker = worker;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setOrganization(Integer organization) {
		this.organization = organization;
	}
}
