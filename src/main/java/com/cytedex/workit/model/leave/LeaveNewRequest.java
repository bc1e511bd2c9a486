package com.cytedex.workit.model.leave;

import java.util.List;

/**
 * A new leave as it is posted: who asks (worker), the kind (catalog), reason, time span in
 * milliseconds, the worker who stands in (receiver) and the approvers in order.
 */
public class LeaveNewRequest {

    private Long worker;
    private String catalog;
    private String note;
    private long start;
    private long end;
    private long receiver;
    private List<LeaveApproverVo> approvers;

    public Long getWorker() {
        return worker;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getReceiver() {
        return receiver;
    }

    public void setReceiver(long receiver) {
        this.receiver = receiver;
    }

    public List<LeaveApproverVo> getApprovers() {
        return approvers;
    }

    public void setApprovers(List<LeaveApproverVo> approvers) {
        this.approvers = approvers;
    }
}
