/*
 * Adapts a native result to an OperationCallback: code 0 calls onSuccess, any other code is passed
 * to onError as is; message and extra are ignored, and with a null callback nothing happens.
 */
package io.rong.imlib;

/**
 * 操作结果回调
 * Native===>Client
 */
class OperationResultForwarder implements NativeObject.NativeCallback {

    final NativeBridge bridge;
    final NativeBridge.OperationCallback callback;

    OperationResultForwarder(NativeBridge bridge, NativeBridge.OperationCallback callback) {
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
