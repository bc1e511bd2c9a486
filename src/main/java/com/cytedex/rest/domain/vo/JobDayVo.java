/*
 * One day of a business-trip request: the day value as a Long and that day's reason; JobVo keeps a
 * list of them.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 出差申请时间对象
 */
public class JobDayVo implements Serializable {

	/**
	 * 天
	 */
	private Long dayDate;
	/**
	 * 当天原因
	 */
	private String note;
	public Long getDayDate() {
		return dayDate;
	}
	public String getNote() {
		return note;
	}
	public void setDayDate(Long dayDate) {
		this.dayDate = dayDate;
	}
	public void setNote(String note) {
		this.note = note;
	}




}
