/*
 * Reports that the named participant quit by passing the captured name to the owner's listener
 * when run.
 */
package io.rong.imlib;

class ForwardingParticipantQuitTask implements Runnable {
    final ForwardingCallback forwarding;
    final String name;
    ForwardingParticipantQuitTask(ForwardingCallback forwarding, String name) {
        this.forwarding = forwarding;
        this.name = name;
    }
    @Override
    public void run() {
        forwarding.owner.listener.onParticipantQuit(name);
    }
}
