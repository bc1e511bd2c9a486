/*
 * Adapts a native operation result to an IOperationCallback by posting a task to the context's
 * handler. The error path posts a task carrying the code, and success posts a BaseWorkActivity
 * built from this object.
 */
package io.rong.imlib;

class WorkActivityInitTask implements NativeBridge.OperationCallback {
    final ClientContext2 context;
    final IOperationCallback callback;
    WorkActivityInitTask(ClientContext2 context, IOperationCallback callback) {
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onError(int errorCode) {
        context.handler.post(new WorkActivityAddClickListener(this, errorCode));
    }
    @Override
    public void onSuccess() {
        context.handler.post(new BaseWorkActivity(this));
    }
}
