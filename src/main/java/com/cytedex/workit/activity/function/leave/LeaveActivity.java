/*
 * Shows the user's leave records as a paged pull-to-refresh list. loadPage fetches a page off the
 * UI thread, and onPageLoaded, on the UI thread, ends the refresh, dismisses the loading indicator
 * and hands the items with their page number to the adapter. The pull handlers share currentPage
 * and totalPages: pulling down restarts from the default page, and pulling up advances until
 * totalPages is passed. Rows open a details screen, and the add button opens the form; a
 * successful result from the form reloads page 1.
 */
package com.cytedex.workit.activity.function.leave;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.api.LeaveApi;
import com.cytedex.rest.domain.page.LeavePageVo;
import com.cytedex.rest.domain.vo.LeaveSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.WorkLeaveAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.lenve)
public class LeaveActivity extends BaseNotBgActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @ViewById(R.id.lenve_listview)
    PullToRefreshListView listView;
    /**
     * Created in initView and dismissed after every page load, including refreshes that never
     * showed it.
     */
    ProgressHud progressHud;

    private Integer currentPage = AppConfig.DEFAULT_PAGE;
    /**
     * Only updated from a response while currentPage is 1, so it bounds how far onPullUpToRefresh
     * may page.
     */
    private Integer totalPages = 1;

    private WorkLeaveAdapter adapter;

    /**
     * Runs off the UI thread and asks for AppConfig.PAGE_LIMIT items of the user's records; a null
     * result still reaches onPageLoaded.
     */
    @Background
    void loadPage(Integer pageNo) {
        LeaveApi leaveApi = RpcServiceFactory.createService(LeaveApi.class);
        LeavePageVo page = leaveApi.page(AppConfig.getUserId(), pageNo, AppConfig.PAGE_LIMIT);
        onPageLoaded(page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        currentPage = AppConfig.DEFAULT_PAGE;
        loadPage(currentPage);
    }

    @Click(R.id.add_his)
    void addLeave() {
        NewLeaveActivity_.createBuilder(this).startForResult(1);
    }

    @UiThread
    void finishLoading() {
        listView.onRefreshComplete();
    }

    @AfterViews
    void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        UiHelper.getInstance().setTitle(this, "请假单", false);

        adapter = new WorkLeaveAdapter(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        progressHud = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        loadPage(currentPage);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the parent's adapter rather than the field, so a position that
        // counts any header views still maps to its row.
        LeaveSimple leaveSimple = (LeaveSimple) parent.getAdapter().getItem(position);
        Long oid = leaveSimple.getId();
        LeaveDateilsActivity_.createBuilder(this).oId(oid).start();
    }

    @UiThread
    void onPageLoaded(LeavePageVo page) {
        listView.onRefreshComplete();
        progressHud.dismiss();
        if (page != null) {
            int code = page.getErrorCode();
            if (currentPage == 1) {
                totalPages = page.getTotalPage();
            }
            // A nonzero error code leaves the list as it was, and the refresh has already been
            // ended above.
            if (code == 0) {
                ArrayList<LeaveSimple> results = (ArrayList<LeaveSimple>) page.getList();
                adapter.updateItems(results, currentPage);
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshListView) {
        // The page is advanced before the bound check; once it passes totalPages, finishLoading
        // only ends the pull animation and no request is sent.
        currentPage++;

        if (currentPage > totalPages) {
            finishLoading();
            return;
        }

        loadPage(currentPage);
    }

    @OnActivityResult(1)
    void onLeaveUpdated(int resultCode, @OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        // Reloads only when the result code matches AppConfig.MAX_LEVEL and the isUpdate extra is
        // true; the reload sets page 1 directly.
        if (isUpdate && resultCode == AppConfig.MAX_LEVEL) {
            currentPage = 1;
            loadPage(currentPage);
        }
    }
}
