/*
 * Adds the place of an outing, its address with latitude and longitude as nullable Doubles, to the
 * shared form fields of FormDataRequest.
 */
package com.cytedex.rest.domain.request;

/**
 * 外出申请
 */
public class EgressRequest extends FormDataRequest {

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

	public void setAddress(String address) {
		this.address = address;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
