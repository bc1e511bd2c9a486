/*
 * Starts a remote discussion lookup for one target id and routes the answer through
 * GetDiscussionStub. A missing handler and a RemoteException from the call both report
 * IPC_DISCONNECT. A null callback turns those reports into no-ops, though the remote call is still
 * made.
 */
package io.rong.imlib;

import android.os.RemoteException;

class GetDiscussionTask implements Runnable {
    final IMClient client;
    final String targetId;
    final IMClient.ResultCallback callback;
    GetDiscussionTask(IMClient client, IMClient.ResultCallback callback, String targetId) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
    }
    @Override
    public void run() {
        try {
            if (client.handler == null) {
                if (this.callback != null) {
                    this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
                }
                return;
            }
            client.handler.getDiscussion(this.targetId, new GetDiscussionStub(this));
        } catch (RemoteException err) {
            err.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
