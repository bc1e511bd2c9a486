package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 签到项目
 */
public class SignProjectVo implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 项目编号
	 */
	private Long projectId;
	/**
	 * 项目名称
	 */
	private String projectName;

	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Long getProjectId() {
		return projectId;
	}
	public String getProjectName() {
		return projectName;
	}
	/**
	 * The company search's rows are read with fastjson, which fills the fields through setters.
	 */
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
