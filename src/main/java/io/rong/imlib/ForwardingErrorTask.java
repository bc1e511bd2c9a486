/*
 * Maps a raw error code to a LocationConstants.ErrorCode through fromCode and reports it to the
 * owner's listener when run.
 */
package io.rong.imlib;

class ForwardingErrorTask implements Runnable {
    final ForwardingCallback forwarding;
    final int code;
    ForwardingErrorTask(ForwardingCallback forwarding, int code) {
        this.forwarding = forwarding;
        this.code = code;
    }
    @Override
    public void run() {
        forwarding.owner.listener.onError(io.rong.imlib.location.LocationConstants.ErrorCode.fromCode(code));
    }
}
