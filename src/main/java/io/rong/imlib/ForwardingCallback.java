/*
 * Binder callback that ConversationCallTask registers for metadata events. Each event (location,
 * participant joined or left, status change, error) is posted to IMClient.mainHandler as its own
 * Runnable. The ConversationMetaCallback therefore runs on that handler's thread, not on the
 * thread that delivered the event. Events are dropped when the task's callback is null.
 */
package io.rong.imlib;

class ForwardingCallback extends MetaCallback.Stub {
    final ConversationCallTask owner;

    ForwardingCallback(ConversationCallTask owner) {
        this.owner = owner;
    }

    @Override // io.rong.imlib.MetaCallback
    public void onLocationReceived(double lat, double lng, String address) {
        if (this.owner.callback != null) {
            // The null check runs here, at delivery time, so the event is posted only when a
            // callback exists.
            IMClient.mainHandler.post(new LocationReceivedRunnable(this, lat, lng, address));
        }
    }

    @Override // io.rong.imlib.MetaCallback
    public void onParticipantJoined(String data) {
        if (this.owner.callback != null) {
            IMClient.mainHandler.post(new ParticipantJoinedRunnable(this, data));
        }
    }

    @Override // io.rong.imlib.MetaCallback
    public void onStatusChanged(int result) {
        if (this.owner.callback != null) {
            IMClient.mainHandler.post(new StatusChangedRunnable(this, result));
        }
    }

    @Override // io.rong.imlib.MetaCallback
    public void onError(int code) {
        if (this.owner.callback != null) {
            // Errors take the same posting path as the other events, so the handler runs them in
            // the order they were posted.
            IMClient.mainHandler.post(new LocationErrorRunnable(this, code));
        }
    }

    @Override // io.rong.imlib.MetaCallback
    public void onParticipantLeft(String val) {
        if (this.owner.callback != null) {
            IMClient.mainHandler.post(new ParticipantLeftRunnable(this, val));
        }
    }
}
