/*
 * Paging request with a name string and a Long worker value, alongside the inherited page defaults
 * of 1 and 10.
 */
package com.cytedex.rest.domain.request;

public class WorkerSearchRequest extends PageRequest{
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
