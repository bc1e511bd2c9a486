/*
 * Full user profile: contact fields, job, department, company, a phone-visibility flag and a list
 * of WorkerTagVo tags. Getters cover every field; setters cover only id, name, avatar, phone and
 * job.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class WorkerVo implements Serializable {

	/**
	 * 编号
	 */
	private long id;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 手机号
	 */
	private String phone;
	/**
	 * 座机
	 */
	private String mobile;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 职务
	 */
	private String job;
	/**
	 * 部门
	 */
	private String department;
	/**
	 * 公司
	 */
	private String company;
	/**
	 * 是否公开手机号
	 */
	private Integer showPhone;
	/**
	 * 标签
	 */
	private List<WorkerTagVo> tags;

	/**
	 * Primitive long, so an unset id reads as 0, never null.
	 */
	public long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getPhone() {
		return phone;
	}
	public String getMobile() {
		return mobile;
	}
	public String getEmail() {
		return email;
	}
	public String getJob() {
		return job;
	}
	public String getDepartment() {
		return department;
	}
	public String getCompany() {
		return company;
	}
	/**
	 * May be null when never given.
	 */
	public Integer getShowPhone() {
		return showPhone;
	}
	/**
	 * Returns the stored list itself, so changes made through it change this object; may be null.
	 */
	public List<WorkerTagVo> getTags() {
		return tags;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setJob(String job) {
		this.job = job;
	}
}
