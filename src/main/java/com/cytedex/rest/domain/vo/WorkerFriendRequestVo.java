/*
 * Holds a friend request as id, name, avatar, phone and note, read through getters only; nothing
 * in this class sets the fields.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 好友申请
 */
public class WorkerFriendRequestVo implements Serializable {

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
	 * 附言
	 */
	private String note;

	/**
	 * Null if never filled.
	 */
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
	public String getNote() {
		return note;
	}
}
