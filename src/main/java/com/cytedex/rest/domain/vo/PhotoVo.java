/*
 * One background image: its name, the full image address and a thumbnail address, all read-only
 * strings.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 背景图片
 */
public class PhotoVo implements Serializable {

	/**
	 * 名称
	 */
	private String name;
	/**
	 * 图片地址
	 */
	private String url;
	/**
	 * 缩略图
	 */
	private String thumb;

	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}
	public String getThumb() {
		return thumb;
	}
}
