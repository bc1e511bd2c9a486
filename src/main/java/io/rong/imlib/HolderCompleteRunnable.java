/*
 * Runnable that calls onComplete on the remote callback held by a RemoteCallbackHolder; a
 * RemoteException from that call is printed and swallowed so it never escapes to the running
 * thread.
 */
package io.rong.imlib;

import android.os.RemoteException;

/**
 * 说明: 通知远端回调完成
 */
class HolderCompleteRunnable implements Runnable {

    final RemoteCallbackHolder holder;

    HolderCompleteRunnable(RemoteCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            holder.callback.onComplete();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
