/*
 * Shows one going-out application with its approval records and lets the current approver approve
 * or reject it. initView loads the detail by the projectId extra, and GoOutEgressCallback passes
 * the reply to bindDetail. bindDetail fills the labels and the record list, may add approval
 * buttons and scrolls to the top. The buttons open ApprovalActivity with recordId and request 1.
 * When it reports an update, onApprovalUpdated hides the buttons and loads the detail again.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.EgressDataVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.adapter.ApproverRecordAdapter3;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * 外出申请详情
 */
@EActivity(R.layout.activity_gooutdetail)
public class GoOutDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Sent as the id of the application to load, both at start and after an approval.
     */
    @Extra
    Long projectId;

    /**
     * Approval buttons are offered only when this equals TaskFragment.
     */
    @Extra
    String source;

    /**
     * Passed to ApprovalActivity as the id to approve or reject.
     */
    @Extra
    Long recordId;

    @ViewById(R.id.head_iv)
    public ImageView headIv;

    @ViewById(R.id.name_tv)
    public LthjTextView nameTv;

    @ViewById(R.id.job_tv)
    public LthjTextView jobTv;

    @ViewById(R.id.add_time)
    public LthjTextView addTimeTv;

    @ViewById(R.id.goout_project_tv)
    public LthjTextView projectTv;

    @ViewById(R.id.goout_reason_tv)
    public LthjTextView reasonTv;

    @ViewById(R.id.goout_address_tv)
    public LthjTextView addressTv;

    @ViewById(R.id.startend_time_tv)
    public LthjTextView timeTv;

    @ViewById(R.id.billdetails_footview_lv)
    public SrcrollListView footList;

    @ViewById(R.id.workdateils_approval)
    public RelativeLayout approvalLayout;

    @ViewById(R.id.scrollview)
    public ScrollView scrollView;

    /**
     * Current user's id, set in initView and matched against each record's worker id.
     */
    private long userId;

    private ApproverRecordAdapter3 recordAdapter;
    /**
     * Null until the first successful bindDetail; openRemotePosition does nothing until then.
     */
    private EgressDataVo egressData;

    /**
     * Posts the id as a form parameter after showing the loading indicator. GoOutEgressCallback
     * hides the indicator on both success and failure.
     */
    private void loadDetail(Long approvalId) {

        RequestParams requestParams = new RequestParams();
        requestParams.putLong("id", approvalId);

        showLoading();
        HttpUtils.getInstance().postWithParams(this, "rest/formdata/findbyegress.htm", requestParams, new GoOutEgressCallback());
    }

	private class GoOutEgressCallback extends JsonCallback<EgressDataVo> {
        @Override
        public void handleSuccess(EgressDataVo data) {
            dismissLoading();
            bindDetail(data);

        }
        @Override
        public void handleFailure(BaseVo data) {
            dismissLoading();
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Click(R.id.bill_remote_tv)
    public void openRemotePosition() {
        if (egressData != null) {
            RemotePositionActivity_.intentBuilder(this).setLatitude(egressData.getLatitude()).setLongitude(egressData.getLongitude()).start();
        }
    }
    private class ScrollToTopRunnable implements Runnable {
        @Override
        public void run() {
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**
     * Posts the scroll instead of scrolling at once, so it runs after the content bindDetail just
     * set has been handed to the views.
     */
    public void hasPermissions() {
        scrollView.post(new ScrollToTopRunnable());
    }

    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this,"外出申请",false);
        this.userId = AppConfig.getUserId();
        recordAdapter = new ApproverRecordAdapter3(this);
        footList.setAdapter(recordAdapter);
        loadDetail(projectId);

    }

    /**
     * Handles the buttons added by showApprovalButtons. approval_ok sends type 1 and approval_no
     * sends type 0, both with request 1, so the result reaches onApprovalUpdated.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.approval_ok:
                ApprovalActivity_.builder(this).id(recordId).type(Integer.valueOf(1)).startForResult(1);
                break;
            case R.id.approval_no:
                ApprovalActivity_.builder(this).id(recordId).type(Integer.valueOf(0)).startForResult(1);
                break;
            default:
                break;
        }

    }

    /**
     * Null data is ignored and keeps the earlier egressData. The worker's avatar, name and job are
     * set only when a worker is present.
     */
    void bindDetail(EgressDataVo egressDataVo) {
        if(egressDataVo == null) {
            return;
        }
        this.egressData = egressDataVo;

        if(egressDataVo.getWorker() != null) {
            String url = UiHelper.getInstance().toFullUrl(egressDataVo.getWorker().getAvatar());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, headIv, AppConfig.roundedOptions);
            nameTv.setText(egressDataVo.getWorker().getName());
            jobTv.setText(egressDataVo.getWorker().getJob());
        }

        addTimeTv.setText(TimeUtil.formatDateTimeCnMinute(egressDataVo.getDate()));

        projectTv.setText(egressDataVo.getProject());

        addressTv.setText(egressDataVo.getAddress());

        timeTv.setText(TimeUtil.formatSlashDateTimeShort(egressDataVo.getStart()) + "-"
        		+TimeUtil.formatSlashDateTimeShort(egressDataVo.getEnd()));

        reasonTv.setText(egressDataVo.getNote());

        Integer state = egressDataVo.getState();
        ArrayList<ApproverRecordVo> records = (ArrayList<ApproverRecordVo>) egressDataVo.getRecords();

        // With no records, neither the list nor the approval layout is touched. Otherwise buttons
        // are considered only for state 0 or 1 when opened from TaskFragment; any other case hides
        // the layout.
        if (records != null) {
            recordAdapter.setRecords(records );
            if((state == 0 || state == 1) && "TaskFragment".equals(source)) {
                showApprovalButtons(records);
            }else {
                approvalLayout.setVisibility(View.GONE);
            }
        }

        hasPermissions();
    }

    /**
     * 添加审批按钮
     * @param records
     */
    public void showApprovalButtons(ArrayList<ApproverRecordVo> records) {
        // The layout is hidden first and shown only when a record belongs to the current user with
        // state -1. The loop returns at the first such record, so one call adds at most one button
        // row.
        approvalLayout.setVisibility(View.GONE);
        for (int i = 0;i < records.size();i++) {
            long workId = records.get(i).getWorker().getId();
            int state = records.get(i).getState();
            if (workId == userId && state == -1) {
                View view = getLayoutInflater().inflate(R.layout.approval, null);
                approvalLayout.setVisibility(View.VISIBLE);
                approvalLayout.addView(view);
                view.findViewById(R.id.approval_ok).setOnClickListener(this);
                view.findViewById(R.id.approval_no).setOnClickListener(this);
                return;
            }
        }
    }


    /**
     * Reacts only when ApprovalActivity returns AppConfig.MAX_LEVEL with isUpdate true. The layout
     * is hidden and the detail reloaded, and that reload decides again whether buttons show.
     */
    @OnActivityResult(1)
    void onApprovalUpdated(int resultCode, @OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        if(isUpdate && resultCode == AppConfig.MAX_LEVEL) {
            approvalLayout.setVisibility(View.GONE);
            loadDetail(projectId);
        }
    }
}
