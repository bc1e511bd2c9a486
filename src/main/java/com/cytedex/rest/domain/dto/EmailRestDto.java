/*
 * Holds a request to reset an email password: the user number, name, address and reason, all
 * nullable and filled only through setters.
 */
package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * 重置邮箱密码
 */
public class EmailRestDto implements Serializable {

	/**
	 * 用户编号
	 */
	private Long worker;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 原因
	 */
	private String reason;

	public void setWorker(Long worker) {
		this.worker = worker;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
}
