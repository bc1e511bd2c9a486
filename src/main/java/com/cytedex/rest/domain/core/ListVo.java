/*
 * Holds a list reply: BaseVo's error code and message plus one unpaged list, empty by default.
 */
package com.cytedex.rest.domain.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表结果: {"list":[..]} without paging.
 */
public class ListVo<T> extends BaseVo {

	/**
	 * 数据
	 */
	private List<T> list = new ArrayList<>();

	public List<T> getList() {
		return list;
	}
}
