/*
 * Paging request that adds one Long worker filter to inherited page number and size.
 */
package com.cytedex.rest.domain.request;

public class FormDataPageRequest extends PageRequest {
    private Long worker;

    public Long getWorker() {
        return worker;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }
}
