/*
 * A trip form as returned: the FormDataVo fields plus address, coordinates and the expense map,
 * matching the fields that TravelDataRequest sends.
 */
package com.cytedex.rest.domain.vo;

import java.util.Map;

/**
 * 出差数据
 */
public class TravelDataVo extends FormDataVo {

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

	public String getAddress() {
		return address;
	}
	public Double getLatitude() {
		return latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
	public Map<String, String> getExts() {
		return exts;
	}
}
