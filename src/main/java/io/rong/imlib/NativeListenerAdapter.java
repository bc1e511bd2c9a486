/*
 * Passes native string results and errors straight to a NativeBridge.NativeListener, keeping both
 * the result string and its accompanying code unchanged. Nothing is posted or converted.
 */
package io.rong.imlib;

class NativeListenerAdapter implements NativeObject.StringCallback {
    final NativeBridge owner;
    final NativeBridge.NativeListener listener;
    NativeListenerAdapter(NativeBridge owner, NativeBridge.NativeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    @Override
    public void onError(int code) {
        listener.onError(code);
    }
    @Override
    public void onSuccess(String result, int code) {
        listener.onSuccess(result, code);
    }
}
