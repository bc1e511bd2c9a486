/*
 * One row of the streak ranking: a person's name, avatar and number of consecutive check-in days
 * as a nullable Integer.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 连续签到排行
 */
public class SerialSignRankVo implements Serializable {

	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 连续签到天数
	 */
	private Integer serialSignCount;

	public String getName() {
		return name;
	}
	public String getAvatar() {
		return avatar;
	}
	public Integer getSerialSignCount() {
		return serialSignCount;
	}
}
