/*
 * Moves native operation results onto the LibHandlerStub's handler. onError posts a
 * FailureRunnable with the code and onSuccess posts a CompleteRunnable. Both runnables read this
 * adapter's callback field to reach the remote IOperationCallback.
 */
package io.rong.imlib;

class ResultCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub clientContext;
    final IOperationCallback callback;

    ResultCallbackAdapter(LibHandlerStub clientContext, IOperationCallback callback) {
        this.clientContext = clientContext;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeClient.OperationCallback
    public void onError(int err) {
        clientContext.handler.post(new FailureRunnable(this, err));
    }

    @Override // io.rong.imlib.NativeClient.OperationCallback
    public void onSuccess() {
        clientContext.handler.post(new CompleteRunnable(this));
    }
}
