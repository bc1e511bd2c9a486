/*
 * Adds a trip's address, coordinates and an expense map, string keys to string values, to the
 * shared form fields.
 */
package com.cytedex.rest.domain.request;

import java.util.Map;

/**
 * 出差申请
 */
public class TravelDataRequest extends FormDataRequest {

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
	/**
	 * 费用明细
	 */
	private Map<String, String> exts;

	public void setAddress(String address) {
		this.address = address;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	/**
	 * The map is kept as passed, not copied.
	 */
	public void setExts(Map<String, String> exts) {
		this.exts = exts;
	}
}
