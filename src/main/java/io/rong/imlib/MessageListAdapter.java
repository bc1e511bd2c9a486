/*
 * Converts a native array of message records into a list of Message objects and gives the list to
 * the bridge callback. Errors pass through as their raw code.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

class MessageListAdapter implements NativeObject.MessagesCallback {
    final NativeBridge owner;
    final NativeBridge.ChatRoomCallback callback;
    MessageListAdapter(NativeBridge owner, NativeBridge.ChatRoomCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onSuccess(NativeObject.MessageInfo[] messages) {
        List arr = new ArrayList();
        // A null or empty array yields an empty list, so success is still reported with no
        // messages.
        if (messages != null && messages.length > 0) {
            for (NativeObject.MessageInfo info : messages) {
                Message msg = new Message(info);
                // Content is parsed from each record's object name and raw content, with the new
                // Message passed in, then set back onto that Message. List order follows the
                // array.
                msg.setContent(NativeBridge.parseMessageContent(info.getObjectName(), info.getContent(), msg));
                arr.add(msg);
            }
        }
        callback.onSuccess(arr);
    }
    @Override
    public void onError(int code) {
        callback.onError(code);
    }
}
