/*
 * Hosts a RongIM chat for one target, either a private chat or a discussion, in an embedded
 * conversation fragment. While the activity is visible, it registers a behaviour listener and,
 * except for discussions, a typing listener. Tapping a user's portrait fetches that worker in the
 * background. The result is cached locally and in Rong's user cache on the UI thread, and then
 * opens the friend details screen. Typing events for the private target become handler messages: 0
 * for text, 1 for voice, 2 for stopped. Tapping an image message opens it in PicShowActivity_.
 */
package com.cytedex.workit.activity.other;

import android.content.Context;
import com.cytedex.workit.utils.ServerAddress;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseFragmentActivity;
import com.cytedex.workit.activity.discussion.DiscussionAdminActivity_;
import com.cytedex.workit.activity.discussion.FriendDetailsActivity_;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import io.rong.imkit.RongIM;

import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Collection;

@EActivity(R.layout.conversation)
public class ConversationActivity extends BaseFragmentActivity implements PopupWindow.OnDismissListener, RongIMClient.TypingStatusListener {

    /**
     * User or discussion id. It is used in the conversation URI, in the typing filter, and as the
     * discussion id for the admin screen.
     */
    @Extra("mTargetId")
    String targetId;

    @Extra("name")
    String conversationName;

    /**
     * Used as a path segment of the conversation URI. "discussion" shows the admin icon and skips
     * the typing listener; only "private" gets typing updates.
     */
    @Extra("type")
    String conversationType;

    @ViewById(R.id.title_tv)
    HuaWenZhongSongTextView titleView;

    @ViewById(R.id.conversation_discussion)
    ImageView discussionIcon;

    private WorkerDao userInfoHelper;
    /**
     * Created in initView and receives the codes sent by onTypingStatusChanged.
     */
    Handler handler;

    /**
     * Allows only one worker lookup at a time: a portrait click clears it, and onWorkerLoaded sets
     * it again when the result arrives.
     */
    boolean firstLoad = true;

    @Background
    void loadWorkerById(String id) {
        // The user id must be numeric here, because it is parsed with Long.parseLong before the
        // remote findById call.
        onWorkerLoaded(RpcServiceFactory.createService(WorkApi.class).findById(Long.parseLong(id)));
    }

    @Click(R.id.conversation_discussion)
    void openDiscussionAdmin() {
        // Passes targetId as the discussion id; the icon is visible only for discussion
        // conversations.
        DiscussionAdminActivity_.builder(this).discussionId(targetId).start();
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, conversationName, false);
        userInfoHelper = new WorkerDao(this);
        startConversation(targetId);
        handler = new TypingHandler(this);
        if ("discussion".equals(conversationType))
            discussionIcon.setVisibility(View.VISIBLE);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    // The listeners are static: held only while shown, so a conversation opened on top takes them
    // over and gives them back when it closes.
    @Override
    protected void onResume() {
        super.onResume();
        RongIM.setConversationBehaviorListener(new ConversationListener());
        if (!"discussion".equals(conversationType))
            RongIMClient.setTypingStatusListener((RongIMClient.TypingStatusListener) this);
    }

    @Override
    protected void onPause() {
        RongIM.setConversationBehaviorListener(null);
        RongIMClient.setTypingStatusListener(null);
        super.onPause();
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Restores full window opacity when a popup closes, which undoes any dimming applied while
        // it was shown.
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void startConversation(String id) {
        //用fragment加载会话页面
        UriFragment fragment = new io.rong.imkit.fragment.ConversationFragment();
        Uri uri = Uri.parse("rong://" + this.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(this.conversationType)
                .appendQueryParameter("targetId", id).build();
        fragment.setUri(uri);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The chat fragment goes into the conversation_content container.
        transaction.add(R.id.conversation_content, fragment);
        transaction.commit();
    }

    @UiThread
    void onWorkerLoaded(WorkLoginVo workerVo) {
        // Reset before the null check, so a failed lookup still lets the next portrait click start
        // another one.
        firstLoad = true;
        if (workerVo == null) {
            return;
        }
        String portrait = UiHelper.getInstance().toFullUrl(workerVo.getAvatar());
        // A blank avatar URL is replaced by a default icon in both the local value and the worker
        // object.
        if (org.apache.commons.lang3.StringUtils.isBlank(portrait)) {
            portrait = ServerAddress.of("http://www.workapp.example/app_icon.png");
            workerVo.setAvatar(ServerAddress.of("http://www.workapp.example/app_icon.png"));
        }
        String name = workerVo.getName();
        Long workerId = workerVo.getId();
        // The numeric id is turned into a string for the local DAO and Rong's UserInfo; a null id
        // would become "null".
        userInfoHelper.updateWorker("" + workerId, portrait, name);
        // Updates Rong's user cache so names and portraits in the chat show the fetched data.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + workerId, name, Uri.parse(portrait)));
        WorkerFriendSearchVo searchVo = new WorkerFriendSearchVo();
        searchVo.setAvatar(portrait);
        searchVo.setId(workerId);
        searchVo.setPhone(workerVo.getPhone());
        searchVo.setName(workerVo.getName());
        //跳到好友详情界面
        FriendDetailsActivity_.intentBuilder(this)
                .withSearchVo(searchVo)
                .start();
    }

    @Override
    public void onTypingStatusChanged(Conversation.ConversationType type, String id, Collection<io.rong.imlib.typing.TypingStatus> collection) {
        // Only private chats are handled, and only events from the current target; discussion and
        // other conversations are ignored.
        if(conversationType.equals("private") && id.equals(targetId)) {
            if (collection.size() > 0) {
                // Only the first status is read. Its content type is compared with the MessageTag
                // value on TextMessage and VoiceMessage; other types send nothing.
                String typingType = collection.iterator().next().getTypingContentType();
                MessageTag textInput = TextMessage.class.getAnnotation(MessageTag.class);
                MessageTag voiceInput = VoiceMessage.class.getAnnotation(MessageTag.class);
                if (typingType.equals(textInput.value())) {
                    handler.sendEmptyMessage(0);
                } else if (typingType.equals(voiceInput.value())) {
                    handler.sendEmptyMessage(1);
                }
            } else {
                // An empty status collection means the other side stopped typing, so it sends code
                // 2.
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * An inner, non-static class, because it reads firstLoad and starts activities from this
     * ConversationActivity.
     */
    private class ConversationListener implements RongIM.ConversationBehaviorListener {

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            return false;
        }

        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            // 仅在首次回调时加载该用户信息
            if (firstLoad) {
                firstLoad = false;
                // Runs on a background thread; onWorkerLoaded later runs on the UI thread and
                // opens the friend details screen.
                loadWorkerById(user.getUserId());
            }
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            MessageContent messageContent = message.getContent();
            // Only image messages open the picture screen, which receives the message content as a
            // parcelable extra; other types do nothing here.
            if (messageContent != null && messageContent instanceof ImageMessage) {
                PicShowActivity_.builder(ConversationActivity.this).setMessageContent(messageContent).start();
            }
            // Each callback in this listener returns false.
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String content) {
            return false;
        }

    }
}
