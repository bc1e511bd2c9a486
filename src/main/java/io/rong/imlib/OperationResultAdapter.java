/*
 * Maps a native operation result onto NativeBridge.OperationCallback: code 0 calls onSuccess and
 * any other code calls onError with that code. The message and operation id are ignored, and a
 * null callback drops the result.
 */
package io.rong.imlib;

class OperationResultAdapter implements NativeObject.OperationResultCallback {

    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;

    OperationResultAdapter(NativeBridge ownerBridge, NativeBridge.OperationCallback result) {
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
