package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

/**
 * 用户: a worker as the organisation search and the worker picker hand it on. select and TagCode are
 * kept by the picker (chosen or not, the letter group it is shown under).
 */
public class WorkersBean implements Serializable {

	/**
	 * 编号
	 */
	private int id;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 手机号
	 */
	private String phone;
	/**
	 * 职务
	 */
	private String tag;
	/**
	 * 公司名称
	 */
	private String companyName;
	/**
	 * 是否选中
	 */
	private boolean select;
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
	public String getAvatar() {
		return avatar;
	}
	public String getPhone() {
		return phone;
	}
	public String getTag() {
		return tag;
	}
	public String getCompanyName() {
		return companyName;
	}
	public boolean isSelect() {
		return select;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
}
