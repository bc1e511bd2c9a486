/*
 * Pairs the letter inherited from LetterSimple with the workers grouped under it, one group per
 * letter in OrganizaSearch. workers has no setter here and may be null.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.workit.rcprequest.domain.simple.LetterSimple;

import java.util.List;

/**
 * 按首字母分组的用户
 */
public class WorkersBeanX extends LetterSimple {

	/**
	 * 用户
	 */
	private List<WorkersBean> workers;

	public List<WorkersBean> getWorkers() {
		return workers;
	}
}
