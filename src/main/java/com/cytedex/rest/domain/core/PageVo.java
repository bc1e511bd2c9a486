package com.cytedex.rest.domain.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页结果: one page of T with the page counts, {"list":[..],"page","size","total","totalPage"}.
 */
public class PageVo<T> extends BaseVo {

	/**
	 * 当前页数据
	 */
	private List<T> list = new ArrayList<>();
	/**
	 * 总条数
	 */
	private int total;
	/**
	 * 总页数
	 */
	private int totalPage;

	public List<T> getList() {
		return list;
	}
	public int getTotal() {
		return total;
	}
	public int getTotalPage() {
		return totalPage;
	}
}
