/*
 * A reply, with error code and message, giving the count awaiting approval, an open flag as an
 * Integer and a page address.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * 结算审批信息
 */
public class ApprovalInfoVo extends BaseVo {

	/**
	 * 待审批数
	 */
	private Integer num;
	/**
	 * 是否开通
	 */
	private Integer open;
	/**
	 * 页面地址
	 */
	private String url;

	public Integer getNum() {
		return num;
	}
	public Integer getOpen() {
		return open;
	}
	public String getUrl() {
		return url;
	}
}
