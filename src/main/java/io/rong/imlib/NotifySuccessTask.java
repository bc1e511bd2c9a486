/*
 * Delivers a success string to the owning StringCallbackDispatcher's listener through onResult,
 * logging the listener before the call and the string after it. A RemoteException is printed, and
 * the second log line is then skipped.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.FileLogger;

class NotifySuccessTask implements Runnable {
    NotifySuccessTask(StringCallbackDispatcher ownerDispatcher, String output) {
        this.owner = ownerDispatcher;
        this.message = output;
    }

    @Override
    public void run() {
        try {
            FileLogger.logInfo(this, "onSuccess", this.owner.listener.toString());
            this.owner.listener.onResult(this.message);
            FileLogger.logInfo(this, "onComplete", this.message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final StringCallbackDispatcher owner;
    final String message;
}
