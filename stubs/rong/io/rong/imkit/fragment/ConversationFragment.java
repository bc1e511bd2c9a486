// A plain stand-in for the RongCloud IM SDK (IMKit 2.x), written from the app's calls.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation screen of the uri rong://package/conversation/{type}?targetId={id}: the
 * messages of that conversation, oldest first, each under its sender's name, and a text box with a
 * send button. Clicks on a name or a message go to RongIM's ConversationBehaviorListener.
 */
public class ConversationFragment extends UriFragment {

    private Conversation.ConversationType conversationType;

    private String targetId;

    private final List<Message> messages = new ArrayList<Message>();

    private MessageAdapter adapter;

    private EditText input;

    /**
     * The screen is built in code with only a message list, a text box and a send button, whereas
     * the IMKit screen also offers voice, emoji and plugin input.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUri() != null) {
            initFragment(getUri());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Names may have come into the user cache while the screen was away.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the history loaded here and this screen's own sent texts are ever listed. Messages that
     * others send later are not added, while the IMKit screen shows incoming messages as they
     * arrive.
     */
    @Override
    protected void initFragment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        conversationType = segments.size() > 1 ? Conversation.ConversationType.fromName(segments.get(1)) : null;
        targetId = uri.getQueryParameter("targetId");
        messages.clear();
        adapter.notifyDataSetChanged();
        if (conversationType == null || targetId == null) {
            return;
        }
        final Conversation.ConversationType loadedType = conversationType;
        final String loadedTarget = targetId;
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> history) {
                if (getView() == null || loadedType != conversationType || !loadedTarget.equals(targetId)) {
                    return;
                }
                messages.clear();
                messages.addAll(history);
                adapter.notifyDataSetChanged();
                // What the screen shows is read.
                RongIMClient.getInstance().clearMessagesUnreadStatus(loadedType, loadedTarget, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void sendText() {
        final String text = input.getText().toString().trim();
        if (text.length() == 0 || conversationType == null || targetId == null) {
            return;
        }
        RongIM.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (getView() == null) {
                    return;
                }
                messages.add(message);
                adapter.notifyDataSetChanged();
                input.setText("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The text stays in the box, unsent.
            }
        });
    }

    /** The cached user info of the sender, else the one the message carries, else just the id. */
    private static UserInfo senderOf(Message message) {
        UserInfo user = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        if (user == null) {
            user = message.getContent().getUserInfo();
        }
        return user != null ? user : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
    }

    /**
     * Images and voice messages appear only as a bracketed label, and other kinds appear as blank
     * text. IMKit renders each kind with its own item view.
     */
    private static String describe(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof ImageMessage) {
            return "[图片]";
        }
        if (content instanceof VoiceMessage) {
            return "[语音]";
        }
        return "";
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = getItem(position);
            final UserInfo sender = senderOf(message);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // The sender is shown only as a name, with no portrait image. A click on the name
            // stands in for the portrait click that IMKit reports, and its return value is
            // ignored.
            TextView name = new TextView(context);
            name.setText(sender.getName());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(context, conversationType, sender);
                    }
                }
            });
            name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                    return listener != null && listener.onUserPortraitLongClick(context, conversationType, sender);
                }
            });
            TextView body = new TextView(context);
            body.setText(describe(message.getContent()));
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                    if (listener != null) {
                        listener.onMessageClick(context, v, message);
                    }
                }
            });
            body.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                    return listener != null && listener.onMessageLongClick(context, v, message);
                }
            });
            row.addView(name);
            row.addView(body);
            return row;
        }
    }
}
