/*
 * Holds one reason as its id and name. The class has getters only, so nothing in it ever sets
 * either field.
 */
package com.cytedex.workit.rcprequest.domain.dto;

import java.io.Serializable;

/**
 * 借用事由
 */
public class ReasonDto implements Serializable {

	/**
	 * 编号
	 */
	private Integer id;
	/**
	 * 事由
	 */
	private String reasonName;

	public Integer getId() {
		return id;
	}
	public String getReasonName() {
		return reasonName;
	}
}
