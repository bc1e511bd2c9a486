/*
 * An outing form as returned: the FormDataVo fields plus the address, with latitude and longitude
 * as nullable Doubles.
 */
package com.cytedex.rest.domain.vo;

/**
 * 外出数据
 */
public class EgressDataVo extends FormDataVo {

	/**
	 * 地点
	 */
	private String address;
	/**
	 * 纬度
	 */
	private Double latitude;
	/**
	 * 经度
	 */
	private Double longitude;

	public String getAddress() {
		return address;
	}
	public Double getLatitude() {
		return latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
}
