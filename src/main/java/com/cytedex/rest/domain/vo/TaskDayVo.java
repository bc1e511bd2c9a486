/*
 * Groups the to-do tasks of one day under a title; the task list may be null.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的待办任务
 */
public class TaskDayVo implements Serializable {

	/**
	 * 标题
	 */
	private String title;
	/**
	 * 任务
	 */
	private List<TaskVo> tasks;

	public String getTitle() {
		return title;
	}
	public List<TaskVo> getTasks() {
		return tasks;
	}
}
