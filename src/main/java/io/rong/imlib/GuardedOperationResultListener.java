/*
 * Maps a native result to an OperationCallback: errorCode 0 means success and any other value goes
 * to onError. The message and value arguments are ignored, and a null callback ignores the result.
 */
package io.rong.imlib;

class GuardedOperationResultListener implements NativeObject.ResultListener {
    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;
    GuardedOperationResultListener(NativeBridge owner, NativeBridge.OperationCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onResult(int errorCode, String message, long value) {
        if (callback == null) return;
        if (errorCode == 0) {
            callback.onSuccess();
        } else {
            callback.onError(errorCode);
        }
    }
}
