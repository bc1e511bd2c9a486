package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 用户简单信息: the worker as lists and approval flows carry it.
 */
public class WorkerSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 职务
	 */
	private String job;

	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getJob() {
		return job;
	}
	public void setId(Long id) {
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
}
