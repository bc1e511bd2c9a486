/*
 * Moves native operation results onto the LibHandlerStub's handler. Success posts a
 * HandlerSuccessRunnable, and failure posts a HandlerFailureRunnable with the error code. Each
 * runnable is constructed with this object, which holds the remote IOperationCallback.
 */
package io.rong.imlib;

class HandlerResultCallback implements NativeClient.OperationCallback {
    final LibHandlerStub clientContext;
    final IOperationCallback callback;

    HandlerResultCallback(LibHandlerStub clientContext, IOperationCallback callback) {
        this.clientContext = clientContext;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeClient.OperationCallback
    public void onSuccess() {
        clientContext.handler.post(new HandlerSuccessRunnable(this));
    }

    @Override // io.rong.imlib.NativeClient.OperationCallback
    public void onError(int err) {
        clientContext.handler.post(new HandlerFailureRunnable(this, err));
    }
}
