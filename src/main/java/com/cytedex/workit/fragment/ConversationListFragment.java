package com.cytedex.workit.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.ConversationActivity_;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.model.Group;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.PinnedHeaderExpandableListView;
import com.cytedex.workit.view.StickyLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.androidannotations.annotations.AfterViews;

import java.util.ArrayList;

/**
 * 消息界面
 */
@org.androidannotations.annotations.EFragment(R.layout.pinnedheader)
public class ConversationListFragment extends Fragment implements PinnedHeaderExpandableListView.HeaderUpdateListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        StickyLayout.OnGiveUpTouchEventListener, io.rong.imkit.RongIM.UserInfoProvider {

    @org.androidannotations.annotations.ViewById(R.id.sticky_layout)
    StickyLayout stickyLayout;

    private WorkerDao workerCache;

    @org.androidannotations.annotations.ViewById(R.id.expandablelist)
    PinnedHeaderExpandableListView expandableListView;

    /**
     * Replaced as a whole on each reload. It is never null once loadConversations has run, because
     * a null result becomes an empty list.
     */
    ArrayList<Conversation> conversations;

    ConversationListAdapter adapter;

    /**
     * Holds exactly one group, and every conversation is a child of it.
     */
    private ArrayList<com.cytedex.workit.model.Group> groups;

    /**
     * Holds the views of one conversation row.
     */
    public static class ConversationViewHolder {
        ImageView avatarView;

        LthjTextView nameView;

        LthjTextView contentView;

        LthjTextView timeView;

        LthjTextView readView;
    }

    //更新表头
    @Override
    public void bindHeader(View headerView, int position) {
        // position is a group index. With a single group the header always reads "group-0".
        com.cytedex.workit.model.Group firstVisibleGroup = (com.cytedex.workit.model.Group) adapter.getGroup(position);
        TextView headerTextView = (TextView) headerView.findViewById(R.id.group);
        headerTextView.setText(firstVisibleGroup.getTitle());
    }

    //创建表头
    @Override
    public View createHeaderView() {
        // Inflated with no parent, so the XML layout params are dropped and must be set here; the
        // pinned header spans the full list width.
        ViewGroup gl = (ViewGroup) (getActivity().getLayoutInflater()
                .inflate(R.layout.group, null));
        gl.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        return gl;
    }

    /**
     * Builds the single group and takes a snapshot of the conversations. The adapter reads both,
     * so this must run before the adapter is created.
     */
    void loadConversations() {


        // 分组
        groups = new ArrayList<>();
        // Runs once, giving one group titled "group-0".
        for (int i = 0; i < 1; i++) {
            com.cytedex.workit.model.Group group = new com.cytedex.workit.model.Group();
            group.setTitle("group-" + i);
            groups.add(group);
        }

        // 会话
        conversations = (ArrayList<Conversation>) RongIMClient.getInstance()
                .getConversationList();
        if (conversations == null) {
            conversations = new ArrayList<>();
        }
    }

    /**
     * Order matters. workerCache and the data must exist before the adapter draws rows. The
     * adapter must be set before groups can be expanded. The receive listener refreshes the
     * adapter, so it is registered last.
     */
    @AfterViews
    void setupViews() {
        workerCache = new WorkerDao(getActivity());
        // 加载分组数据
        loadConversations();
        adapter = new ConversationListAdapter(getActivity());
        expandableListView.setAdapter(adapter);

        // 展开所有group
        int count = expandableListView.getCount();
        // With every group collapsed, getCount equals the group count, so this expands the one
        // group.
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }

        expandableListView.setOnHeaderUpdateListener(this);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupClickListener(this);
        stickyLayout.setOnGiveUpTouchEventListener(this);

        io.rong.imkit.RongIM.setUserInfoProvider(this, true);
        io.rong.imkit.RongIM.getInstance();

        io.rong.imkit.RongIM.setOnReceiveMessageListener(new MessageReceiveListener(this));
    }


    class GroupViewHolder {

        TextView titleView;

        ImageView groupImageView;
    }

    /**
     * Every group reports the same full conversation list, so child lookups ignore groupPosition.
     */
    class ConversationListAdapter extends BaseExpandableListAdapter {

        private LayoutInflater inflater;
        private Context context;


        public ConversationListAdapter(Context context) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        // 会话刷新
        public void refreshConversations() {
            conversations = (ArrayList<Conversation>) RongIMClient.getInstance()
                    .getConversationList();
            if (conversations == null) {
                conversations = new ArrayList<>();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return conversations.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused, so state such as
            // a hidden unread badge never carries over to another row.
            ConversationViewHolder holder = new ConversationViewHolder();
            View entryView = inflater.inflate(R.layout.communicate_item, null);
            holder.avatarView = (ImageView) entryView.findViewById(R.id.communicate_item_imageview);
            holder.nameView = (LthjTextView) entryView.findViewById(R.id.communicate_item_name);
            holder.contentView = (LthjTextView) entryView.findViewById(R.id.communicate_item_content);
            holder.timeView = (LthjTextView) entryView.findViewById(R.id.communicate_item_time);
            holder.readView = (LthjTextView) entryView.findViewById(R.id.communicate_item_read);
            entryView.setTag(holder);
            Conversation conversation = conversations.get(childPosition);

            MessageContent messageContent = conversation.getLatestMessage();
            // Only text, image and voice messages set a preview. Other types keep the layout's
            // default content text.
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                if (textMessage != null) {
                    holder.contentView.setText(textMessage.getContent());
                }
            } else if (messageContent instanceof ImageMessage) {
                holder.contentView.setText("图片");
            } else if (messageContent instanceof VoiceMessage) {
                holder.contentView.setText("语音");
            }
            final String targetId = conversation.getTargetId();
            // Name and avatar come from the local worker cache keyed by target id. With no match,
            // both keep their layout defaults.
            ArrayList<WorkerVo> queryWorkers = workerCache.queryWorkers(targetId);
            if (queryWorkers.size() != 0) {
                String name = queryWorkers.get(0).getName();
                // The cached name is also written onto the conversation object itself.
                conversation.setConversationTitle(name);
                holder.nameView.setText(name);
                String avatar = queryWorkers.get(0).getAvatar();
                ImageLoader.getInstance().displayImage(avatar, holder.avatarView);
            }

            // 0 hides the badge, 1 to 99 shows the number, and anything higher shows "99+" (e.g.
            // 150 gives "99+").
            int unreadCount = conversation.getUnreadMessageCount();
            if (unreadCount != 0) {
                holder.readView.setText("" + unreadCount);
                if (unreadCount > 99) {
                    holder.readView.setText("99+");
                }
            } else {
                holder.readView.setVisibility(View.GONE);
            }
            //时间
            String str = TimeUtil.timeAgoFromMillis(String.valueOf(conversation.getSentTime()));
            holder.timeView.setText(str);

            return entryView;

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return conversations.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            GroupViewHolder holder;
            // Group rows are recycled, and their holder is kept in the view tag.
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.group, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.group);
                holder.groupImageView = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            com.cytedex.workit.model.Group group = (com.cytedex.workit.model.Group) getGroup(groupPosition);
            holder.titleView.setText(group.getTitle());
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    // 列表已滚到顶部时交出触摸事件
    @Override
    public boolean giveUpTouchEvent(MotionEvent ev) {
        // True only when the first adapter item is attached and its top is not above the list's
        // top. An empty list has no child 0, so it returns false.
        return expandableListView.getFirstVisiblePosition() == 0
                && expandableListView.getChildAt(0) != null
                && expandableListView.getChildAt(0).getTop() >= 0;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Looks the child up in group 0, since there is only one group. Conversation type and
        // target id open the chat screen.
        Conversation conversation = (Conversation) adapter.getChild(0, childPosition);
        String targetId = conversation.getTargetId();
        ConversationActivity_.builder(getContext()).conversationType(conversation.getSenderUserName()).targetId(targetId).start();
        // Returns false, so the click is not consumed.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returns false, so the list keeps its default expand and collapse handling on group taps.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        System.out.println("===============PinnedHeaderLvFragment=onResume");
        // Reloads on every resume, so previews and unread counts match changes made while the
        // fragment was hidden.
        adapter.refreshConversations();
    }

    @Override
    public UserInfo getUserInfo(String targetId) {
        System.out.println("=========getUserInfo");

        return  null;

    }
}
