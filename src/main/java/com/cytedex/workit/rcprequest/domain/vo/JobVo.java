package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.List;

/**
 * Extends the com.cytedex.rest BaseVo. Every list and wrapper field stays null until set.
 */
public class JobVo extends BaseVo{

    /**
     * The qualified name matters here. This is com.cytedex.rest.domain.vo.JobDayVo, not the
     * JobDayVo in this package, so importing the short name would change the element type.
     */
    private List<com.cytedex.rest.domain.vo.JobDayVo> days;
    private Long endDate;
    private Long id;
    private String note;
    private Long startDate;
    private com.cytedex.rest.domain.vo.WorkerSimple worker;
    private List<com.cytedex.rest.domain.vo.JobViewer> works;

    public List<com.cytedex.rest.domain.vo.JobDayVo> getDays() {
        return days;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public Long getStartDate() {
        return startDate;
    }

    public com.cytedex.rest.domain.vo.WorkerSimple getWorker() {
        return worker;
    }

    public List<com.cytedex.rest.domain.vo.JobViewer> getWorks() {
        return works;
    }

    public void setDays(List<com.cytedex.rest.domain.vo.JobDayVo> days) {
        this.days = days;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setWorker(com.cytedex.rest.domain.vo.WorkerSimple worker) {
        this.worker = worker;
    }

    public void setWorks(List<com.cytedex.rest.domain.vo.JobViewer> works) {
        this.works = works;
    }
}
