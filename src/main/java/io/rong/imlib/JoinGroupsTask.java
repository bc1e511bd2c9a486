/*
 * Sends a joinGroups request for a group id and a list of groups through the client's handler.
 * JoinGroupsStub returns the resulting discussion id to the GroupCallback. A missing handler and a
 * RemoteException both report IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.List;

class JoinGroupsTask implements Runnable {
    final IMClient client;
    final String groupId;
    final List groups;
    final IMClient.GroupCallback callback;
    JoinGroupsTask(IMClient client, IMClient.GroupCallback callback, String groupId, List groups) {
        this.client = client;
        this.callback = callback;
        this.groupId = groupId;
        this.groups = groups;
    }
    @Override
    public void run() {
        // With no handler nothing is sent and the callback, if any, is told IPC_DISCONNECT at
        // once.
        if (client.handler == null) {
            IMClient.ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            // Values longer than 40 characters are cut to 39.
            String truncatedGroupId = this.groupId;
            // For example, a 45-character id is sent as its first 39 characters and a 40-character
            // id is sent unchanged. A null or empty id skips the length check and is sent as is.
            if (!TextUtils.isEmpty(this.groupId) && this.groupId.length() > 40) {
                truncatedGroupId = this.groupId.substring(0, 39);
            }
            client.handler.joinGroups(truncatedGroupId, this.groups, new JoinGroupsStub(this));
        } catch (RemoteException err) {
            // The exception is not printed on this path; it is reported only as IPC_DISCONNECT.
            IMClient.ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onError(IMClient.ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
