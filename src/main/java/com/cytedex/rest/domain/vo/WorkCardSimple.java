/*
 * A business card entry: id, name, phone, image address, an Integer score and the WorkerSimple who
 * created it. Every field is read only through getters.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 名片
 */
public class WorkCardSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 职务
	 */
	private String name;
	/**
	 * 电话
	 */
	private String phone;
	/**
	 * 图片
	 */
	private String url;
	/**
	 * 分数
	 */
	private Integer score;
	/**
	 * 创建者
	 */
	private WorkerSimple worker;

	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getUrl() {
		return url;
	}
	public Integer getScore() {
		return score;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
}
