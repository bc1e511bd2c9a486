/*
 * Both added fields stay null until set, and their setters leave every inherited field untouched.
 */
package com.cytedex.workit.rcprequest.domain.vo;

/**
 * Adds catalog and receiver to com.cytedex.rest.domain.vo.FormDataVo. The receiver uses that
 * package's WorkerSimple.
 */
public class LeaveDataVo extends com.cytedex.rest.domain.vo.FormDataVo {

    private String catalog;
    private com.cytedex.rest.domain.vo.WorkerSimple receiver;

    public String getCatalog() {
        return catalog;
    }

    public com.cytedex.rest.domain.vo.WorkerSimple getReceiver() {
        return receiver;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     * Stores the given WorkerSimple reference itself, so later changes to that object show through
     * getReceiver.
     */
    public void setReceiver(com.cytedex.rest.domain.vo.WorkerSimple receiver) {
        this.receiver = receiver;
    }
}
