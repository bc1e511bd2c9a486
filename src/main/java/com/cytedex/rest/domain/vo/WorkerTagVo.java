/*
 * A user tag pairing an id with its label, exposed through getters only.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 用户标签
 */
public class WorkerTagVo implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 标签
	 */
	private String name;

	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
