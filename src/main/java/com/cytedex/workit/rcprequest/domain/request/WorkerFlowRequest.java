/*
 * Base request holding only a nullable worker id, which stays null until set.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class WorkerFlowRequest extends com.cytedex.rest.domain.request.BaseRequest {

    /**
     * 工人id
     * */
    private Long worker;


    public Long getWorker() {
        return worker;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }
}
