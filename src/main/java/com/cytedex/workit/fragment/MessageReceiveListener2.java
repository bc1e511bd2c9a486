/*
 * Reacts to every message RongIMClient delivers. It logs, refreshes the owning
 * CommunicateFragment's conversation list, logs the thumbnail URI when the content is an
 * ImageMessage, and shows a notification for the message. It returns true for every message and
 * ignores the int argument.
 */
package com.cytedex.workit.fragment;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

class MessageReceiveListener2 implements RongIMClient.OnReceiveMessageListener {
    final CommunicateFragment owner;

    MessageReceiveListener2(CommunicateFragment communicateFragment) {
        owner = communicateFragment;
    }

    @Override
    public boolean onReceived(Message message, int i) {
        Log.e(owner.tag, "接收消息的监听========");
        owner.refreshConversations();
        Object content = message.getContent();
        if (content instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) content;
            Log.e(owner.tag, "缩略路径为：" + imageMessage.getThumUri());
        }
        owner.showNotification(message);
        return true;
    }
}
