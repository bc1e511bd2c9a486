/*
 * Project data plus the nullable id of the project being changed.
 */
package com.cytedex.rest.domain.dto;

/**
 * 修改项目
 */
public class ProjectUpdateDto extends ProjectDto {

	/**
	 * 编号
	 */
	private Long id;

	public void setId(Long id) {
		this.id = id;
	}
}
