/*
 * A reply, with error code and message, carrying the new organization's Integer id and its name.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * 新建的公司或部门
 */
public class OrganizationVo extends BaseVo {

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
