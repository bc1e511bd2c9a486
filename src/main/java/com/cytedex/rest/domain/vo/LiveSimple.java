/*
 * Summarises a live stream: id, cover image, play time, two playback addresses (m3u8 and rtmp), a
 * note, online viewer count, source, numeric state, title and the creating worker. It is a plain
 * serializable bean; no field has a default, so each getter returns null until set.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 直播简单对象
 */
public class LiveSimple implements Serializable {

	/**
	 * 编号
	 */
	private Long id;
	/**
	 * 封面
	 */
	private String image;
	/**
	 * 播放时间
	 */
	private Long liveDate;
	/**
	 * 播放地址 m3u8
	 */
	private String m3u8;
	/**
	 * 说明
	 */
	private String note;
	/**
	 * 在线人数
	 */
	private Integer onlines;
	/**
	 * 播放地址 rtmp
	 */
	private String rtmp;
	/**
	 * 来源
	 */
	private String source;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 创建人
	 */
	private WorkerSimple worker;
	public Long getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public Long getLiveDate() {
		return liveDate;
	}
	/**
	 * m3u8 and rtmp are separate playback addresses in two formats; both may be set, and nothing
	 * here keeps them consistent with each other.
	 */
	public String getM3u8() {
		return m3u8;
	}
	public String getNote() {
		return note;
	}
	/**
	 * onlines is an Integer count stored exactly as given; nothing here keeps it non-negative.
	 */
	public Integer getOnlines() {
		return onlines;
	}
	public String getRtmp() {
		return rtmp;
	}
	public String getSource() {
		return source;
	}
	public Integer getState() {
		return state;
	}
	public String getTitle() {
		return title;
	}
	public WorkerSimple getWorker() {
		return worker;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setLiveDate(Long liveDate) {
		this.liveDate = liveDate;
	}
	public void setM3u8(String m3u8) {
		this.m3u8 = m3u8;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setOnlines(Integer onlines) {
		this.onlines = onlines;
	}
	public void setRtmp(String rtmp) {
		this.rtmp = rtmp;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWorker(WorkerSimple worker) {
		this.worker = worker;
	}





}
