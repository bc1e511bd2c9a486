/*
 * Turns a native acknowledgement into an OperationCallback result: code 0 means success, and any
 * other code goes to onError unchanged. Nothing happens when the callback is null.
 */
package io.rong.imlib;

class ResultStatusCallbackB implements NativeObject.AckCallback {
    final NativeClient nativeBridge;
    final NativeClient.OperationCallback callback;

    ResultStatusCallbackB(NativeClient nativeBridge, NativeClient.OperationCallback callback) {
        this.nativeBridge = nativeBridge;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeObject.AckCallback
    public void operationComplete(int code, String mTarget, long message) {
        if (this.callback == null) {
            return;
        }
        // Example: code 0 calls onSuccess, while code 5 calls onError(5).
        if (code == 0) {
            this.callback.onSuccess();
        } else {
            this.callback.onError(code);
        }
    }
}
