/*
 * Relays a native public-service-profile lookup to a ListCallback. Each outcome is wrapped in a
 * task and posted to the context's handler instead of being delivered inline.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfile;

class BaseWorkDetailsActivity implements NativeBridge.ChatRoomCallback<PublicServiceProfile> {
    final ClientContext2 context;
    final ListCallback callback;
    BaseWorkDetailsActivity(ClientContext2 context, ListCallback callback) {
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onError(int code) {
        context.handler.post(new PublicServiceProfileErrorTask(this, code));
    }
    @Override
    public void onSuccess(PublicServiceProfile profile) {
        // PublicServiceProfileTask turns a null profile into a null wrap.
        context.handler.post(new PublicServiceProfileTask(this, profile));
    }
}
