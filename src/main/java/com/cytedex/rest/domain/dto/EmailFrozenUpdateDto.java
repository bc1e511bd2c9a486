/*
 * A freeze request plus its record id, a primitive long that defaults to 0.
 */
package com.cytedex.rest.domain.dto;

/**
 * 修改邮箱冻结申请
 */
public class EmailFrozenUpdateDto extends EmailFrozenDto {

	/**
	 * 编号
	 */
	private long id;

	public void setId(long id) {
		this.id = id;
	}
}
