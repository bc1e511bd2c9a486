/*
 * Serializable holder for a single calendar day value, stored as a nullable Long.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 日历Vo
 */
public class CalendarVo implements Serializable {

	/**
	 * 时间
	 */
	private Long day;

	public Long getDay() {
		return day;
	}

	public void setDay(Long day) {
		this.day = day;
	}

}
