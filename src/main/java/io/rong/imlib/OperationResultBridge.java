/*
 * Routes a native operation result to NativeBridge.OperationCallback. Zero becomes onSuccess and
 * every nonzero code becomes onError with that code; the message and id are unused, and nothing
 * happens without a callback.
 */
package io.rong.imlib;

class OperationResultBridge implements NativeObject.OperationResultCallback {

    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;

    OperationResultBridge(NativeBridge ownerBridge, NativeBridge.OperationCallback result) {
        this.owner = ownerBridge;
        this.callback = result;
    }

    @Override
    public void onComplete(int code, String message, long operationId) {
        if (this.callback == null) {
            return;
        }
        if (code == 0) {
            this.callback.onSuccess();
        } else {
            this.callback.onError(code);
        }
    }
}
