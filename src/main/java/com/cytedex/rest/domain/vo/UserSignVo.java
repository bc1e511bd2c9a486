/*
 * One check-in record: its time as a Long, address, latitude and longitude, photo, note, sign
 * type, a tag and the project. Its names differ from SignDto, which sends a check-in: signTime and
 * signAddress here, photo rather than imgPath, and project is a string rather than a project id.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 签到记录
 */
public class UserSignVo implements Serializable {

	/**
	 * 签到时间
	 */
	private Long signTime;
	/**
	 * 签到地点
	 */
	private String signAddress;
	/**
	 * 纬度
	 */
	private Double lat;
	/**
	 * 经度
	 */
	private Double lng;
	/**
	 * 照片
	 */
	private String photo;
	/**
	 * 备注
	 */
	private String desc;
	/**
	 * 签到类型
	 */
	private Integer signType;
	/**
	 * 标记
	 */
	private String tag;
	/**
	 * 项目
	 */
	private String project;

	public Long getSignTime() {
		return signTime;
	}
	public String getSignAddress() {
		return signAddress;
	}
	public Double getLat() {
		return lat;
	}
	public Double getLng() {
		return lng;
	}
	public String getPhoto() {
		return photo;
	}
	public String getDesc() {
		return desc;
	}
	public Integer getSignType() {
		return signType;
	}
	public String getTag() {
		return tag;
	}
	public String getProject() {
		return project;
	}
}
