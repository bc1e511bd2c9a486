/*
 * Adds two String fields, catalog and ticketState, to the FormDataVo form payload. Both start null
 * and have plain accessors.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.vo.FormDataVo;

public class OverTimeDataVo extends FormDataVo {
	private String catalog;		// 所属项目编号
	private String ticketState;	// 加班日期状态
	
	public String getCatalog() {
		return catalog;
	}
	public String getTicketState() {
		return ticketState;
	}
	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}
	public void setTicketState(String ticketState) {
		this.ticketState = ticketState;
	}
	
}
