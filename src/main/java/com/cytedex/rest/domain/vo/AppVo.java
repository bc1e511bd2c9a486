/*
 * Carries an app version record: download address, release notes, package name, update content, a
 * numeric version code and a display version name, added to what BaseVo supplies. Each getter
 * returns the stored field as is and each setter replaces it, with no checks.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

public class AppVo extends BaseVo {

	/**
	 * 升级地址
	 */
	private String downUrl;
	/**
	 * 更新说明
	 */
	private String note;
	/**
	 * 程序包名
	 */
	private String packageName;
	/**
	 * 升级内容
	 */
	private String updates;
	/**
	 * 版本号
	 */
	private Integer versionCode;
	/**
	 * 版本名称
	 */
	private String versionName;
	public String getDownUrl() {
		return downUrl;
	}
	public String getNote() {
		return note;
	}
	public String getPackageName() {
		return packageName;
	}
	public String getUpdates() {
		return updates;
	}
	/**
	 * versionCode is a boxed Integer, so it stays null until set, and unboxing it in a numeric
	 * comparison would throw.
	 */
	public Integer getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setUpdates(String updates) {
		this.updates = updates;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}



}
