/*
 * Contacts page: a pull-to-refresh list of workers found through WorkerFriendApi.searchFriend,
 * with a fixed header row for the organization chart. initViews sizes the title bar, builds the
 * adapter and header, and starts the first load. loadFriends runs the request on a background
 * thread, and onFriendsLoaded applies the result on the UI thread. Pulling down resets pageIndex
 * to AppConfig.DEFAULT_PAGE and reloads, while pulling up advances pageIndex against totalPages.
 * Clicking the header row opens the organization screen, and clicking any other row opens a friend
 * detail screen.
 */
package com.cytedex.workit.fragment;

import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.api.WorkerFriendApi;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.discussion.FriendDetailsActivity_;
import com.cytedex.workit.activity.discussion.FriendMessageActivity_;
import com.cytedex.workit.activity.discussion.SearchFriendActivity_;
import com.cytedex.workit.activity.other.OrganizationActivity_;
import com.cytedex.workit.adapter.WorkerSearchAdapter;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(value = R.layout.mail)
public class MailFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    @ViewById(R.id.mail_listview)
    PullToRefreshListView listView;
    @ViewById(R.id.me_title)
    RelativeLayout meTitle;

    /**
     * Holds the list from the last successful response; onItemClick indexes into it, so it has to
     * match what the adapter shows.
     */
    ArrayList<WorkerFriendSearchVo> friends;
    private WorkerDao friendLoader;
    private WorkerSearchAdapter adapter;

    private DisplayImageOptions defaultOptions;
    private DisplayImageOptions avatarOptions;
    /**
     * 当前页码
     */
    private Integer pageIndex = AppConfig.DEFAULT_PAGE;
    /**
     * Filled from the total page count of each successful response; onPullUpToRefresh compares
     * pageIndex against it.
     */
    private Integer totalPages;
    private PopupWindow popupWindow;


    @Background
    void loadFriends(Integer pageIndex) {
        // Runs on a background thread so the blocking searchFriend call does not hold up the UI.
        // The result is brought back to the main thread through onFriendsLoaded.
        Long lastUpdate = AppConfig.getUserId();
        String description = "";
        WorkerFriendApi userApi = RpcServiceFactory.createService(WorkerFriendApi.class);
        // The query uses AppConfig.getUserId() and an empty description. pageIndex does not
        // change the request.
        onFriendsLoaded(userApi.searchFriend(lastUpdate, description));
    }

    /**
     * 当列表发生下拉动作时的回调，这里进行新数据的读取
     *
     * @param refreshView 视图
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Formats the current time with abbreviated date and time for the refresh header's
        // last-updated label.
        String label = DateUtils.formatDateTime(getActivity(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Reset before loading so a later pull-up counts pages from the start again.
        pageIndex = AppConfig.DEFAULT_PAGE;
        loadFriends(pageIndex);
    }

    /**
     * 当列表发生上拉动作时的回调，这里进行新数据的读取
     *
     * @param refreshView 视图
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is incremented before the check. Once it passes totalPages no request is made,
        // and only the refresh state is ended.
        pageIndex = pageIndex + 1;
        // With totalPages 3, pulls that reach pages 2 and 3 each trigger a load, and the pull that
        // makes pageIndex 4 only ends the refresh. pageIndex keeps growing with further pulls
        // until the next pull-down resets it.
        if (pageIndex > totalPages) {
            showNoMoreData();
        } else {
            loadFriends(pageIndex);
        }
    }

    @UiThread
    void showNoMoreData() {
        listView.onRefreshComplete();
    }

    /**
     * Fixed organization-chart row shown above the friends, filled with static text and an icon in
     * initViews.
     */
    View headerView;

    @AfterViews
    void initViews() {
        adjustTitleBarHeight();
        friendLoader = new WorkerDao(getActivity());
        avatarOptions = AppConfig.imageOptions;
        defaultOptions = AppConfig.roundedOptions;
        adapter = new WorkerSearchAdapter(getActivity());
        // 初始化PullRefreshListView属性
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        headerView = getActivity().getLayoutInflater().inflate(R.layout.mail_item, null);
        ImageView avatar = (ImageView) headerView.findViewById(R.id.mail_imageview);
        LthjTextView username = (LthjTextView) headerView.findViewById(R.id.mail_name);
        LthjTextView description = (LthjTextView) headerView.findViewById(R.id.mail_email);
        username.setText("组织架构");
        description.setText("查询组织架构及联系方式");
        avatar.setImageResource(R.drawable.organizatio_icon);
        // The header is added before setAdapter, which older ListView versions require for header
        // views to appear.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setAdapter(adapter);
        loadFriends(pageIndex);
    }

    public void adjustTitleBarHeight() {
        int statusHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) meTitle.getLayoutParams();
        // The height grows by statusHeight and the top padding is the same amount, so the bar
        // content stays SizeUtils.dp2px(40.0F) tall.
        layoutParams.height = SizeUtils.dp2px(40.0F) + statusHeight;
        meTitle.setLayoutParams(layoutParams);
        meTitle.setPadding(0, statusHeight, 0, 0);
    }

    @UiThread
    void onFriendsLoaded(WorkerFriendSearchPageVo erp) {
        // listView.onRefreshComplete() runs before the null and error checks, so the refresh state
        // ends on every response. listView can be null once the view is gone.
        if (listView != null) {
            listView.onRefreshComplete();
        }
        if (erp == null) {
            return;
        }
        if (erp.getErrorCode() == 0) {
            // Only a zero error code updates the page count and list; other codes keep the
            // previous items on screen.
            totalPages = erp.getTotalPage();
            // Each successful response replaces the whole list rather than appending, so loading a
            // later page shows only that page's rows.
            friends = (ArrayList<WorkerFriendSearchVo>)erp.getList();
            // A null list leaves the adapter with its previous items.
            if (friends != null) {
                adapter.setItems(friends);
            }
        }
    }

    @Background
    void updateFriendList(ArrayList<WorkerVo> friendList) {
        // Writes the given workers to the local database through WorkerDao on a background thread.
        friendLoader.saveWorkers(friendList);
    }

    @Click(value = R.id.search_friend_btn)
    void openSearch() {
        SearchFriendActivity_.createBuilder(this).start();
    }

    @Click(value = R.id.recent_msg_btn)
    void openMessages() {
        FriendMessageActivity_.intentBuilder(this.getActivity()).start();
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams param;
        param = getActivity().getWindow().getAttributes();
        // Sets the window back to fully opaque when a PopupWindow using this fragment as its
        // dismiss listener closes.
        param.alpha = 1.0f;
        getActivity().getWindow().setAttributes(param);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats position 1 as the organization header row and shifts friend rows by two.
        // Position 2 maps to friends.get(0) and position 5 to friends.get(3).
        if (position == 1) {
            OrganizationActivity_.intentBuilder(getActivity()).from("MailFragment").start();
        } else {
            FriendDetailsActivity_.intentBuilder(MailFragment.this).withSearchVo(friends.get(position - 2)).start();
        }
    }
}
