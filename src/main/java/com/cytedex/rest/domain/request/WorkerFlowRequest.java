/*
 * Non-paged request holding only a Long worker value, null until set.
 */
package com.cytedex.rest.domain.request;

public class WorkerFlowRequest extends BaseRequest {
    private Long worker;

    public Long getWorker() {
        return worker;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }
}
