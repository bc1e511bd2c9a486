package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * 用户搜索结果: the workers found, grouped by first letter, and the letters.
 */
public class OrganizaSearch extends BaseVo {

	/**
	 * 首字母
	 */
	private String[] letters;
	/**
	 * 分组
	 */
	private List<WorkersBeanX> workers;

	public String[] getLetters() {
		return letters;
	}
	public List<WorkersBeanX> getWorkers() {
		return workers;
	}
}
