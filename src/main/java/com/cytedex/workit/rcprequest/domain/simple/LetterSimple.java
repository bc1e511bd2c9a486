/*
 * Holds one first-letter flag. WorkersBeanX extends it to attach the workers filed under that
 * letter.
 */
package com.cytedex.workit.rcprequest.domain.simple;

import java.io.Serializable;

/**
 * 按首字母分组
 */
public class LetterSimple implements Serializable {

	/**
	 * 首字母
	 */
	private String flag;

	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
}
