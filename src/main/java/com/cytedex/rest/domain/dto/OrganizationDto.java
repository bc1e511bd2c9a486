package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * 组织机构: a company or department.
 */
public class OrganizationDto implements Serializable {

	/**
	 * 编号
	 */
	private Integer id;
	/**
	 * 名称
	 */
	private String name;

	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
