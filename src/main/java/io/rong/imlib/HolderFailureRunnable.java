/*
 * Runnable that delivers a stored error code to the holder's remote callback through onFailure,
 * printing and swallowing any RemoteException so the running thread is not affected.
 */
package io.rong.imlib;

import android.os.RemoteException;

/**
 * 通讯失败任务
 */
class HolderFailureRunnable implements Runnable {

    final RemoteCallbackHolder holder;
    final int errorCode;

    HolderFailureRunnable(RemoteCallbackHolder holder, int errorCode) {
        this.holder = holder;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        try {
            holder.callback.onFailure(errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
