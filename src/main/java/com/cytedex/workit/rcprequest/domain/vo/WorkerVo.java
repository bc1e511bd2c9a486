/*
 * Collects a registration's fields through setters only. With no getters, the class itself never
 * hands these values back to its callers.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

/**
 * 注册: the new worker that registration sends to rest/worker/userRegister.htm.
 */
public class WorkerVo implements Serializable {

	/**
	 * 短信验证码
	 */
	private String code;
	/**
	 * 职务
	 */
	private String job;
	/**
	 * 部门
	 */
	private String department;
	private String name;
	/**
	 * Stored exactly as given; no format or length check is made here.
	 */
	private String phone;
	private String password;
	/**
	 * 所属公司
	 */
	private Integer organizationId;

	public void setCode(String code) {
		this.code = code;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Takes an Integer rather than an int, so null can be passed in and is stored as is.
	 */
	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}
}
