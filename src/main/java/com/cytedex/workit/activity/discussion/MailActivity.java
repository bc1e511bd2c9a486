/*
 * Friend picker built on a pull-to-refresh list. A background call fetches the user's friends
 * through WorkerFriendApi. The UI thread hands them to FriendSelectAdapter, and a second
 * background task writes each friend to the local WorkerDao. A header row opens the organisation
 * browser instead of selecting anyone. RongIMClient creates the discussion or adds the members,
 * and GroupCreateCallback, AddMemberCallback and DiscussionLoadCallback handle the results.
 * MailActivity_ runs the @Background and @UiThread methods through MemberAddTask,
 * MemberUpdateTask, MemberResultRunnable, MemberRefreshRunnable and MemberLoadRunnable.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.api.WorkerFriendApi;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.FriendSelectAdapter;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Lets the user pick friends either to start a new discussion or to add them to the existing one
 * named by the discussionId extra. The StringUtils.isBlank check on discussionId chooses the mode
 * here and in confirmSelection.
 */
@EActivity(R.layout.mailactivity)
public class MailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * List of friends to pick from; its header row sits above the friend rows.
     */
    @ViewById(R.id.mailactivity_listview)
    PullToRefreshListView memberListView;
    /**
     * Tracks which friends are selected; confirmSelection reads the ids from it.
     */
    FriendSelectAdapter adapter;
    /**
     * Friends from the latest successful load; each load replaces the list rather than appending
     * to it.
     */
    private ArrayList<WorkerFriendSearchVo> friendList;
    /**
     * Member ids passed to FriendSelectAdapter; initView creates it empty only when discussionId
     * is blank.
     */
    LinkedList<String> memberList;
    /**
     * Local friend cache, created in initView and written by cacheFriends.
     */
    private WorkerDao friendStore;
    @Extra
    String discussionId;
    /**
     * Set only when a load succeeds while page is 1; onPullUpToRefresh compares page against it.
     */
    private Integer totalPage;
    /**
     * Reset to AppConfig.DEFAULT_PAGE in onPullDownToRefresh and raised by one in
     * onPullUpToRefresh.
     */
    private Integer page = AppConfig.DEFAULT_PAGE;

    /**
     * Ends the list's refresh animation on the UI thread; onPullUpToRefresh calls it when no page
     * is left.
     */
    @UiThread
    void completeRefresh() {
        memberListView.onRefreshComplete();
    }

    /**
     * Failure toast for a discussion that could not be created; MemberLoadRunnable runs it on the
     * UI thread.
     */
    @UiThread
    void showCreateFailed() {
        UiHelper.getInstance().showToast(MailActivity.this, "创建群组失败了,重试一次!", false);
    }

    /**
     * The positive button gets DismissAndRefreshListener after show(), replacing the default
     * close; the negative button uses FinishResultDialogListener.
     */
    public void showCreateSuccessDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("创建群聊成功，是否继续添加成员？")
                .setPositiveButton("添加", null)
                .setNegativeButton("取消", new FinishResultDialogListener(this))
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new DismissAndRefreshListener(this, dialog));
    }

    /**
     * An empty selection stops with a toast before either branch runs.
     */
    @Click(R.id.bottombar_confirm)
    void confirmSelection() {
        LinkedList<String> selectedList = adapter.getSelectedIds();
        if (selectedList.size() == 0) {
            UiHelper.getInstance().showToast(MailActivity.this, "请选择成员", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(discussionId)) {
            promptDiscussionName(selectedList);
        } else {
            addMembers(selectedList);
        }
    }

    /**
     * In create mode the empty member list exists before the adapter is built from it.
     * setMode(DISABLED) turns off the list's pull gestures.
     */
    @AfterViews
    void initView() {
        if (org.apache.commons.lang3.StringUtils.isBlank(discussionId)) {
            memberList = new LinkedList<>();
        } else {
            fetchDiscussion(discussionId);
        }
        UiHelper.getInstance().setTitle(MailActivity.this, "选择群组成员", false);
        friendStore = new WorkerDao(MailActivity.this);
        adapter = new FriendSelectAdapter(MailActivity.this, memberList);
        memberListView.setAdapter(adapter);
        memberListView.setMode(PullToRefreshBase.Mode.DISABLED);
        memberListView.setEmptyView(findViewById(R.id.empty));
        memberListView.setOnRefreshListener(this);
        memberListView.setOnItemClickListener(this);
        // Header row built from mail_item and labelled as the organisation entry; onItemClick
        // opens that screen for position 1.
        View listHeader = getLayoutInflater().inflate(R.layout.mail_item, null);
        ImageView imageView = (ImageView) listHeader.findViewById(R.id.mail_imageview);
        TextView textView1 = (LthjTextView) listHeader.findViewById(R.id.mail_name);
        TextView textView2 = (LthjTextView) listHeader.findViewById(R.id.mail_email);
        textView1.setText("组织架构");
        textView2.setText("查询组织架构及联系方式");
        imageView.setImageResource(R.drawable.organizatio_icon);
        memberListView.getRefreshableView().addHeaderView(listHeader);
        // First load uses the initial value of page, AppConfig.DEFAULT_PAGE.
        loadFriends(page);
    }

    /**
     * Only position 1 reacts: it opens DiscussionOrganizationActivity_ with the same discussionId,
     * possibly blank, and finishes this screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 1:
                DiscussionOrganizationActivity_.builder(MailActivity.this).discussionId(discussionId).start();
                finish();
                break;
        }
    }

    /**
     * Labels the pull header with the current date and time in abbreviated form, then reloads from
     * DEFAULT_PAGE.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(MailActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        page = AppConfig.DEFAULT_PAGE;
        loadFriends(page);
    }

    /**
     * Runs off the UI thread and asks searchFriend for the user's friends with an empty query. It
     * hands the result, possibly null, to onFriendsLoaded.
     */
    @Background
    void loadFriends(Integer page) {
        Long workerId = AppConfig.getUserId();
        WorkerFriendApi workerFriendApi = RpcServiceFactory.createService(WorkerFriendApi.class);
        WorkerFriendSearchPageVo vo = workerFriendApi.searchFriend(workerId, "");
        onFriendsLoaded(vo);
    }

    /**
     * The refresh ends first, so the animation stops even on a null or failed result. Only an
     * error code of 0 updates the list.
     */
    @UiThread
    void onFriendsLoaded(WorkerFriendSearchPageVo vo) {
        memberListView.onRefreshComplete();
        if (vo == null) return;
        if (vo.getErrorCode() == 0) {
            // Reads the page field, not the argument given to loadFriends.
            if (page.intValue() == 1) {
                totalPage = vo.getTotalPage();
            }
            // The new list goes to the adapter and is then cached in the background.
            friendList = (ArrayList<WorkerFriendSearchVo>) vo.getList();
            if (vo != null) {
                adapter.setFriends(friendList);
                cacheFriends(friendList);
            }
        }
    }

    /**
     * CreateGroupClickListener is attached after show() and gets the name field, the selected ids
     * and the dialog.
     */
    public void promptDiscussionName(final LinkedList<String> selectedList) {
        final EditText input = new EditText(this);
        input.setHint("请输入讨论组名称");
        input.setBackground(null);
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("讨论组名称")
                .setView(input)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new EmptyDialogClickListener(this))
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new CreateGroupClickListener(this, input, selectedList, dialog));
    }

    /**
     * Null or empty lists return at once. Each id becomes text by concatenation, so id 42 is
     * stored as "42" along with the avatar and name.
     */
    @Background
    void cacheFriends(ArrayList<WorkerFriendSearchVo> list) {
        if (list == null || list.size() == 0) return;
        for (WorkerFriendSearchVo vo : list) {
            String id = "" + vo.getId();
            String avatar = vo.getAvatar();
            String name = vo.getName();
            friendStore.updateWorker(id, avatar, name);
        }
    }

    /**
     * Advances page and stops requesting once page passes totalPage. Example: totalPage 3 and
     * page 3 gives page 4, and 4 > 3 only completes the refresh.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = page.intValue() + 1;
        if (page.intValue() > totalPage.intValue()) {
            completeRefresh();
        } else {
            loadFriends(page);
        }
    }

    /**
     * GroupCreateCallback handles the result of creating a discussion with this name and these
     * ids.
     */
    public void createDiscussion(String name, LinkedList<String> selectedList) {
        GroupCreateCallback gCallback = new GroupCreateCallback(this);
        RongIMClient.getInstance().createDiscussion(name, selectedList, gCallback);
    }

    /**
     * AddMemberCallback handles the result of adding the selected ids to discussionId.
     */
    public void addMembers(LinkedList<String> selectedList) {
        RongIMClient.getInstance().addMemberToDiscussion(discussionId, selectedList, new AddMemberCallback(this));
    }

    /**
     * In add mode this loads the existing discussion, and DiscussionLoadCallback handles the
     * result.
     */
    public void fetchDiscussion(String id) {
        RongIMClient.getInstance().getDiscussion(id, new DiscussionLoadCallback(this));
    }

}
