/*
 * Mutable plan-update holder with a catalog, worker id, star and end longs, report note and id,
 * plus two lists: approvers and per-day DaysBean entries. Every field is private and reached
 * through a plain getter and setter.
 */
package com.cytedex.workit.model.plan;

import com.cytedex.workit.model.leave.LeaveApproverVo;

import java.util.List;

public class UpPlanBean {

    private int catalog;
    private int workerid;
    private long star;
    private long end;
    private String reportNote;
    private int id;

    /**
     * Returns the stored list reference itself, so edits through it change this bean; null until
     * setApprovers is called.
     */
    public List<LeaveApproverVo> getApprovers() {
        return approvers;
    }

    public int getCatalog() {
        return catalog;
    }

    /**
     * Same as getApprovers: the live list reference, or null until setDays runs.
     */
    public List<DaysBean> getDays() {
        return days;
    }

    public long getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public String getReportNote() {
        return reportNote;
    }

    public long getStar() {
        return star;
    }

    public int getWorkerid() {
        return workerid;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here.
     */
    public void setApprovers(List<LeaveApproverVo> approvers) {
        this.approvers = approvers;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReportNote(String reportNote) {
        this.reportNote = reportNote;
    }

    public void setStar(long star) {
        this.star = star;
    }

    public void setWorkerid(int workerid) {
        this.workerid = workerid;
    }

    /**
     * Placed after the accessors; source position does not matter to Java, and both lists start as
     * null.
     */
    private List<LeaveApproverVo> approvers;
    private List<DaysBean> days;



}
