package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

/**
 * Conversation rows: name and avatar depend on the conversation type, followed by a last-message
 * preview, an unread badge and a relative time.
 */
public class ConversationAdapter extends BaseAdapter {

    private DisplayImageOptions displayOptions;
    private WorkerDao workerHelper;
    private LayoutInflater inflater;
    private ArrayList<Conversation> conversations = new ArrayList<Conversation>();

    public ConversationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        displayOptions = AppConfig.imageOptions;
        workerHelper = new WorkerDao(context);
    }

    /**
     * The cast requires the returned list to be an ArrayList. A null result keeps the current list
     * and skips the refresh.
     */
    public void loadConversations() {
        ArrayList<Conversation> rtList = (ArrayList<Conversation>) RongIMClient.getInstance().getConversationList();
        if (rtList != null) {
            this.conversations = rtList;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ConversationHolder holder = new ConversationHolder();
        // Each row is inflated fresh, so hiding the unread badge below does not carry to other
        // rows.
        view = inflater.inflate(R.layout.communicate_item, null);
        holder.avatarView = (ImageView) view.findViewById(R.id.communicate_item_imageview);
        holder.nameView = (LthjTextView) view.findViewById(R.id.communicate_item_name);
        holder.contentView = (LthjTextView) view.findViewById(R.id.communicate_item_content);
        holder.timeView = (LthjTextView) view.findViewById(R.id.communicate_item_time);
        holder.unreadView = (LthjTextView) view.findViewById(R.id.communicate_item_read);

        view.setTag(holder);
        Conversation conversation = conversations.get(position);
        String type = conversation.getConversationType().getName();
        String targetId = conversation.getTargetId();
        // Types other than "private" and "discussion" leave name and avatar at the layout
        // defaults.
        if ("private".equals(type)) {
            ArrayList<WorkerVo> workers = workerHelper.queryWorkers(targetId);

            // Name and avatar come from the first locally stored worker with this target id. With
            // no match, the row keeps the layout defaults.
            if (workers.size() != 0) {
                String nickname = workers.get(0).getName();
                conversation.setConversationTitle(nickname);
                holder.nameView.setText(nickname);
                String avatarUrl = workers.get(0).getAvatar();
                ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarView, displayOptions);
            }

        } else if ("discussion".equals(type)) {
            holder.avatarView.setImageResource(R.drawable.discussion_icon);
            // When the check fails the discussion is requested. The callback does not touch this
            // row, so its name stays at the layout default until the row is built again.
            if (org.apache.commons.lang3.StringUtils.isNotBlank(conversation.getConversationTitle())) {
                holder.nameView.setText(conversation.getConversationTitle());
            } else {
                fetchDiscussion(conversation.getTargetId());
            }

        }

        MessageContent content = conversation.getLatestMessage();
        // content is used without a null check, so every conversation listed here must carry a
        // latest message.
        UserInfo info = content.getUserInfo();

        String msgPrefix = "";
        // Only discussion rows get the sender followed by ":" before the preview; private rows
        // show the preview alone.
        if (info != null && "discussion".equals(type)) {
            msgPrefix = info.getName() + ":";
        }
        // Image shows "图片" (picture) and voice "语音" (voice). Other message types leave the preview
        // at the layout default.
        if (content instanceof TextMessage) {
            TextMessage message = (TextMessage) content;
            if (message != null) {
                holder.contentView.setText(msgPrefix + message.getContent());
            }
        } else if (content instanceof ImageMessage) {
            holder.contentView.setText(msgPrefix + "图片");
        } else if (content instanceof VoiceMessage) {
            holder.contentView.setText(msgPrefix + "语音");
        }

        // Zero hides the badge and 1 to 99 show the count. Higher counts are capped, so 150 shows
        // "99+".
        int unRead = conversation.getUnreadMessageCount();
        if (unRead != 0) {
            holder.unreadView.setText(unRead + "");
            if (unRead > 99) {
                holder.unreadView.setText("99+");
            }
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }
        // The value is concatenated into a String because timeAgoFromMillis is given text.
        String timeAgo = TimeUtil.timeAgoFromMillis(conversation.getSentTime() + "");
        holder.timeView.setText(timeAgo);
        return view;
    }

    public static class ConversationHolder {
        ImageView avatarView;
        LthjTextView nameView;
        LthjTextView contentView;
        LthjTextView timeView;
        LthjTextView unreadView;
    }

    /**
     * The result arrives in DiscussionCallback, which drops failures.
     */
    public void fetchDiscussion(String targetId) {
        RongIMClient.getInstance().getDiscussion(targetId, new DiscussionCallback(this));
    }

}
