/*
 * Turns a native completion into an OperationCallback outcome: errorCode 0 calls onSuccess, any
 * other value calls onError with it. The description and token are ignored, and each branch checks
 * for a null callback.
 */
package io.rong.imlib;

class OperationResultHandler implements NativeObject.OperationResultCallback {
    OperationResultHandler(NativeBridge bridge, NativeBridge.OperationCallback callback2) {
        this.owner = bridge;
        this.callback = callback2;
    }

    @Override
    public void onComplete(int errorCode, String description, long token) {
        if (errorCode == 0) {
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        } else if (this.callback != null) {
            this.callback.onError(errorCode);
        }
    }

    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;
}
