/*
 * Reports a customer service error to the client's customServiceCallback, then clears that
 * callback.
 */
package io.rong.imlib;

import android.text.TextUtils;

class CustomServiceErrorTask implements Runnable {
    CustomServiceErrorTask(ClientContext ownerContext, int code, String revealed, String secret) {
        this.owner = ownerContext;
        this.code = code;
        this.message = revealed;
        this.fallback = secret;
    }

    @Override
    public void run() {
        // A null or empty message falls back to the second string; for example, message "" with
        // fallback "x" reports "x".
        this.owner.client.customServiceCallback.onError(this.code, TextUtils.isEmpty(this.message) ? this.fallback : this.message);
        // After clearing, the mode-change tasks, which check for null, deliver nothing.
        this.owner.client.customServiceCallback = null;
    }

    final ClientContext owner;
    final int code;
    final String message;
    final String fallback;
}
