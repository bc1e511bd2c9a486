package com.cytedex.workit.rcprequest.domain.simple;

import java.io.Serializable;

/**
 * 组织机构简单信息: an industry or company. isselect and TagCode are kept by the lists that show it
 * (the chosen industry, the letter group of a company).
 */
public class ObjectSimple implements Serializable {

	/**
	 * 编号
	 */
	private int id;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 是否选中
	 */
	public boolean isselect;
	/**
	 * 所在分组的首字母
	 */
	public String TagCode;

	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
