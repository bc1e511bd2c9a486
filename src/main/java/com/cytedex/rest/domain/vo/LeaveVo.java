/*
 * Holds one leave entry on top of the inherited members: catalog text, star and end Long values,
 * an id, a note, and two separate WorkerSimple references, worker and receiver. All accessors pass
 * values through unchanged, and nothing checks their order or consistency.
 */
package com.cytedex.rest.domain.vo;

/**
 * Extends com.cytedex.rest.domain.vo.ApproverBackVo, not the ApproverBackVo in this package, so its
 * inherited members come from that class.
 */
public class LeaveVo extends com.cytedex.rest.domain.vo.ApproverBackVo {

    private String catalog;
    private Long end;
    private Long id;
    private String note;
    /**
     * receiver and worker share one type, so passing one where the other belongs still compiles;
     * keep each setter matched to its role.
     */
    private com.cytedex.rest.domain.vo.WorkerSimple receiver;
    /**
     * The bean property is named star, as its getter and setter spell it, so anything that maps by
     * property name uses that name.
     */
    private Long star;
    private com.cytedex.rest.domain.vo.WorkerSimple worker;

    public String getCatalog() {
        return catalog;
    }

    public Long getEnd() {
        return end;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public com.cytedex.rest.domain.vo.WorkerSimple getReceiver() {
        return receiver;
    }

    public Long getStar() {
        return star;
    }

    public com.cytedex.rest.domain.vo.WorkerSimple getWorker() {
        return worker;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReceiver(com.cytedex.rest.domain.vo.WorkerSimple receiver) {
        this.receiver = receiver;
    }

    public void setStar(Long star) {
        this.star = star;
    }

    public void setWorker(com.cytedex.rest.domain.vo.WorkerSimple worker) {
        this.worker = worker;
    }
}
