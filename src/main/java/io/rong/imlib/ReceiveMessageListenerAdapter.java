/*
 * Forwards each message received from the native layer to a remote OnReceiveMessageListener over
 * Binder, together with its int left argument, after writing a debug log line.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.FileLogger;
import io.rong.imlib.model.Message;

class ReceiveMessageListenerAdapter implements NativeClient.MessageListener {
    final LibHandlerStub clientContext;
    final OnReceiveMessageListener listener;

    ReceiveMessageListenerAdapter(LibHandlerStub clientContext, OnReceiveMessageListener listener) {
        this.clientContext = clientContext;
        this.listener = listener;
    }

    @Override // io.rong.imlib.NativeClient.MessageListener
    public void onReceived(Message message, int left) {
        try {
            FileLogger.logDebug(this, "LibHandlerStub", "------OnReceiveMessageListener--------onReceived-------");
            // The boolean the listener returns is dropped, and a RemoteException is printed
            // without reaching the native caller.
            listener.onReceived(message, left);
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }
}
