/*
 * Admin screen for one chat discussion: it loads the discussion through RongIMClient, shows its
 * name and members in a tag cloud, and lets the user rename it, add or remove members, quit, or
 * disband it. Each server call gets a callback object from this package that writes results into
 * the package-private fields or calls back into the activity. ownerId, discussionName and
 * memberList stay null until DiscussionInfoCallback.onSuccess fills them, so onExitClick does
 * nothing before the first load. Each confirm dialog replaces its positive button's listener after
 * show(), so that handler decides when the dialog closes.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.widget.EditText;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.DiscussionAdminAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.LinkedList;

@EActivity(R.layout.discussionadmin)
public class DiscussionAdminActivity extends BaseActivity implements TagCloudLayout.ItemClickListener {

    /**
     * Discussion to manage, passed in the launching intent and used by the RongIMClient calls
     * here.
     */
    @Extra
    String discussionId;
    @ViewById(R.id.discussionadmin_exit)
    HuaWenZhongSongTextView exitButton;
    @ViewById(R.id.discussionadmin_taglayout)
    TagCloudLayout tagLayout;
    DiscussionAdminAdapter adapter;
    /**
     * Member ids from the last successful load; onItemClick treats position == memberList.size()
     * as the add-member cell.
     */
    ArrayList<String> memberList;
    /**
     * Creator id of the discussion; it is null until a load succeeds.
     */
    String ownerId;
    @ViewById(R.id.discussionadmin_name)
    LthjTextView nameView;
    String discussionName;
    /**
     * Text form of AppConfig.getUserId(), compared with ownerId and with member ids.
     */
    String currentUserId;
    /**
     * Separate LinkedList holding the same ids, handed to the adapter instead of memberList.
     */
    LinkedList<String> memberListCopy;

    /**
     * On success RemoveMemberCallback reloads the discussion; on error it shows a retry toast
     * through showMessage.
     */
    public void kickMember(String userId) {
        RongIMClient.getInstance().removeMemberFromDiscussion(discussionId, userId, new RemoveMemberCallback(DiscussionAdminActivity.this));
    }

    @UiThread
    void showMessage(String content) {
        UiHelper.getInstance().showToast(DiscussionAdminActivity.this, content, false);
    }

    /**
     * The current user's own id means disband. Example: members [A, B, C] with current user A
     * kicks B and C, then quits. The kicks and the quit are all started without waiting on each
     * other's callbacks.
     */
    public void removeMember(String userId) {
        if (userId.equals(currentUserId)) {
            //解散：先踢人再退出
            for (String id : memberList) {
                if (!id.equals(currentUserId)) {
                    kickMember(id);
                }
            }
            quitDiscussion(discussionId);
        } else {
            kickMember(userId);
        }
    }

    /**
     * getButton is called after show(), because the buttons exist only then; setting its listener
     * there replaces the default close-on-click.
     */
    public void showDisbandDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("是否解散该群？")
                .setPositiveButton("是", null)
                .setNegativeButton("否", new DisbandDialogListener(DiscussionAdminActivity.this, null))
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new DisbandConfirmClickListener(DiscussionAdminActivity.this, dialog));
    }

    /**
     * A null ownerId means the discussion hasn't loaded yet. The owner gets the disband dialog;
     * anyone else quits at once.
     */
    @Click(R.id.discussionadmin_exit)
    void onExitClick() {
        if (ownerId == null) {
            return;
        }
        if (ownerId.equals(currentUserId)) {
            showDisbandDialog();
        } else {
            quitDiscussion(discussionId);
        }
    }

    /**
     * DiscussionInfoCallback fills the fields and views on success and finishes the activity on
     * NOT_IN_DISCUSSION.
     */
    public void loadDiscussionInfo(String discussionId) {
        RongIMClient.getInstance().getDiscussion(discussionId, new DiscussionInfoCallback(DiscussionAdminActivity.this, discussionId));
    }

    /**
     * RenameDiscussionClickListener rejects an empty name and keeps the dialog open; otherwise it
     * renames and closes it.
     */
    public void showRenameDialog() {
        final EditText input = new EditText(this);
        input.setHint("请输入讨论组的新名称");
        input.setBackground(null);
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("讨论组名称")
                .setView(input)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new NoOpDialogListener(DiscussionAdminActivity.this))
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new RenameDiscussionClickListener(DiscussionAdminActivity.this, input, dialog));
    }

    /**
     * currentUserId is set before loadDiscussionInfo because DiscussionInfoCallback compares
     * ownerId with it. The "" + concatenation turns the Long id into text, giving "null" for a
     * null id.
     */
    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(DiscussionAdminActivity.this, "", false);
        adapter = new DiscussionAdminAdapter(DiscussionAdminActivity.this);
        tagLayout.setAdapter(adapter);
        tagLayout.setItemClickListener(DiscussionAdminActivity.this);
        currentUserId = "" + AppConfig.getUserId();
        loadDiscussionInfo(discussionId);
    }

    /**
     * Reloading on every resume shows members added in MailActivity_ when the user returns.
     */
    @Override
    protected void onResume() {
        loadDiscussionInfo(discussionId);
        super.onResume();
    }

    @Click(R.id.discussionadmin_name)
    void onRenameClick() {
        showRenameDialog();
    }

    /**
     * Example: with 3 members, position 3 opens MailActivity_ with this discussionId to add
     * members, and position 1 offers to remove memberList.get(1), but only when the current user
     * is the owner.
     */
    @Override
    public void onItemClick(int position) {
        if (position == memberList.size()) {
            MailActivity_.createBuilder(DiscussionAdminActivity.this).withDiscussionId(discussionId).start();
        } else if (("" + AppConfig.getUserId()).equals(ownerId)) {
            showRemoveMemberDialog(memberList.get(position));
        }
    }

    /**
     * RemoveMemberClickListener calls removeMember for userId and then dismisses the dialog.
     */
    public void showRemoveMemberDialog(String userId) {
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("确认移除出群组？")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new CancelDialogListener(DiscussionAdminActivity.this))
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new RemoveMemberClickListener(DiscussionAdminActivity.this, userId, dialog));
    }

    /**
     * ExitCallback finishes the activity only on success.
     */
    public void quitDiscussion(String discussionId) {
        RongIMClient.getInstance().quitDiscussion(discussionId, new ExitCallback(DiscussionAdminActivity.this));
    }

    /**
     * RenameDiscussionCallback shows newName in nameView on success.
     */
    public void renameDiscussion(String newName) {
        RongIMClient.getInstance().setDiscussionName(discussionId, newName, new RenameDiscussionCallback(DiscussionAdminActivity.this, newName));
    }

}
