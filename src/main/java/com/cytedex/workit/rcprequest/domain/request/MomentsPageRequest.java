/*
 * Shared-library paging request with a primitive long worker value, which reads 0 rather than null
 * when never set.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class MomentsPageRequest extends com.cytedex.rest.domain.request.PageRequest {

    private long worker;

    public long getWorker() {
        return worker;
    }

    public void setWorker(long worker) {
        this.worker = worker;
    }
}
