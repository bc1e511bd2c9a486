/*
 * Form for creating a leave request or, when a LeaveVo extra is given, editing one. initView
 * formats today's date, prefills the fields and approvers from the extra and sets TAG to 1 in edit
 * mode. submit then sends either a LeaveDto through submitLeave or a LeaveUpdateDto through
 * updateLeave. Both paths validate the fields, disable the submit button and show the loading
 * indicator before the background call, and onSubmitResult re-enables the button on the UI thread.
 * Approvers come one at a time from the organization screen, and each gets the next hierarchy
 * number.
 */
package com.cytedex.workit.activity.function.leave;

import android.content.Intent;
import android.widget.ListView;

import com.cytedex.rest.api.LeaveApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.LeaveDto;
import com.cytedex.rest.domain.dto.LeaveUpdateDto;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.LeaveVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.OrganizationActivity_;
import com.cytedex.workit.adapter.ApproverAdapter3;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@EActivity(R.layout.newleave)
public class NewLeaveActivity extends BaseNotBgActivity implements UiHelper.DateCallback {

    public ApproverAdapter3 approverAdapter;
    /**
     * Sent as the id of the record being updated; only submitUpdate reads it.
     */
    @Extra
    long leaveId;
    @Extra
    LeaveVo leave;
    /**
     * Remembers which of the two time fields the date picker was last opened for.
     */
    LthjTextView pendingTimeView;

    @ViewById(R.id.newleave_ed)
    LthjEditText reasonEdit;

    @ViewById(R.id.newleave_begin)
    LthjTextView beginTime;

    @ViewById(R.id.newleave_end)
    LthjTextView endTime;

    @ViewById(R.id.newleave_lv)
    ListView approverList;

    @ViewById(R.id.newleave_submit)
    HuaWenZhongSongTextView submitButton;

    ProgressHud progressHud;

    String todayText;
    /**
     * 0 means a new request and 1 an edit; only initView changes it, and only when the leave extra
     * is present.
     */
    int TAG = 0;

    @Background
    void submitLeave(LeaveDto dto) {
        LeaveApi leaveApi = RpcServiceFactory.createService(LeaveApi.class);
        onSubmitResult(leaveApi.leave(dto));
    }

    @Click(R.id.newleave_approver_add)
    void selectApprover() {
        // Request code 1 routes the chosen worker to onWorkerSelected.
        OrganizationActivity_.intentBuilder(NewLeaveActivity.this).
                from("NewLeaveActivity").startForResult(1);
    }

    @Click(R.id.newleave_submit)
    void submit() {
        // Dispatches on TAG, so the same button creates or updates.
        if (TAG == 0) {
            submitNew();
        } else {
            submitUpdate();
        }
    }

    @Click(R.id.newleave_approver_clear)
    void clearApprovers() {
        // Each click removes at most one approver, the most recently added, and does nothing on an
        // empty list.
        if (approverAdapter.getCount() > 0) {
            approverAdapter.removeLast();
        }
    }

    public void submitNew() {
        String begin = beginTime.getText().toString();
        String end = endTime.getText().toString();
        Long start = TimeUtil.parseDateTimeMillis(begin);
        Long ends = TimeUtil.parseDateTimeMillis(end);
        String reason = reasonEdit.getText().toString();

        // The checks run in this order and stop at the first failure, each with its own toast.
        if (StringUtils.isBlank(reason)) {
            UiHelper.getInstance().showToast(this, "请输入请假原因", false);
            return;
        }

        // A field whose text is still 开始时间 counts as no time chosen.
        if (StringUtils.isBlank(begin) || "开始时间".equals(begin)) {
            UiHelper.getInstance().showToast(this, "请选择正确的开始时间", false);
            return;
        }

        if (StringUtils.isBlank(end) || "结束时间".equals(end)) {
            UiHelper.getInstance().showToast(this, "请选择正确的结束时间", false);
            return;
        }

        if (!TimeUtil.isNotBefore(begin, end)) {
            UiHelper.getInstance().showToast(this, "结束时间不能先于开始时间", false);
            return;
        }

        if (approverAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast(this, "请选择审批人", false);
            return;
        }

        showLoadingDialog();
        // Stays disabled until onSubmitResult runs, so repeated taps cannot send the request
        // twice.
        submitButton.setEnabled(false);
        LeaveDto dto = new LeaveDto();
        dto.setEnd(ends);
        dto.setStar(start);
        dto.setNote(reason);
        // The value from getItem(0) is what onWorkerSelected iterates as the approver list, so the
        // whole list is sent here.
        dto.setApprovers(approverAdapter.getItem(0));
        // The worker id comes from AppConfig.getUserId(), the same value LeaveActivity sends
        // when paging.
        dto.setWorkerid(AppConfig.getUserId());
        submitLeave(dto);
    }

    public void showLoadingDialog() {
        // The indicator is created on first use and shown again later, so repeated submits reuse
        // one instance.
        if (progressHud == null) {
            progressHud = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        } else {
            progressHud.show();
        }
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "请假单", false);

        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Today's date is stored as text in a year-month-day pattern with Chinese unit characters.
        todayText = sdf.format(nowTime);

        approverAdapter = new ApproverAdapter3(this);
        approverList.setAdapter(approverAdapter);

        if (leave != null) {
            TAG = 1;
            reasonEdit.setText(leave.getNote());
            beginTime.setText(TimeUtil.formatDateTimeCnMinute(leave.getStar()));
            endTime.setText(TimeUtil.formatDateTimeCnMinute(leave.getEnd()));
            // Approvals are added in their stored order and keep their saved hierarchy values.
            ArrayList<FlowApprovalVo> approvalVo = (ArrayList<FlowApprovalVo>) leave.getApprovals();
            for (FlowApprovalVo approval : approvalVo) {
                ApproverVo approverVo = new ApproverVo();
                approverVo.setName(approval.getWorker().getName());
                approverVo.setAvatar(approval.getWorker().getAvatar());
                approverVo.setJob(approval.getWorker().getJob());
                approverVo.setUid(approval.getWorker().getId());
                approverVo.setHierarchy(approval.getHierarchy());
                approverAdapter.addApprover(approverVo);

            }
        }


    }

    @Click(R.id.newleave_begin)
    void pickBeginDate() {
        // The picker gets the begin field itself, and pendingTimeView only records which field it
        // was.
        pendingTimeView = beginTime;
        pickDate(pendingTimeView);
    }

    @Click(R.id.newleave_end)
    void pickEndDate() {
        pendingTimeView = endTime;
        pickDate(pendingTimeView);
    }

    @Background
    void updateLeave(LeaveUpdateDto dto) {
        // Shares onSubmitResult with submitLeave, so success handling is the same for new and
        // edited requests.
        onSubmitResult(RpcServiceFactory.createService(LeaveApi.class).update(dto));
    }

    @UiThread
    void onSubmitResult(BaseVo vo) {
        UiHelper.getInstance().dismissHud(progressHud);
        submitButton.setEnabled(true);
        // A null reply only re-enables the button and hides the indicator, with no message.
        if (vo != null) {
            if (vo.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, vo.getMsg(), false);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.UPDATE_KEY, true);
                // LeaveActivity reloads its list on this result code when its isUpdate extra is
                // true.
                setResult(AppConfig.MAX_LEVEL, intent);
                finish();
            } else {
                UiHelper.getInstance().showToast(this, vo.getMsg(), false);
            }
        }

    }

    public void submitUpdate() {
        String begin = beginTime.getText().toString();
        String end = endTime.getText().toString();
        Long start = TimeUtil.parseDateTimeMillis(begin);
        Long ends = TimeUtil.parseDateTimeMillis(end);
        String reason = reasonEdit.getText().toString();

        if (StringUtils.isBlank(reason)) {
            UiHelper.getInstance().showToast(this, "请输入请假缘由", false);
            return;
        }

        if (StringUtils.isBlank(begin)) {
            UiHelper.getInstance().showToast(this, "请选择正确的开始时间", false);
            return;
        }

        if (StringUtils.isBlank(end)) {
            UiHelper.getInstance().showToast(this, "请选择正确的结束时间", false);
            return;
        }

        // Unlike submitNew, the times are checked with daysBetweenValidated, and either of the two
        // values tested next rejects the range.
        Long vila = TimeUtil.daysBetweenValidated(begin, end);
        if (vila == -11 || vila == -12) {

            UiHelper.getInstance().showToast(this, "时间选择错误", false);
            return;
        }

        if (approverAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast(this, "请选择审批人", false);
            return;
        }
        showLoadingDialog();
        submitButton.setEnabled(false);
        LeaveUpdateDto dto = new LeaveUpdateDto();
        dto.setEnd(ends);
        dto.setStar(start);
        dto.setNote(reason);
        // The whole approver collection is sent, as in submitNew.
        dto.setApprovers(approverAdapter.getItem(0));
        dto.setWorkerid(AppConfig.getUserId());
        dto.setId(leaveId);
        updateLeave(dto);
    }

    public void pickDate(LthjTextView dateView) {
        // The picker receives the field itself, and this activity is registered as the date
        // callback afterwards.
        UiHelper.getInstance().showDatePicker(this, dateView);
        UiHelper.getInstance().setDateCallback(this);
    }

    @Override
    public void onDateSet(long timestamp) {

    }

    @OnActivityResult(1)
    void onWorkerSelected(int resultCode, @OnActivityResult.Extra("WorkerVo") WorkerVo currentWorker) {
        // Only result code 1 from the organization screen carries a worker; other codes leave the
        // list unchanged.
        if (resultCode == 1) {
            long id = currentWorker.getId();

            boolean duplicated = false;
            // Duplicates are detected by comparing the worker id with each approver's uid.
            for (ApproverVo as : approverAdapter.getItem(0)) {
                if (id == as.getUid()) {
                    duplicated = true;
                    break;
                }
            }

            if (duplicated) {
                UiHelper.getInstance().showToast(this, "审批人重复", false);
                return;
            }

            ApproverVo approverVo = new ApproverVo();
            approverVo.setName(currentWorker.getName());
            approverVo.setAvatar(currentWorker.getAvatar());
            approverVo.setJob(currentWorker.getJob());
            approverVo.setUid(currentWorker.getId());
            // The new approver takes the next hierarchy number: with two approvers listed, it gets
            // 3.
            approverVo.setHierarchy(approverAdapter.getCount() + 1);
            approverAdapter.addApprover(approverVo);
        }

    }


}
