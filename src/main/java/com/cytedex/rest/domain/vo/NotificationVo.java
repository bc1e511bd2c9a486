/*
 * A notice: its title, body, image and publish time as a nullable Long. Every field is read-only.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 通知
 */
public class NotificationVo implements Serializable {

	/**
	 * 标题
	 */
	private String title;
	/**
	 * 内容
	 */
	private String note;
	/**
	 * 图片
	 */
	private String image;
	/**
	 * 发布时间
	 */
	private Long date;

	public String getTitle() {
		return title;
	}
	public String getNote() {
		return note;
	}
	public String getImage() {
		return image;
	}
	public Long getDate() {
		return date;
	}
}
