package com.cytedex.workit.rcprequest.domain.core;

import java.io.Serializable;

/**
 * 返回结果基类: errorCode 0 (or 200) is success, msg the server's message.
 * JsonCallback looks the errorCode field up on this class by reflection, so it stays declared here.
 */
public class BaseVo implements Serializable {

	/**
	 * 错误码
	 */
	private int errorCode;
	/**
	 * 提示信息
	 */
	private String msg;
	/**
	 * 请求标识 the server may send along
	 */
	private String uuid;

	public BaseVo() {
		super();
	}

	public int getErrorCode() {
		return errorCode;
	}
	public String getMsg() {
		return msg;
	}
	public String getUuid() {
		return uuid;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
