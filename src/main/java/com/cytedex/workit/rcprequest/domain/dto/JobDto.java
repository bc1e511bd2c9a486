/*
 * Carries a job over a date range: start and end dates, a note, a single worker id, per-day
 * entries and a list of WorkerSimple. It has only plain getters and setters. No field is
 * initialized, so both lists stay null until they are set.
 */
package com.cytedex.workit.rcprequest.domain.dto;

import com.cytedex.workit.rcprequest.domain.vo.WorkerSimple;

import java.io.Serializable;
import java.util.List;

public class JobDto implements Serializable {

    // 开始时间
    private Long startDate;

    // 截止日期
    private Long endDate;

    private String note;
    /**
     * A single worker id, separate from the workers list of WorkerSimple entries.
     */
    private Long worker;

    /**
     * This is com.cytedex.rest.domain.dto.JobDayDto, not the JobDayDto in this package. Keep the
     * qualified name so the two are not confused.
     */
    private List<com.cytedex.rest.domain.dto.JobDayDto> days;
    /**
     * Null until setWorkers is called, so callers that iterate it should check for null first.
     */
    private List<WorkerSimple> workers;

    public List<com.cytedex.rest.domain.dto.JobDayDto> getDays() {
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

    public void setDays(List<com.cytedex.rest.domain.dto.JobDayDto> days) {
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
