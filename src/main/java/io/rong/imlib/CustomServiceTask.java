/*
 * Delivers one CustomServiceEvent to the client's customServiceCallback. The callback is read when
 * the task runs, not when it is built.
 */
package io.rong.imlib;

class CustomServiceTask implements Runnable {

    final ClientContext owner;
    final CustomServiceEvent item;

    CustomServiceTask(ClientContext ownerContext, CustomServiceEvent event) {
        this.owner = ownerContext;
        this.item = event;
    }

    @Override
    public void run() {
        this.owner.client.customServiceCallback.onEvent(this.item);
    }
}
