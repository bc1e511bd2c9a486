/*
 * Fixed result codes, each pairing a string status key with a short message: SUCCESS is
 * "200"/"success", FAIL is "500"/"fail".
 */
package com.cytedex.workit.rcprequest.responseUtils;

/**
 * 返回结果代码枚举类
 *
 */
public enum ResponseCode {
	//系统消息 
	SUCCESS("200", "success"), 
	FAIL("500", "fail");


	private String key;
	private String msg;

	private ResponseCode(String key, String msg) {
		this.key = key;
		this.msg = msg;
	}

	public String key() {
		return key;
	}

	public String msg() {
		return msg;
	}

}
