/*
 * Bridges a native progress-reporting call to a ProgressListener. Error, progress and success each
 * become a task posted to the owner's mainHandler, so the listener is called on that handler's
 * thread in posting order.
 */
package io.rong.imlib;

class StringCallbackDispatcher implements NativeBridge.ProgressCallback<String> {
    StringCallbackDispatcher(ClientContext2 ownerContext, ProgressListener result) {
        this.owner = ownerContext;
        this.listener = result;
    }

    @Override
    public void onError(int code) {
        this.owner.mainHandler.post(new ClientFailureTask(this, code));
    }

    @Override
    public void onProgress(int progress) {
        this.owner.mainHandler.post(new ProgressNotifyTask(this, progress));
    }

    @Override
    public void onSuccess(String message) {
        this.owner.mainHandler.post(new NotifySuccessTask(this, message));
    }

    final ClientContext2 owner;
    final ProgressListener listener;
}
