/*
 * Carries one friend-search hit: id, name, avatar, phone and a friend state, with getters for all
 * five.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 好友搜索结果
 */
public class WorkerFriendSearchVo implements Serializable {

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
	 * 手机号
	 */
	private String phone;
	/**
	 * 好友状态
	 */
	private Integer state;

	public Long getId() {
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
	/**
	 * No setter exists for state, so code using these setters leaves it null.
	 */
	public Integer getState() {
		return state;
	}
	/**
	 * Setters store values as given, with no checks.
	 */
	public void setId(Long id) {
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
}
