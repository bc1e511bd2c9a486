/*
 * Shows the user's friend requests as a paged pull-to-refresh list. loadPage fetches one page of
 * PAGE_LIMIT items for AppConfig.getUserId() and hands it to showPage. showPage dismisses the
 * loading HUD, ends the refresh, records totalPages and gives the items and currentPage to the
 * adapter. Pulling down resets currentPage and pulling up advances it while pages remain. Tapping
 * a row opens FriendMessageHandleActivity_ with request code 1, and a successful result reloads
 * the first page.
 */
package com.cytedex.workit.activity.discussion;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.api.WorkerFriendRequestApi;
import com.cytedex.rest.domain.page.WorkerFriendRequestPageVo;
import com.cytedex.rest.domain.vo.WorkerFriendRequestVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.FriendSearchAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * FriendMessageActivity_ extends this class and supplies the view binding, threading and result
 * routing these annotations ask for.
 */
@EActivity(R.layout.friend_message)
public class FriendMessageBaseActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    FriendSearchAdapter adapter;
    /**
     * Stays null until a non-null page has arrived.
     */
    private Integer totalPages;
    /**
     * Page cursor shared by all loads; showPage passes it to the adapter as the page just loaded.
     */
    private Integer currentPage = AppConfig.DEFAULT_PAGE;
    @ViewById(R.id.friendmessage_lv)
    PullToRefreshListView listView;
    ProgressHud loadingDialog;

    @Background
    void loadPage(final Integer page) {
        WorkerFriendRequestApi api = RpcServiceFactory.createService(WorkerFriendRequestApi.class);
        // Blocking call that FriendMessageActivity_ runs on a background thread; a null result
        // reaches showPage unchanged.
        WorkerFriendRequestPageVo pageVo = api.findByWorker(AppConfig.getUserId(), page, AppConfig.PAGE_LIMIT);
        showPage(pageVo);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resets the cursor before loading so the adapter receives the first page number with the
        // fresh data.
        currentPage = AppConfig.DEFAULT_PAGE;
        loadPage(currentPage);
    }

    /**
     * Only ends the refresh indicator; onPullUpToRefresh calls it when there is nothing more to
     * load.
     */
    @UiThread
    void hasPermissions() {
        listView.onRefreshComplete();
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "消息", false);
        adapter = new FriendSearchAdapter(this);
        listView.setAdapter(this.adapter);
        // BOTH enables pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The HUD is shown before the first load and dismissed by every showPage call.
        loadingDialog = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        loadPage(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WorkerFriendRequestVo request = (WorkerFriendRequestVo) parent.getAdapter().getItem(position);
        // Request code 1 matches @OnActivityResult(1) on onResultUpdated.
        FriendMessageHandleActivity_.intentBuilder(this).withRequestVo(request).startForResult(1);
    }

    @UiThread
    void showPage(WorkerFriendRequestPageVo page) {
        this.loadingDialog.dismiss();
        listView.onRefreshComplete();
        // A null page leaves the list and totalPages as they were, but the HUD and refresh still
        // close.
        if (page != null) {
            this.totalPages = page.getTotalPage();
            ArrayList<WorkerFriendRequestVo> items = (ArrayList<WorkerFriendRequestVo>) page.getList();
            this.adapter.setFriends(items, currentPage);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The check runs before the counter advances. With totalPages 3 and currentPage 2, it
        // becomes 3 and the last page loads. totalPages is null until a page has arrived, and
        // then nothing loads.
        if (totalPages == null || currentPage >= totalPages) {
            hasPermissions();
            return;
        }
        currentPage++;
        loadPage(currentPage);
    }

    @OnActivityResult(1)
    void onResultUpdated(int resultCode, @OnActivityResult.Extra("isUpdate") boolean updated) {
        // Both the update flag and the MAX_LEVEL result code are needed, and then the list reloads
        // from page 1.
        if (updated && resultCode == AppConfig.MAX_LEVEL) {
            currentPage = 1;
            loadPage(currentPage);
        }
    }

}
