/*
 * Holds one advertisement's image path, readable through a single getter.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 广告
 */
public class AdVo implements Serializable {

	/**
	 * 图片地址
	 */
	private String path;

	public String getPath() {
		return path;
	}
}
