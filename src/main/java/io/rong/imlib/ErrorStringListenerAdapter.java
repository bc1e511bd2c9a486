/*
 * Adapts a native string callback to a ChatRoomCallback. The string id from a successful native
 * call goes to onSuccess and an error code goes to onError, each only when the callback is
 * non-null.
 */
package io.rong.imlib;

class ErrorStringListenerAdapter implements NativeObject.StringCallback {
    final NativeClient nativeBridge;
    final NativeClient.ChatRoomCallback callback;

    ErrorStringListenerAdapter(NativeClient nativeBridge, NativeClient.ChatRoomCallback callback) {
        this.nativeBridge = nativeBridge;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeObject.StringCallback
    public void onSuccess(String id) {
        if (this.callback != null) {
            this.callback.onSuccess(id);
        }
    }

    @Override // io.rong.imlib.NativeObject.StringCallback
    public void onError(int code) {
        if (this.callback != null) {
            this.callback.onError(code);
        }
    }
}
