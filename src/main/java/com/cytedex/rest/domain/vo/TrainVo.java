/*
 * A reply, with error code and message, describing one exam: its name, note, last score and the
 * address where it is taken. The score is a nullable Integer.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * 考试
 */
public class TrainVo extends BaseVo {

	/**
	 * 名称
	 */
	private String name;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 上次成绩, -1 when not taken
	 */
	private Integer score;
	/**
	 * 考试地址
	 */
	private String examUrl;

	public String getName() {
		return name;
	}
	public String getNote() {
		return note;
	}
	public Integer getScore() {
		return score;
	}
	public String getExamUrl() {
		return examUrl;
	}
}
