/*
 * Sends the target id and group list to the handler's joinGroupsWithCallback and leaves the result
 * to JoinGroupsWithCallbackStub. Unlike JoinGroupsTask, it passes the id without shortening it, so
 * long ids are sent whole.
 */
package io.rong.imlib;

import android.os.RemoteException;

import java.util.List;

class JoinGroupsWithCallbackTask implements Runnable {
    final IMClient client;
    final String targetId;
    final List groups;
    final IMClient.ActionCallback callback;
    JoinGroupsWithCallbackTask(IMClient client, IMClient.ActionCallback callback, String targetId, List groups) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
        this.groups = groups;
    }
    @Override
    public void run() {
        // A missing handler fails at once with IPC_DISCONNECT and sends nothing.
        if (client.handler == null) {
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            client.handler.joinGroupsWithCallback(this.targetId, this.groups, new JoinGroupsWithCallbackStub(this));
        } catch (RemoteException err) {
            // A RemoteException is reported as IPC_DISCONNECT without being printed, so the two
            // failure causes look alike to the callback.
            IMClient.CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
