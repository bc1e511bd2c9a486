/*
 * Turns a raw status code into a LocationConstants.StatusCode through fromCode and reports it to
 * the listener reached through the forwarding callback's owner.
 */
package io.rong.imlib;

class ForwardingCodeTask implements Runnable {
    final ForwardingCallback forwarding;
    final int code;
    ForwardingCodeTask(ForwardingCallback forwarding, int code) {
        this.forwarding = forwarding;
        this.code = code;
    }
    @Override
    public void run() {
        forwarding.owner.listener.onStatusChanged(io.rong.imlib.location.LocationConstants.StatusCode.fromCode(code));
    }
}
