/*
 * Shared-library paging request with an added nullable worker value that stays null when omitted.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class FormDataPageRequest extends com.cytedex.rest.domain.request.PageRequest {

    private Long worker;


    public Long getWorker() {
        return worker;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }
}
