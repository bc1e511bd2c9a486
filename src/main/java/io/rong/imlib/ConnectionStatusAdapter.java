/*
 * Receives native connection status codes and logs each one. For any status other than 0 and 33005
 * it cancels the heartbeat. It then forwards the code to the remote IConnectionStatusListener when
 * one was given. A RemoteException from that listener is printed and also logged with its
 * throwable, rather than propagated.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.FileLogger;
import io.rong.common.HeartbeatUtils;

class ConnectionStatusAdapter implements NativeClient.ConnectionStatusListener {
    final LibHandlerStub clientContext;
    final IConnectionStatusListener statusListener;

    ConnectionStatusAdapter(LibHandlerStub clientContext, IConnectionStatusListener statusListener) {
        this.clientContext = clientContext;
        this.statusListener = statusListener;
    }

    @Override // io.rong.imlib.NativeClient.ConnectionStatusListener
    public void onChanged(int code) {
        try {
            FileLogger.logDebug(clientContext, "setConnectionStatusListener : onChanged", "status:" + code);
            // Every status except 0 and 33005 stops the heartbeat
            if (code != 33005 && code != 0) {
                HeartbeatUtils.cancelHeartbeat(clientContext.context);
            }
            // The heartbeat is cancelled before the listener is called, so the cancel still
            // happens when the listener is null or throws. Example: code 33005 keeps the heartbeat
            // and still reaches the listener.
            if (statusListener != null) {
                statusListener.onChanged(code);
            }
        } catch (RemoteException err) {
            err.printStackTrace();
            FileLogger.logErrorWithThrowable(clientContext, "setConnectionStatusListener : onChanged", "RemoteException", err);
        }
    }
}
