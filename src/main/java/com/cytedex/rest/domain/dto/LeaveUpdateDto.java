/*
 * Leave request plus the nullable id of the record it updates.
 */
package com.cytedex.rest.domain.dto;

/**
 * 修改请假
 */
public class LeaveUpdateDto extends LeaveDto {

	/**
	 * 编号
	 */
	private Long id;

	public void setId(Long id) {
		this.id = id;
	}
}
