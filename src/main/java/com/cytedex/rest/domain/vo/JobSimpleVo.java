/*
 * Mutable serializable bean for one job span: an id, a note, startDate and endDate as Long values,
 * the assigned worker and a works list. Each getter returns its field as stored and each setter
 * overwrites it, with no validation, defaulting or copying.
 */
package com.cytedex.rest.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Has the same fields as JobVo without days, and is not a BaseVo. worker and works use the
 * com.cytedex.rest.domain.vo types.
 */
public class JobSimpleVo implements Serializable {

    /**
     * endDate and startDate are independent wrappers, and either may be null; nothing here keeps
     * startDate at or before endDate.
     */
    private Long endDate;
    private Long id;
    private String note;
    private Long startDate;
    private com.cytedex.rest.domain.vo.WorkerSimple worker;
    private List<com.cytedex.rest.domain.vo.JobViewer> works;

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

    /**
     * Keeps the caller's list itself, so later changes to that list show through getWorks.
     */
    public void setWorks(List<com.cytedex.rest.domain.vo.JobViewer> works) {
        this.works = works;
    }
}
