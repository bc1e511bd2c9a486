/*
 * Lets the user pick a summary's begin and end dates and a set of approvers, then asks the server
 * whether any day in that range was already submitted before it opens
 * NewWorkSummaryDetailsActivity_. The approver list lives in workerAdapter: it is read back from
 * SharedPrefUtil in initView and saved again after every addition or removal. Approvers come from
 * OrganizationNewActivity_ under request code 1, and the details screen answers under request code
 * 2, whose success is passed on to this screen's caller. submitSummary stores startTime, endTime,
 * workers and duration, and handleDaysLoaded reads them when the server reply arrives.
 */
package com.cytedex.workit.activity.work;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.JobDayPageVo;
import com.cytedex.rest.domain.vo.JobDayVo;
import com.cytedex.rest.domain.vo.TaskVo;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.WorkerAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.SharedPrefUtil;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.newworksummary)
public class NewWorkSummaryActivity extends BaseNotBgActivity implements TagCloudLayout.ItemClickListener, UiHelper.DateCallback {

    @ViewById(R.id.worksummary_timeBigin)
    LthjTextView beginTimeView;//开始时间
    @ViewById(R.id.worksummary_timeEnd)
    LthjTextView endTimeView;//结束时间
    @ViewById(R.id.worksummary_gridview)
    TagCloudLayout workerLayout;//选中的人

    public WorkerAdapter workerAdapter;//适配器
    Long startTime;
    Long endTime;
    Long duration;
    ArrayList<WorkerSimple> workers;
    @org.androidannotations.annotations.Extra
    TaskVo task;
    String todayDate;

    /**
     * Handles only result code 5 when the select extra is true. If any newly selected worker has
     * the same id as a listed one, a toast appears and the whole selection is dropped. Otherwise
     * each WorkersBean becomes a WorkerSimple, with its tag as job and its id widened to long, and
     * the new workers go to the front of the list before it is saved.
     */
    @org.androidannotations.annotations.OnActivityResult(1)
    void onWorkersSelected(int result, Intent data) {
        switch (result) {
            case 5:
                boolean isOk = data.getBooleanExtra("select", false);//是否选择了
                if (isOk) {
                    ArrayList<WorkersBean> selects = SelectedWorkersHolder.getInstance().getSelectedWorkers();
                    List<WorkerSimple> sources = workerAdapter.getWorkers();
                    if (selects != null && selects.size() > 0) {
                        boolean duplicate = false;
                        for (WorkerSimple worker1 : sources) {
                            for (WorkersBean worker2 : selects) {
                                if (worker1.getId() == worker2.getId()) {
                                    duplicate = true;
                                    ToastUtils.showShort("不能审批人重复");
                                    break;
                                }
                            }
                            if (duplicate) break;
                        }

                        if (duplicate) return;

                        ArrayList<WorkerSimple> safeWorkers = new ArrayList();
                        for (WorkersBean adapter : selects) {
                            WorkerSimple workerSimple = new WorkerSimple();
                            workerSimple.setName(adapter.getName());
                            workerSimple.setAvatar(adapter.getAvatar());
                            workerSimple.setJob(adapter.getTag());
                            workerSimple.setId((long) adapter.getId());
                            safeWorkers.add(workerSimple);
                        }
                        workerAdapter.prependWorkers(safeWorkers);
                        SharedPrefUtil.getInstance().saveWorkSummaryList(workerAdapter.getWorkerList());
                    }
                }
                break;
        }
    }

    @org.androidannotations.annotations.Click(R.id.worksummary_submitSummary)
    void submitSummary() {
        // Both texts are parsed before any check, so startTime and endTime are set even when
        // validation then fails. The checks run in order: begin blank or a placeholder, end blank
        // or a placeholder, the -11 or -12 codes from daysBetweenChecked, no approvers, then a
        // negative duration. Only a duration of 0 or more with at least one approver reaches the
        // server check.
        String beginTime = beginTimeView.getText().toString();//开始时间
        String endTime = endTimeView.getText().toString();//结束时间

        startTime = TimeUtil.parseDateTimeCn(beginTime);
        this.endTime = TimeUtil.parseDateTimeCn(endTime);
        workers = (ArrayList) workerAdapter.getWorkerList();

        if (org.apache.commons.lang3.StringUtils.isBlank(beginTime) || "开始".equals(beginTime)) {
            UiHelper.getInstance().showToast(this, "请选择正确的开始时间", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(endTime) || "结束".equals(endTime)) {
            UiHelper.getInstance().showToast(this, "请选择正确的结束时间", false);
        } else if ((this.duration = TimeUtil.daysBetweenChecked(beginTime, endTime)).longValue() == -11 ||
                this.duration.longValue() == -12) {//表示错误的返回码
            UiHelper.getInstance().showToast(this, "总结只能选今天之前的时间",false);
        }
        else {
            // duration was assigned inside the earlier condition, so these branches read the
            // daysBetweenChecked result.
            if (workerAdapter.getCount() == 0) {
                UiHelper.getInstance().showToast(this, "请选择审批人", false);

            } else if (this.duration.longValue() >= 0) {
                checkSubmittedDays(startTime, this.endTime);

            } else {
                UiHelper.getInstance().showToast(this, "时间选择错误", false);
            }
        }
    }

    @org.androidannotations.annotations.Click(R.id.worksummary_chooseApprover)
    void chooseApprover() {
        // Starts the picker under request code 1, which onWorkersSelected handles, with a
        // selection size of 3.
        OrganizationNewActivity_.builder(this)
                .setSelectSize(3).setFrom(AppConfig.PEOPLE_TYPE).startForResult(1);
    }

    @org.androidannotations.annotations.Click(R.id.worksummary_timeBigin)
    void chooseBeginTime() {
        showTimePicker(beginTimeView);
    }

    @org.androidannotations.annotations.Click(R.id.worksummary_timeEnd)
    void chooseEndTime() {
        showTimePicker(endTimeView);
    }


    /**
     * The picker is handed the view itself. onDateSet is empty, so submitSummary later reads the
     * chosen date back from the view's text.
     */
    public void showTimePicker(LthjTextView timeView) {
        UiHelper.getInstance().showDatePicker(this, timeView);
        UiHelper.getInstance().setDateCallback(this);
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        // Restores the approvers saved by an earlier visit, and a missing or empty saved list
        // leaves the adapter as it was created.
        workers = new ArrayList<>();
        todayDate = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        UiHelper.getInstance().setTitle(this, "新建工作总结", false);
        workerAdapter = new WorkerAdapter(this, workerLayout);
        workerLayout.setAdapter(workerAdapter);
        workerLayout.setItemClickListener(this);
        List<WorkerSimple> workers = SharedPrefUtil.getInstance().getWorkSummaryList();
        if (workers != null && workers.size() > 0) workerAdapter.setWorkers(workers);
    }

    @Override
    public void onItemClick(int position) {
        // Saves the shortened list straight away, so the stored approvers match what is shown.
        workerAdapter.removeAt(position);
        SharedPrefUtil.getInstance().saveWorkSummaryList(workerAdapter.getWorkerList());
    }

    @Override
    public void onDateSet(long time) {

    }

    @org.androidannotations.annotations.OnActivityResult(2)
    void onEditResult(int result, @org.androidannotations.annotations.OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        // Passes the outcome on only when the result is AppConfig.MAX_LEVEL and isUpdate is true,
        // sending the same code with UPDATE_KEY and closing this screen. Any other result leaves
        // the screen open.
        if (isUpdate && result == AppConfig.MAX_LEVEL) {
            Intent intent = new Intent();
            intent.putExtra(AppConfig.UPDATE_KEY, true);
            setResult(AppConfig.MAX_LEVEL, intent);
            finish();
        }
    }

    private void checkSubmittedDays(Long min, Long max) {
        // Posts the user id from SPUtils together with the min and max times. JobDayCallback
        // dismisses loading and calls handleDaysLoaded only on success.
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
        params.putLong("min", min);
        params.putLong("max", max);
        HttpUtils.getInstance().postWithParams(this, "rest/job/pagebytime.htm", params, new JobDayCallback(this));
    }

    void handleDaysLoaded(JobDayPageVo page) {
        // A null page does nothing. An empty list means no day in the range was submitted yet, so
        // the details screen opens under request code 2 with the stored range, approvers and
        // duration. Otherwise every returned day date goes into the toast, each after two spaces,
        // so two days give two spaces, the first date, two spaces, the second date, and then the
        // suffix.
        if (page != null) {
            ArrayList<JobDayVo> days = (ArrayList) page.getList();
            if (days.size() == 0) {
                NewWorkSummaryDetailsActivity_.intentBuilder(this)
                        .withBegin(this.startTime).withEnd(this.endTime)
                        .withApproverVos(this.workers).withDay(this.duration).startForResult(2);
            } else {
                String info = "";
                for (int i = 0; i < days.size(); i++) {
                    info = info + "  " +
                            TimeUtil.formatDateTimeCn(days.get(i).getDayDate().longValue());
                }
                UiHelper.getInstance().showToast(this, info + "已提交过", false);
            }
        }
    }
}
