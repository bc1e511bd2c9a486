/*
 * One row of today's check-in ranking: name, avatar, check-in time and place. All four are
 * strings, so the time is not a Long as it is in UserSignVo.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 今日签到排行
 */
public class TodaySignRankVo implements Serializable {

	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 签到时间
	 */
	private String date;
	/**
	 * 签到地点
	 */
	private String address;

	public String getName() {
		return name;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getDate() {
		return date;
	}
	public String getAddress() {
		return address;
	}
}
