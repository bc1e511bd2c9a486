/*
 * Relays native error codes to NativeBridge.globalErrorCallback when one is set; the message text
 * is dropped.
 */
package io.rong.imlib;

final class ErrorListenerAdapter implements NativeObject.ErrorListener {

    @Override
    public void onError(int code, String message) {
        if (NativeBridge.globalErrorCallback != null) {
            NativeBridge.globalErrorCallback.handleError(code);
        }
    }
}
