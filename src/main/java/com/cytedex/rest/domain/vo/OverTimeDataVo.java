/*
 * Overtime form data: adds a copy-to catalog string and a time-off ticket state, held as a String,
 * to the FormDataVo fields.
 */
package com.cytedex.rest.domain.vo;

/**
 * 加班数据对象
 */
public class OverTimeDataVo extends FormDataVo {

	/**
	 * 抄送目录
	 */
	private String catalog;
	/**
	 * 调休票证
	 */
	private String ticketState;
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
