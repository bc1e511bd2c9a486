package com.cytedex.workit.rcprequest.domain.request;

import java.io.Serializable;

/**
 * 搜索: a key within the company or industry of id.
 */
public class SearchRequest implements Serializable {

	/**
	 * 编号
	 */
	private Integer id;
	/**
	 * 关键字
	 */
	private String key;

	public void setId(Integer id) {
		this.id = id;
	}
	public void setKey(String key) {
		this.key = key;
	}
}
