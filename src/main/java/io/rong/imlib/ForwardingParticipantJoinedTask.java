/*
 * Reports that the named participant joined by passing the captured name to the owner's listener
 * when run.
 */
package io.rong.imlib;

class ForwardingParticipantJoinedTask implements Runnable {
    final ForwardingCallback forwarding;
    final String name;
    ForwardingParticipantJoinedTask(ForwardingCallback forwarding, String name) {
        this.forwarding = forwarding;
        this.name = name;
    }
    @Override
    public void run() {
        forwarding.owner.listener.onParticipantJoined(name);
    }
}
