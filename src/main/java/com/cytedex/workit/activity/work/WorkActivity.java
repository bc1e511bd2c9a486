/*
 * Shows the stored user's reporting records as a paged pull-to-refresh list. initView wires the
 * list and loads the first page; pulling down resets to the first page, pulling up asks for the
 * next one until totalPage is passed, and ReportingPageCallback returns each reply to showPage.
 * pageNo and totalPage are shared across these calls, and a return from a screen started with
 * request code 1 reloads page 1 when it reports an update.
 */
package com.cytedex.workit.activity.work;

import android.app.AlertDialog;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.ReportingPageVo;
import com.cytedex.rest.domain.vo.ReportingSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.plan.NewWorkPlanAddActivity_;
import com.cytedex.workit.adapter.ReportListAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.work)
public class WorkActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {


    @ViewById(R.id.work_listView)
    PullToRefreshListView listView;

    private ReportListAdapter adapter;

    /**
     * Changed before each load and read back in showPage, so a reply is treated as belonging to
     * the last page requested.
     */
    private Integer pageNo = AppConfig.DEFAULT_PAGE;
    /**
     * Starts at 1 and is replaced only by a successful reply, so a pull-up before any reply is
     * checked against 1.
     */
    private Integer totalPage = 1;



    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting first makes showPage treat the reply as the first page again, which can open
        // the create-plan dialog when it is empty.
        pageNo = AppConfig.DEFAULT_PAGE;
        loadPage(pageNo);
    }


    @org.androidannotations.annotations.Click(2131298049)
    void openNewPlan() {
        NewWorkPlanAddActivity_.builder(this).startForResult(1);
    }

    public void showCreatePlanDialog() {
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("您还没有写工作计划，是否现在去创建？")
                .setPositiveButton("创建", new CreatePlanClickListener(this))
                .setNegativeButton("取消", new CancelClickListener(this))
                .show();
    }

    @UiThread
    void finishLoad() {
        listView.onRefreshComplete();
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        if (Build.VERSION.SDK_INT >= 11) {
            // 启用硬件加速
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        }
        UiHelper.getInstance().setTitle(this, "工作计划", false);
        adapter = new ReportListAdapter(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // pageNo still holds its initial value here, so the first request is for DEFAULT_PAGE.
        loadPage(pageNo);
    }

    @org.androidannotations.annotations.OnActivityResult(1)
    void onRefreshRequested(int resultCode, @org.androidannotations.annotations.OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        // Both the isUpdate extra and resultCode MAX_LEVEL are needed; any other return leaves the
        // list as it is.
        if(  isUpdate){
            if( resultCode == AppConfig.MAX_LEVEL) {
                pageNo = 1;
                loadPage(pageNo);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportingSimple simple = (ReportingSimple)parent.getAdapter().getItem(position);
        Long iid = simple.getId();
        // Request code 1 routes the detail screen's result back to onRefreshRequested.
        WorkDetailsActivity_.builder(this).setOId(iid).startForResult(1);
    }

    private void loadPage(Integer pageNo) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
        params.putInt("pageNo", pageNo);
        params.putInt("pageSize", AppConfig.PAGE_LIMIT);
        HttpUtils.getInstance().postWithParams(this,"rest/Reporting/page.htm", params, new ReportingPageCallback(this));
    }

    public void showPage(ReportingPageVo body) {
        // The gesture ends before any check, so a null or error reply still releases the spinner,
        // and totalPage and the list then stay unchanged.
        listView.onRefreshComplete();
        if(body == null || body.getErrorCode() != 0) {
            return;
        }
        totalPage = body.getTotalPage();
        ArrayList<ReportingSimple> reportings = (ArrayList<ReportingSimple>) body.getList();
        if(reportings != null) {
            // The prompt appears only when the first page comes back empty, not when a later page
            // is empty.
            if(reportings.size() == 0 && pageNo == AppConfig.DEFAULT_PAGE) {
                showCreatePlanDialog();
            }
            adapter.updateData(reportings, pageNo);
        }
    }

    /**
     * pageNo is advanced before the check. Once it passes totalPage, no request is sent and only
     * the gesture is ended.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = pageNo + 1;
        // With totalPage 3 and pageNo 3, a pull-up makes 4 and sends nothing; pageNo keeps rising
        // until a pull-down or an update result resets it.
        if(pageNo > totalPage) {
            finishLoad();
        }else {
            loadPage(pageNo);
        }
    }


}
