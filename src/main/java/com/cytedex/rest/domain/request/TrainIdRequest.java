/*
 * Names one exam by id together with a user number; both are nullable Long values.
 */
package com.cytedex.rest.domain.request;

/**
 * 按编号查询考试
 */
public class TrainIdRequest extends BaseRequest {

	/**
	 * 考试编号
	 */
	private Long id;
	/**
	 * 用户编号
	 */
	private Long worker;

	public void setId(Long id) {
		this.id = id;
	}
	public void setWorker(Long worker) {
		this.worker = worker;
	}
}
