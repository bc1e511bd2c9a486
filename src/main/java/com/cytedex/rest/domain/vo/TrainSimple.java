/*
 * An exam list entry holding only its name and cover image, both read-only strings.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 考试列表项
 */
public class TrainSimple implements Serializable {

	/**
	 * 名称
	 */
	private String name;
	/**
	 * 封面
	 */
	private String cover;

	public String getName() {
		return name;
	}
	public String getCover() {
		return cover;
	}
}
