/*
 * Paging request narrowed by a name string and a Long worker value; either may be null, and
 * nothing here checks them.
 */
package com.cytedex.rest.domain.request;

public class ProjectCompanyRequest extends PageRequest {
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
