/*
 * Uniform response holding a string code, a message and an untyped payload. Every static factory
 * builds its object through resultData.
 */
package com.cytedex.workit.rcprequest.responseUtils;

/**
 * 规则化统一返回值
 *
 *
 * @param <T>
 */
public class ResponseData<T> {

	private String code;

	private String msg;

	private Object data;


	public ResponseData() {
		super();
	}

	/**
	 * 错误结果
	 * @param code
	 * @param msg
	 * @return
	 */
	public static ResponseData fail(String code, String msg) {
		// Leaves data null, so callers get only a code and a message.
		return resultData(code, msg, null);
	}

	/**
	 * Sets all three fields on a new instance.
	 */
	public static ResponseData resultData(String code, String msg, Object data) {
		ResponseData resultData = new ResponseData();
		resultData.setCode(code);
		resultData.setMsg(msg);
		resultData.setData(data);
		return resultData;
	}

	/**
	 * 成功结果
	 * @param data
	 * @return
	 */
	public static ResponseData success(Object data) {
		// For example, success(list) gives code "200", msg "success" and data list.
		return resultData(ResponseCode.SUCCESS.key(), ResponseCode.SUCCESS.msg(), data);
	}

	public String getCode() {
		return code;
	}

	public Object getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}



	public void setCode(String code) {
		this.code = code;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * 错误结果
	 * @param code
	 * @param msg
	 * @return
	 */
	public static ResponseData fail(String code, String msg, Object data) {
		return resultData(code, msg, data);
	}

	/**
	 * 成功结果
	 * @return
	 */
	public static ResponseData success(String code, String msg) {
		return resultData(ResponseCode.SUCCESS.key(), msg, "");
	}

	/**
	 * 成功结果
	 * @return
	 */
	public static ResponseData success( String msg, Object data) {
		// Keeps the "200" code but uses the caller's message, so success("saved", id) gives
		// "200"/"saved"/id.
		return resultData(ResponseCode.SUCCESS.key(), msg, data);
	}
}
