/*
 * Reports an initialisation failure to the client's initCallback when connecting fails, with the
 * error code's int value and a localised message. The callback is cleared afterwards, so later
 * errors do nothing. Success is ignored.
 */
package io.rong.imlib;

import android.content.res.Resources;

class InitFailedCallback extends IMClient.ConnectCallback {
    final IMClient client;

    InitFailedCallback(IMClient client) {
        this.client = client;
    }

    @Override // io.rong.imlib.IMClient.ConnectCallback
    public void onComplete(Integer integer) {
    }

    @Override // io.rong.imlib.IMClient.ConnectCallback
    public void onError(Integer integer, IMClient.ErrorCode errorCode) {
        // Clearing initCallback below makes this report happen at most once per assigned callback.
        if (this.client.initCallback != null) {
            Resources resources = this.client.context.getResources();
            // getIdentifier resolves the rc_init_failed string by name at runtime in the app's
            // package. If it is absent, the id is 0 and getString throws.
            String error = resources.getString(resources.getIdentifier("rc_init_failed", "string", this.client.context.getPackageName()));
            this.client.initCallback.onError(errorCode.getValue(), error);
            this.client.initCallback = null;
        }
    }
}
