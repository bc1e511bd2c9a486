/*
 * A reply, with error code and message, carrying check-in settings: the centre latitude and
 * longitude, a radius, the user's streak count, and the tip texts for a reward and for not having
 * signed in.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * 签到设置
 */
public class SignDisplayVo extends BaseVo {

	/**
	 * 纬度
	 */
	private Double lat;
	/**
	 * 经度
	 */
	private Double lng;
	/**
	 * 半径
	 */
	private Double radius;
	/**
	 * 连续签到天数
	 */
	private Integer serialSignCount;
	/**
	 * 奖励提示
	 */
	private String giftTip;
	/**
	 * 未签到提示
	 */
	private String noSignTip;

	public Double getLat() {
		return lat;
	}
	public Double getLng() {
		return lng;
	}
	public Double getRadius() {
		return radius;
	}
	public Integer getSerialSignCount() {
		return serialSignCount;
	}
	public String getGiftTip() {
		return giftTip;
	}
	public String getNoSignTip() {
		return noSignTip;
	}
}
