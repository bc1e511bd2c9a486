/*
 * Holds one check-in: the user number, latitude and longitude as nullable Doubles, address, note,
 * photo path, project and enterprise ids, enterprise name and the sign type. Each field has a
 * setter, but only latitude, longitude and sign type have getters, so they are the only values
 * code can read back.
 */
package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * 签到
 */
public class SignDto implements Serializable {

	/**
	 * 用户编号
	 */
	private Long uid;
	/**
	 * 纬度
	 */
	private Double lat;
	/**
	 * 经度
	 */
	private Double lng;
	/**
	 * 地点
	 */
	private String address;
	/**
	 * 备注
	 */
	private String desc;
	/**
	 * 照片
	 */
	private String imgPath;
	/**
	 * 项目编号
	 */
	private Long projectId;
	/**
	 * 企业编号
	 */
	private Long enterpriseId;
	/**
	 * 企业名称
	 */
	private String enterpriseName;
	/**
	 * 签到类型
	 */
	private Integer signType;

	/**
	 * Returns the boxed Double as stored; a null here throws if unboxed to double.
	 */
	public Double getLat() {
		return lat;
	}
	public Double getLng() {
		return lng;
	}
	public Integer getSignType() {
		return signType;
	}
	public void setUid(Long uid) {
		this.uid = uid;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}
	public void setSignType(Integer signType) {
		this.signType = signType;
	}
}
