/*
 * Describes one approver: user number, name, avatar, job and level. Each field has both a getter
 * and a setter, so an instance can be built in code and placed in the approver lists of the
 * request and DTO classes here.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 审批人: an approver of a flow with its level.
 */
public class ApproverVo implements Serializable {

	/**
	 * 用户编号
	 */
	private Long uid;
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
	/**
	 * 层级
	 */
	private Integer hierarchy;

	public Long getUid() {
		return uid;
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
	public Integer getHierarchy() {
		return hierarchy;
	}
	public void setUid(Long uid) {
		this.uid = uid;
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
	public void setHierarchy(Integer hierarchy) {
		this.hierarchy = hierarchy;
	}
}
