/*
 * Shows one job's work summary. The job is loaded by id from rest/job/findbyid.htm, and showJob
 * fills a header with the worker's avatar and name, the list body with the job's days, and a
 * footer list with its viewers. showReportingDays swaps the list over to reporting days and drops
 * that footer. initView must build the header and footer views before any reply arrives, since
 * showJob writes into them. When the screen is opened with mode 0 from "TaskFragment", a read
 * label appears in the approval bar, and a matching result hides the bar and reloads the job.
 */
package com.cytedex.workit.activity.work;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.page.ReportingDaySimplePageVo;
import com.cytedex.rest.domain.vo.JobDayVo;
import com.cytedex.rest.domain.vo.JobViewer;
import com.cytedex.rest.domain.vo.JobVo;
import com.cytedex.rest.domain.vo.ReportingDaySimpleVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.JobViewerAdapter;
import com.cytedex.workit.adapter.ReportingDayAdapter;
import com.cytedex.workit.adapter.WorkDetailsAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.workdateils)
public class WorkSummaryDetailsActivity extends BaseNotBgActivity
{


    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "工作总结", false);
        dayAdapter = new WorkDetailsAdapter(this);
        reportAdapter = new ReportingDayAdapter(this);
        listView.setAdapter(dayAdapter);

        // Inflated without a parent; its child views are kept in fields so showJob can fill them
        // later.
        View topview = getLayoutInflater().inflate(R.layout.worksummarydetails_topview, null);
        avatarView = (ImageView) topview.findViewById(R.id.task_item_imageview);
        typeView = (LthjTextView) topview.findViewById(R.id.task_item_type);
        contentView = (LthjTextView) topview.findViewById(R.id.task_item_content);
        topTypeView = (LthjTextView) topview.findViewById(R.id.workdetails_topview_type);
        listView.addHeaderView(topview);

        footView = getLayoutInflater().inflate(R.layout.workdateils_footview, null);
        footerListView = (ListView) footView.findViewById(R.id.workdetails_footview_lv);
        View tv = footView.findViewById(R.id.workdetails_footview_tv);
        // Only the footer's inner list shows; its text view stays hidden.
        tv.setVisibility(View.GONE);
        worksAdapter = new JobViewerAdapter(this);
        footerListView.setAdapter(worksAdapter);
        listView.addFooterView(footView);
        // Calling equals on the literal means a null source simply skips the label instead of
        // throwing.
        if (mode == 0 && "TaskFragment".equals(source)) {
            //添加已阅标记按钮
            showReadLabel();
        }
        // jobId comes from the starting intent's extra.
        loadJob(jobId);
    }

    @ViewById(R.id.workdateils_lv)
    ListView listView;
    @ViewById(R.id.workdateils_approval)
    RelativeLayout approvalLayout;
    ListView footerListView;

    View footView;
    ImageView avatarView;
    /**
     * Null until initView inflates the header.
     */
    LthjTextView typeView, contentView, topTypeView;

    @org.androidannotations.annotations.Extra
    Long jobId;
    @org.androidannotations.annotations.Extra
    int mode;

    /**
     * Stays null until showJob takes the id from the job's worker.
     */
    Long workerId = null;
    JobVo job;
    /**
     * Set from the first and last of the job's days; for days dated D1 to D5 they become D1 and
     * D5, and they stay null when the list is null or empty.
     */
    Long beginDate,endDate;

    /**
     * Last page handed to showReportingDays, kept only when it is not null.
     */
    ReportingDaySimplePageVo reportingPage;

    JobViewerAdapter worksAdapter;
    WorkDetailsAdapter dayAdapter;
    ReportingDayAdapter reportAdapter;

    @org.androidannotations.annotations.Extra
    String source;

    private void loadJob(Long jobId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putLong("id", jobId);
        HttpUtils.getInstance().postWithParams(this, "rest/job/findbyid.htm", params, new JobDetailCallback(this));
    }

    /**
     * Each call adds a new label to the approval bar and makes the bar visible; a tap on it goes
     * to ApprovalClickListener.
     */
    public void showReadLabel() {
        TextView tv = new TextView(this);
        // The margins are raw pixels, while setTextSize(16) is in sp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        tv.setLayoutParams(params);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.finshtask);
        // getColor(int) is the resource lookup without a theme.
        tv.setTextColor(this.getResources().getColor(R.color.color_theme));
        tv.setText("已阅");
        approvalLayout.setVisibility(View.VISIBLE);
        approvalLayout.addView(tv);
        tv.setOnClickListener(new ApprovalClickListener(this));
    }

    /**
     * A null reply returns silently, while a reply with a non-zero errorCode shows a toast and
     * closes the screen.
     */
    void showJob(JobVo job) {
        if (job == null) return;
        int errCode = job.getErrorCode();
        if (errCode != 0) {
            UiHelper.getInstance().showToast(this, "数据异常", false);
            finish();
            return;
        }
        this.job = job;
        String name = job.getWorker().getName();
        contentView.setText(name);
        String avatar = job.getWorker().getAvatar();
        // The avatar path is turned into a full URL before ImageLoader loads it.
        avatar = UiHelper.getInstance().toFullUrl(avatar);
        ImageLoader.getInstance().displayImage(avatar, avatarView, AppConfig.imageOptions);
        typeView.setText("工作总结");
        workerId = job.getWorker().getId();
        ArrayList<JobDayVo> days = (ArrayList<JobDayVo>) job.getDays();
        // When the list is empty, the previous day items and dates are left as they were.
        if (days != null && days.size() != 0) {
            dayAdapter.setItems(days);
            beginDate = days.get(0).getDayDate();
            endDate = days.get(days.size() - 1).getDayDate();
        }
        // The viewers fill the footer's list.
        ArrayList<JobViewer> works = (ArrayList<JobViewer>) job.getWorks();
        if (works != null) {
            worksAdapter.setViewers(works);
        }
    }

    /**
     * The uid sent is the stored USER_ID, while begin and end go as min and max.
     */
    private void loadReportingDays(Long userId, Long begin, Long end) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("uid", SPUtils.getInstance().getInt("USER_ID"));
        params.putLong("min", begin);
        params.putLong("max", end);
        HttpUtils.getInstance().postWithParams(this, "rest/Reporting/time.htm", params, new ReportingDayCallback(this));
    }

    void showReportingDays(ReportingDaySimplePageVo page) {
        // The footer is dropped and the adapter is swapped before the null check, so even a null
        // page leaves the list on the reporting-day adapter with no viewer footer.
        listView.removeFooterView(footView);
        listView.setAdapter(reportAdapter);
        if (page == null) return;
        this.reportingPage = page;
        ArrayList<ReportingDaySimpleVo> reports = (ArrayList<ReportingDaySimpleVo>) page.getList();
        if (reports != null) {
            reportAdapter.setItems(reports);
        }
    }

    @org.androidannotations.annotations.OnActivityResult(1)
    void onSummaryResult(int resultCode, @org.androidannotations.annotations.OnActivityResult.Extra("isUpdate") boolean isUpdate){
        // Acts only when the result code equals MAX_LEVEL and the isUpdate extra is true; hiding
        // the bar removes the read label, and loadJob then refreshes the header, days and viewers.
        if (isUpdate&&resultCode==AppConfig.MAX_LEVEL){
            approvalLayout.setVisibility(View.GONE);
            //刷新数据
            loadJob(jobId);
        }

    }
}
