/*
 * Maps a native result to an OperationCallback, treating errorCode 0 as success and passing any
 * other code to onError. The message and value arguments are not used, and a null callback ignores
 * the result.
 */
package io.rong.imlib;

class NullSafeOperationResultListener implements NativeObject.ResultListener {
    final NativeBridge owner;
    final NativeBridge.OperationCallback callback;
    NullSafeOperationResultListener(NativeBridge owner, NativeBridge.OperationCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onResult(int errorCode, String message, long value) {
        if (callback != null) {
            if (errorCode == 0) {
                callback.onSuccess();
            } else {
                callback.onError(errorCode);
            }
        }
    }
}
