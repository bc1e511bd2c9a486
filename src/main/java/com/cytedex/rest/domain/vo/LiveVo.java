/*
 * Output holder for one live entry: id, title, note, image, source and rtmp strings, a liveDate
 * Long, Integer onlines and state, and a worker reference. Each setter stores its argument as
 * given and each getter returns it, so every field is null until set.
 */
package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Has the same fields as LiveSimple except m3u8, on a com.cytedex.rest BaseVo, so copying from
 * LiveSimple drops m3u8.
 */
public class LiveVo extends BaseVo {

    private Long id;
    private String image;
    private Long liveDate;
    private String note;
    /**
     * onlines and state are Integer wrappers, so null stands for unset; unboxing either into an
     * int while it is null throws NullPointerException.
     */
    private Integer onlines;
    private String rtmp;
    private String source;
    private Integer state;
    private String title;
    /**
     * Typed as com.cytedex.rest.domain.vo.WorkerSimple, the same type as LiveSimple's worker, so
     * the reference can be assigned across as is.
     */
    private com.cytedex.rest.domain.vo.WorkerSimple worker;

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Long getLiveDate() {
        return liveDate;
    }

    public String getNote() {
        return note;
    }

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

    public com.cytedex.rest.domain.vo.WorkerSimple getWorker() {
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

    public void setWorker(com.cytedex.rest.domain.vo.WorkerSimple worker) {
        this.worker = worker;
    }
}
