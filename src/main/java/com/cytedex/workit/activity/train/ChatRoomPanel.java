package com.cytedex.workit.activity.train;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.UiHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The chat of a live's chat room, shared by the owner's capture screen and the viewers' player:
 * the messages of the room (chatroom_messages, one line each, the sender's name first), the input
 * (chatroom_input) and its send button (chatroom_send). Messages arrive once the screen has joined
 * the room (listen) until it leaves (stop).
 */
class ChatRoomPanel extends LinearLayout implements RongIMClient.OnReceiveMessageListener {

    private final String roomId;
    private final LinearLayout messages;
    private final ScrollView scroller;
    private final EditText input;

    ChatRoomPanel(Context context, String roomId) {
        super(context);
        this.roomId = roomId;
        setOrientation(VERTICAL);
        setBackgroundColor(0x80000000);

        scroller = new ScrollView(context);
        messages = new LinearLayout(context);
        messages.setId(R.id.chatroom_messages);
        messages.setOrientation(VERTICAL);
        scroller.addView(messages);
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setId(R.id.chatroom_input);
        input.setHint("说点什么...");
        input.setTextColor(Color.WHITE);
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setId(R.id.chatroom_send);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setPadding(30, 30, 30, 30);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** From now on the room's messages reach this panel. */
    void listen() {
        RongIMClient.setOnReceiveMessageListener(this);
    }

    void stop() {
        RongIMClient.setOnReceiveMessageListener(null);
    }

    @Override
    public boolean onReceived(final Message message, int left) {
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM
                || !roomId.equals(message.getTargetId()) || !(message.getContent() instanceof TextMessage)) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                show(message);
            }
        });
        return true;
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        content.setUserInfo(new UserInfo(String.valueOf(SPUtils.getInstance().getInt("USER_ID")),
                SPUtils.getInstance().getString("USER_NAME"), null));
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId, content,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        input.setText("");
                        show(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        UiHelper.getInstance().showToast(getContext(), "发送失败", false);
                    }
                });
    }

    private void show(Message message) {
        UserInfo sender = message.getContent().getUserInfo();
        String name = sender != null && !TextUtils.isEmpty(sender.getName()) ? sender.getName() : message.getSenderUserId();
        TextView line = new TextView(getContext());
        line.setTextColor(Color.WHITE);
        line.setText(name + ": " + ((TextMessage) message.getContent()).getContent());
        messages.addView(line);
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
