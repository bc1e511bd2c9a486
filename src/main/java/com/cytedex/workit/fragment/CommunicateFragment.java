/*
 * Shows the instant-messaging conversation list and keeps it current. setupViews builds the
 * adapter and registers a message listener with ImKit, onResume and refreshConversations reload
 * the list, and onDestroy unregisters the listener. isForeground is set in onResume and cleared in
 * onPause, and it decides whether showNotification posts a system notification. A long press opens
 * a popup whose delete and clear buttons get listener objects holding the conversation;
 * clearConversation and removeConversation then call RongIMClient off the main thread, with
 * callbacks built on this fragment. Opening a private chat also refreshes the peer's cached name
 * and avatar in the background.
 */
package com.cytedex.workit.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.discussion.MailActivity_;
import com.cytedex.workit.activity.other.ConversationActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.adapter.ConversationAdapter;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.model.Banner;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;

import im.kit.core.ImKit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;

/**
 * 沟通fragment
 */
@EFragment(R.layout.communicate)
public class CommunicateFragment extends BaseFragment implements AdapterView.OnItemLongClickListener,
        PopupWindow.OnDismissListener {

    String tag = "CommunicateFragment";
    @ViewById(R.id.communicateListView)
    ListView conversationListView;
    public ConversationAdapter conversationAdapter;

    /**
     * Boxed flag that stays null until onResume first runs; it is true between onResume and
     * onPause.
     */
    private Boolean isForeground;
    /**
     * Local worker store; provideUserInfo writes fetched names and avatars into it.
     */
    private WorkerDao conversationNotifier;

    @ViewById(R.id.me_title)
    RelativeLayout titleLayout;

    /**
     * Assigned only in setupViews; onResume and onDestroy cancel every notification the app has
     * posted through it.
     */
    NotificationManager notificationManager;


    @AfterViews
    void setupViews() {

        adjustTitleHeight();
        //通知栏通知
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        conversationAdapter = new ConversationAdapter(getActivity());
        conversationListView.setAdapter(conversationAdapter);
        // Shows the R.id.empty view in place of the list whenever the adapter has no rows.
        conversationListView.setEmptyView(getView().findViewById(R.id.empty));
        conversationListView.setOnItemLongClickListener(this);
        conversationNotifier = new WorkerDao(getActivity());
        conversationAdapter.loadConversations();

        // ImKit keeps this listener until onDestroy sets it back to null.
        ImKit.getInstance().setOnReceiveMessageListener(new MessageReceiveListener2(this));
    }

    /**
     * Extends the title bar by the status bar height and pads its top by the same amount, so the
     * 40dp content sits below the status bar. Example: a 24px status bar at density 2 gives 80 +
     * 24 = 104px height and 24px top padding.
     */
    public void adjustTitleHeight() {
        int statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F) + statusBarHeight;
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @Click(R.id.work_mail_linearLayout)
    void openMail() {
        MailActivity_.createBuilder(this).start();
    }

    /**
     * Returns without opening when the target id or type is missing, and a null title becomes
     * empty. Private chats keep that title and also refresh the peer's user info. Every other type
     * replaces the title with conversation.getConversationTitle().
     */
    @ItemClick(R.id.communicateListView)
    void openConversation(Conversation conversation) {
        String targetId = conversation.getTargetId();
        String title = conversation.getSenderUserName();
        String conversationType = conversation.getConversationType().getName();
        if (targetId == null || conversationType == null) {
            return;
        }
        if (title == null) {
            title = "";
        }
        if ("private".equals(conversationType)) {
            // provideUserInfo is @Background, so it returns at once and the activity below starts
            // before the user info request finishes.
            provideUserInfo(conversation.getTargetId());
        } else {
            title = conversation.getConversationTitle();
        }
        ConversationActivity_.builder(this).name(title)
                .targetId(targetId)
                .type(conversationType)
                .start();
    }

    @UiThread
    void refreshConversations() {
        conversationAdapter.loadConversations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("========onDestroy=");
        // Clearing the listener stops ImKit from delivering messages to a destroyed fragment.
        ImKit.getInstance().setOnReceiveMessageListener(null);
        // Null check because the manager is only assigned in setupViews.
        if(notificationManager!=null){
            notificationManager.cancelAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前界面不在onpause时
        notificationManager.cancelAll();
        isForeground=true;
        // Reloading on every resume picks up changes made while the fragment was paused.
        conversationAdapter.loadConversations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on showNotification posts notifications instead of returning early.
        isForeground=false;
    }

    /**
     * Builds a notification from a text or image message, with the sender's name as title; tapping
     * it opens MainActivity_.
     */
    public void showNotification(Message message) {
        //未后台（onPause）之前不显示提醒通知
        if(isForeground) {
            return;
        }

        // Both stay empty for content that is neither a text nor an image message.
        String messageGanerate = "";
        String messageContent = "";
        if (message.getContent() instanceof TextMessage) {
            messageGanerate = message.getContent().getUserInfo().getName();
            TextMessage textMessage = (TextMessage) message.getContent();
            messageContent = textMessage.getContent().toString();
        } else if (message.getContent() instanceof ImageMessage) {
            messageGanerate = message.getContent().getUserInfo().getName();
            // Image messages show a fixed label instead of message text.
            messageContent = "图片";
        }

        Notification.Builder builder = new Notification.Builder(getActivity());
        Intent notificationIntent = new Intent(getActivity(), MainActivity_.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, updating it for each
        // new notification rather than creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // 设置状态栏中的小图片，尺寸一般建议在24×24， 这个图片同样也是在下拉状态栏中所显示，如果在那边不显示尺寸偏大就必须得设置大图片了。
        // 这里如果不设置largeIcon的话， 默认会使用这张图片
        builder.setSmallIcon(R.drawable.app_icon_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon));

        // 设置通知时间
        builder.setWhen(System.currentTimeMillis());
        // 设置自动取消通知，当用户点击后取消该通知
        builder.setAutoCancel(true);

        // 设置标题
        builder.setContentTitle(messageGanerate);
        // 设置大的内容
        builder.setContentText(messageContent);
        // 如果不设置一定得消息，鬼知道通知的时候是一个什么几把东西，难道显示一个空白吗
        builder.setTicker("状态栏上显示");

        //显示条与正在实时的通知类似
        builder.setOngoing(true);
        builder.setSound(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "5"));
        // Vibration pattern: wait 2000ms, vibrate 1000ms, then pause 4000ms.
        builder.setVibrate(new long[]{2000, 1000, 4000});
        Notification notification = builder.build();
        // Plain assignment replaces every flag the builder set, leaving FLAG_AUTO_CANCEL as the
        // only one.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 0为该通知的编号
        final int NOTIFY_ID = 0;
        // Reusing the same id makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Plays the default notification sound once through a new MediaPlayer; prepare() loads
     * synchronously, and any of the declared exceptions propagate to the caller.
     */
    private void playRingtone(Context context) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        Uri defRintoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mMediaPlayer.setDataSource(context, defRintoneUri);
        mMediaPlayer.prepare();
        mMediaPlayer.start();
    }

    /**
     * 根据用户id查询用户信息
     */
    @Background
    void provideUserInfo(String id) {
        // The service call returns its result directly, so it blocks, which is why this method
        // runs in the background. A target id that is not a decimal long makes Long.parseLong
        // throw NumberFormatException.
        WorkLoginVo loginVo = RpcServiceFactory.createService(WorkApi.class).findById(Long.parseLong(id));
        // A null result leaves both the local store and the ImKit cache unchanged.
        if (loginVo != null) {
            // The avatar path is expanded to a full URL before it is stored and cached.
            String avtar = UiHelper.getInstance().toFullUrl(loginVo.getAvatar());
            String name = loginVo.getName();
            // Both the local store and ImKit's user cache are updated, so the chat shows the
            // fetched name and avatar.
            conversationNotifier.updateWorker(id, avtar, name);
            ImKit.getInstance().refreshUserInfoCache(new UserInfo(id, name, Uri.parse(avtar)));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = conversationAdapter.getItem(position);
        if (conversation != null) {
            showDeleteDialog(conversation);
        }
        // Returning true consumes the long press, so openConversation is not also triggered by the
        // same touch.
        return true;
    }

    /**
     * 删除会话对话框
     */
    public PopupWindow showDeleteDialog(Conversation conversation) {
        // Builds a focusable popup centered on screen. The activity window is dimmed to 0.4 alpha
        // while it shows, and onDismiss restores it.
        LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.deleteconversation, null);
        PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);
        // 点击外部popueWindow消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                R.color.arg_CC000000)));
        //显示阴影
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Registered so that closing the popup by any path returns the window alpha to 1.
        popupWindow.setOnDismissListener(this);

        // Each button listener gets this fragment, the conversation and the popup.
        view.findViewById(R.id.deleteconversation_delete).setOnClickListener(
                new ConversationSelectClickListener(this, conversation, popupWindow));

        view.findViewById(R.id.deleteconversation_clear).setOnClickListener(
                new ConversationItemClickListener(this, conversation, popupWindow));

        return popupWindow;
    }

    @Override
    public void onDismiss() {
        Banner banner = new Banner();
        banner.picId = 33;
        //隐藏阴影
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }


    @Background
    void clearConversation(Conversation conversation) {
        // Marks the conversation's messages as read; SyncRefreshCallback receives the outcome.
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), new SyncRefreshCallback(this));
    }

    @Background
    void removeConversation(Conversation conversation) {
        // Removes the conversation from RongIMClient's conversation list;
        // ConversationRefreshCallback receives the outcome.
        RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new ConversationRefreshCallback(this));
    }
}
