/*
 * A login reply, with error code and message, carrying the signed-in user. It holds id and uid,
 * the token, name, avatar, two phone numbers, email, company and organization numbers and the
 * tags. Only the avatar has a setter, so it is the one value code can change on an instance it
 * holds. The other fields stay as they were first filled.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

/**
 * 登录用户信息
 */
public class WorkLoginVo extends BaseVo {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 用户编号
	 */
	private Long uid;
	/**
	 * 令牌
	 */
	private String token;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 座机
	 */
	private String mobile;
	/**
	 * 手机号
	 */
	private String phone;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 公司编号
	 */
	private Integer companyid;
	/**
	 * 部门编号
	 */
	private Integer organizationId;
	/**
	 * 标签
	 */
	private List<WorkerTagVo> tags;

	public Long getId() {
		return id;
	}
	public Long getUid() {
		return uid;
	}
	public String getToken() {
		return token;
	}
	public String getName() {
		return name;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPhone() {
		return phone;
	}
	public String getEmail() {
		return email;
	}
	public Integer getCompanyid() {
		return companyid;
	}
	public Integer getOrganizationId() {
		return organizationId;
	}
	public List<WorkerTagVo> getTags() {
		return tags;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
