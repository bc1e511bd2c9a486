/*
 * Maps a native result to an OperationCallback: errorCode 0 calls onSuccess, any other code
 * reaches onError unchanged, and the message and value arguments are not used.
 */
package io.rong.imlib;

class OperationResultListenerB implements NativeObject.ResultListener {
    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;
    OperationResultListenerB(NativeBridge owner, NativeBridge.OperationCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onResult(int errorCode, String message, long value) {
        if (errorCode == 0) {
            callback.onSuccess();
        } else {
            callback.onError(errorCode);
        }
    }
}
