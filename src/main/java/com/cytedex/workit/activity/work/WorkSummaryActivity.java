/*
 * Shows the current user's jobs in a pull-to-refresh list that is paged from the server. After the
 * views are bound, initView sets up the adapter and listeners and requests the default page;
 * loadPage posts the request, and onPageLoaded updates the list and records the page count. The
 * fields pageNo and totalPages are shared by loadPage, onPageLoaded and both pull handlers.
 * Tapping a row opens its details, and a successful create result reloads the list from page 1.
 */
package com.cytedex.workit.activity.work;

import android.app.AlertDialog;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.JobSimplePageVo;
import com.cytedex.rest.domain.vo.JobSimpleVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.JobListAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.work)
public class WorkSummaryActivity extends BaseNotBgActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener
{



    @ViewById(R.id.work_listView)
    PullToRefreshListView listView;

    @ViewById(R.id.emptyText)
    ImageView emptyImage;

    /**
     * totalPages stays null until page 1 is loaded, and onPullUpToRefresh treats null as no
     * further pages.
     */
    private Integer pageNo = AppConfig.DEFAULT_PAGE,totalPages;
    private JobListAdapter adapter;

    /**
     * 页面初始化
     */
    @org.androidannotations.annotations.AfterViews
    void initView() {
        if (Build.VERSION.SDK_INT >= 11) {
            // 开启硬件加速
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        UiHelper.getInstance().setTitle(this, "工作总结", false);
        adapter = new JobListAdapter(this);
        listView.setAdapter(adapter);
        // BOTH enables pull-down refresh, handled in onPullDownToRefresh, and pull-up loading of
        // the next page, handled in onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyImage.setImageResource(R.drawable.worksummary_null);

        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        loadPage(pageNo);
    }

    @org.androidannotations.annotations.Click(R.id.leftInp)
    void openCreateSummary()
    {
        // Request code 1 pairs with onSummaryResult below.
        NewWorkSummaryActivity_.intentBuilder(this).startForResult(1);
    }

    /**
     * 显示创建总结提示
     */
    public void showCreatePrompt() {
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("您还没有写工作总结，是否现在去创建？").setPositiveButton("创建",new CreateSummaryDialogListener(this)).setNegativeButton("取消",new DismissDialogListener(this)).show();
    }


    @UiThread
    void finishRefresh() {
        // Ends the pull animation; @UiThread makes the generated subclass run it on the main
        // thread.
        listView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The item is read through the list's own adapter rather than the field, so the position
        // is resolved by the adapter the ListView is actually using.
        Long id = ((JobSimpleVo) parent.getAdapter().getItem(position)).getId();
        WorkSummaryDetailsActivity_.builder(this).setOId(id).start();
    }


    @org.androidannotations.annotations.OnActivityResult(1)
    void onSummaryResult(int resultCode, @org.androidannotations.annotations.OnActivityResult.Extra("isUpdate") boolean isUpdate){
        //新建成功
        if (isUpdate&&resultCode==AppConfig.MAX_LEVEL){
            pageNo = 1;
            loadPage(pageNo);
        }
    }

    /**
     * 加载数据
     */
    private void loadPage(Integer pageNo) {
        // The parameter shadows the field, and onPageLoaded reads the field pageNo, so callers set
        // the field first, as every caller here does.
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
        params.putInt("pageno", pageNo);
        params.putInt("pagesize", AppConfig.PAGE_LIMIT);
        // The response goes to WorkDetailsCallback, which receives this activity.
        HttpUtils.getInstance().postWithParams(this, "rest/job/page.htm", params, new WorkDetailsCallback(this));
    }

    /**
     * 加载数据处理
     *
     * @param page
     */
    void onPageLoaded(JobSimplePageVo page) {
        // Ends the pull animation before any check, so a null or failed page still stops the
        // spinner.
        listView.onRefreshComplete();
        if (page == null || page.getErrorCode() != 0) return;
        // totalPages is updated only when the loaded page is page 1; responses for later pages
        // leave it as it is.
        if (pageNo.intValue() == 1) {
            totalPages = page.getTotalPage();
        }
        ArrayList<JobSimpleVo> jobs = (ArrayList<JobSimpleVo>) page.getList();
        if (jobs != null) {
            // The create prompt appears only when the first page comes back empty; an empty later
            // page is still handed to the adapter.
            if (jobs.size() == 0&&pageNo==AppConfig.DEFAULT_PAGE) {
                showCreatePrompt();
            }
            adapter.updateData(jobs, pageNo);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Pulling down always restarts from the default page.
        pageNo = AppConfig.DEFAULT_PAGE;
        loadPage(pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The bound check runs before pageNo advances. A page is requested only while pages are
        // left; before the first page has arrived (totalPages null) finishRefresh runs instead.
        if (totalPages == null || pageNo >= totalPages) {
            finishRefresh();
        } else {
            // Example: with totalPages 3, pulls at pageNo 1 and 2 load pages 2 and 3, and at
            // pageNo 3 the pull just ends.
            pageNo++;
            loadPage(pageNo);
        }
    }


}
