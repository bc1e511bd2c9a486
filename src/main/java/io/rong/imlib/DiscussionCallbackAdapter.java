/*
 * Converts native discussion info into a Discussion model before passing it to the bridge's
 * generic callback, and passes error codes through unchanged. A null callback makes both paths
 * no-ops.
 */
package io.rong.imlib;

import io.rong.imlib.model.Discussion;

class DiscussionCallbackAdapter implements NativeObject.DiscussionCallback {
    final NativeBridge owner;
    final NativeBridge.ChatRoomCallback callback;
    DiscussionCallbackAdapter(NativeBridge owner, NativeBridge.ChatRoomCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onSuccess(NativeObject.DiscussionInfo info) {
        if (callback != null) {
            // A new Discussion is built on each success; the native info object itself is not
            // passed on.
            callback.onSuccess(new Discussion(info));
        }
    }
    @Override
    public void onError(int code) {
        if (callback != null) {
            callback.onError(code);
        }
    }
}
