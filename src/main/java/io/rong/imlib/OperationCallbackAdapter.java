/*
 * Adapts a native result to an OperationCallback: code 0 means success, any other code goes to
 * onError unchanged; message and extra are ignored, and a null callback turns the result into a
 * no-op.
 */
package io.rong.imlib;

/**
 * 操作结果回调
 * Native===>Client
 */
class OperationCallbackAdapter implements NativeObject.NativeCallback {

    final NativeBridge bridge;
    final NativeBridge.OperationCallback callback;

    OperationCallbackAdapter(NativeBridge bridge, NativeBridge.OperationCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message, long extra) {
        if (code == 0) {
            if (callback != null)
                callback.onSuccess();
        } else {
            if (callback != null)
                callback.onError(code);
        }
    }
}
