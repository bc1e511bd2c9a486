/*
 * Shows one work summary fetched by the id passed in the launching intent. initView sets the
 * title, wires the works list to its adapter and posts the id to the findbyid endpoint;
 * SummaryDetailCallback hides the loading view and hands the parsed bean to showDetail. showDetail
 * fills the avatar and name, adds one inflated row per day with its date label and note, and
 * replaces the adapter's works.
 */
package com.cytedex.workit.activity.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.summary.SummaryDetailBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_summary_detail) public class SummaryDetailActivity extends BaseActivity {
    /**
     * Read from the intent extra named id and sent as the only parameter of the detail request.
     */
    @Extra("id") long summaryId;
    @ViewById(R.id.userName) public TextView userNameView;
    @ViewById(R.id.re_submit) public TextView resubmitView;
    @ViewById(R.id.appro_num) public TextView approvalCountView;
    @ViewById(R.id.contain) public LinearLayout containerLayout;
    @ViewById(R.id.recycle) public RecyclerView worksRecycler;
    @ViewById(R.id.user_img) public ImageView avatarView;
    private SummaryDetailReadAdapter worksAdapter;
    private SummaryDetailBean detailBean;
    private List<SummaryDetailBean.WorksBean> works = new ArrayList<>();
    @org.androidannotations.annotations.AfterViews public void initView() {
        UiHelper.getInstance().setTitle(this, "总结详情", false);
        // setupWorks must run before loadDetail because showDetail writes into worksAdapter.
        setupWorks();
        loadDetail();
    }
    private void setupWorks() {
        worksAdapter = new SummaryDetailReadAdapter(R.layout.appro_item, works);
        worksRecycler.setLayoutManager(new LinearLayoutManager(this));
        worksRecycler.setAdapter(worksAdapter);
    }
    private void loadDetail() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putLong("id", summaryId);
        HttpUtils.getInstance().postWithParams(this, "rest/job/findbyid.htm", params, new SummaryDetailCallback(this));
    }
    /**
     * A null bean is stored but leaves the views as they were. Day rows are removed before adding
     * so each call shows only the latest bean's days.
     */
    void showDetail(SummaryDetailBean bean) {
        detailBean = bean;
        if (bean != null) {
            Glide.with(this).load(UrlUtil.toFullUrl(bean.worker.avatar))
                 .apply(ImageLoader.avatarOptions(40)).into(avatarView);
            userNameView.setText(bean.worker.name);
            List<SummaryDetailBean.DaysBean> days = bean.days;
            containerLayout.removeAllViews();
            for (SummaryDetailBean.DaysBean daysBean : days) {
                View view = LayoutInflater.from(this).inflate(R.layout.summ_detail_note, null);
                TextView time = view.findViewById(R.id.summ_time);
                TextView note = view.findViewById(R.id.summ_note);
                // The label is the weekday computed from the formatted date, two spaces, then that
                // same formatted date.
                time.setText(TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCnMinute(daysBean.dayDate)) + "  " + TimeUtil.formatDateTimeCnMinute(daysBean.dayDate));
                note.setText(daysBean.note);
                containerLayout.addView(view);
            }
            worksAdapter.setList(bean.works);
        }
    }
}
