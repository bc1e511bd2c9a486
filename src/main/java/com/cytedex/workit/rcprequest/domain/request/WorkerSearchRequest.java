/*
 * Shared-library paging request with a name text and a nullable worker value; both stay null when
 * omitted.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class WorkerSearchRequest extends com.cytedex.rest.domain.request.PageRequest {

    private String name;

    private Long worker;

    public String getName() {
        return name;
    }

    public Long getWorker() {
        return worker;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }
}
