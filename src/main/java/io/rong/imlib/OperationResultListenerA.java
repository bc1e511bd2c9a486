/*
 * Maps a native result to an OperationCallback: errorCode 0 calls onSuccess, any other code goes
 * to onError unchanged, and the message and value arguments are ignored.
 */
package io.rong.imlib;

class OperationResultListenerA implements NativeObject.ResultListener {
    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;
    OperationResultListenerA(NativeBridge owner, NativeBridge.OperationCallback callback) {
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
