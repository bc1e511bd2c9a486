/*
 * One day of a report in short form: the day's time, as a Long named star, and its note.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 日报简单信息
 */
public class ReportingDaySimpleVo implements Serializable {

	/**
	 * 时间
	 */
	private Long star;
	/**
	 * 事项
	 */
	private String note;

	public Long getStar() {
		return star;
	}
	public String getNote() {
		return note;
	}
}
