/*
 * Serializable carrier for a span given by start and end Long values, with a note, a list of
 * per-day JobDayDto entries and worker data. Setters store the references they receive and getters
 * return them as they are, so callers and this object share the same lists.
 */
package com.cytedex.rest.domain.dto;

import com.cytedex.rest.domain.vo.WorkerSimple;

import java.io.Serializable;
import java.util.List;

public class JobDto implements Serializable {
    private List<JobDayDto> days;
    private Long endDate;
    private String note;
    private Long startDate;
    /**
     * A single Long worker value kept separately from the workers list below; nothing here keeps
     * the two consistent with each other.
     */
    private Long worker;
    private List<WorkerSimple> workers;

    public List<JobDayDto> getDays() {
        return days;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getNote() {
        return note;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getWorker() {
        return worker;
    }

    public List<WorkerSimple> getWorkers() {
        return workers;
    }

    public void setDays(List<JobDayDto> days) {
        this.days = days;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }

    public void setWorkers(List<WorkerSimple> workers) {
        this.workers = workers;
    }
}
