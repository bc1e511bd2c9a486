/*
 * Delivers the count from a CountResult to the owner's integer callback. A RemoteException from
 * the callback is only printed, so a failed delivery is reported nowhere else.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ChatRoomCountSuccessTask implements Runnable {
    final ChatRoomCountCallback owner;
    final NativeBridge.CountResult result;
    ChatRoomCountSuccessTask(ChatRoomCountCallback owner, NativeBridge.CountResult result) {
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        try {
            owner.callback.onSuccess(result.getCount());
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }
}
