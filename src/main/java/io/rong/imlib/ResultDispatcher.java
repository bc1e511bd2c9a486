/*
 * Adapts NativeBridge.OperationCallback to a binder IOperationCallback by posting each outcome to
 * the owner's mainHandler. The IOperationCallback therefore runs on that handler's thread rather
 * than on the caller's.
 */
package io.rong.imlib;

class ResultDispatcher implements NativeBridge.OperationCallback {
    ResultDispatcher(ClientContext2 ownerContext2, IOperationCallback result) {
        this.owner = ownerContext2;
        this.callback = result;
    }

    @Override
    public void onError(int code) {
        this.owner.mainHandler.post(new ErrorRelayTask(this, code));
    }

    @Override
    public void onSuccess() {
        this.owner.mainHandler.post(new SuccessTask(this));
    }

    final ClientContext2 owner;
    final IOperationCallback callback;
}
