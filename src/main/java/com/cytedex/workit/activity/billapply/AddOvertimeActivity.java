/*
 * Collects an overtime form (related project, content text, start and end times, two radio choices
 * and an approver list) and posts it as JSON. initViews wires the radio groups and the approver
 * adapter, then requests the user's approvers, and WorkerListCallback hands the reply to
 * showApprovers, which fills the adapter. The chosen project comes back through the handler for
 * request code 10000, and a replacement approver through the handler for 1002. submitForm checks
 * the fields in a fixed order, disables the submit view and calls postOvertime.
 * OvertimeSubmitCallback passes the reply to onSubmitResult, which re-enables the view and, on
 * error code 0, returns an update result and finishes.
 */
package com.cytedex.workit.activity.billapply;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.rest.domain.request.OverTimeRequest;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.WorkerApproverAdapter;
import com.cytedex.workit.dialog.ApprovalFlowDialog;
import com.cytedex.workit.model.BillType;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ApproverConverter;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.ScreenshotCache;
import com.cytedex.workit.view.SrcrollListView;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.activity_addovertime)
public class AddOvertimeActivity extends BaseActivity implements UiHelper.DateCallback, RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the approver rows. showApprovers fills it and submitForm reads it through
     * ApproverConverter, so it must exist before requestApprovers sends its request.
     */
    private WorkerApproverAdapter approverAdapter;
    @org.androidannotations.annotations.ViewById(R.id.approval_lv)
    public SrcrollListView approvalListView;
    @org.androidannotations.annotations.ViewById(R.id.overtime_timeEnd)
    public LthjTextView endTimeView;
    /**
     * Set only by onProjectSelected. While it is null, submitForm stops at its first check.
     */
    private Long projectId;
    @org.androidannotations.annotations.ViewById(R.id.relproject_tv)
    public LthjTextView projectView;
    /**
     * The adapter row that onApproversSelected overwrites in place. onApproverClick sets it before
     * opening the picker, so that order of calls must hold.
     */
    private WorkerSimple selectedWorker;
    @org.androidannotations.annotations.ViewById(R.id.overtime_timeBigin)
    public LthjTextView startTimeView;
    @org.androidannotations.annotations.ViewById(R.id.submit_tv)
    public HuaWenZhongSongTextView submitView;
    @org.androidannotations.annotations.ViewById(R.id.overtime_content_et)
    public LthjEditText contentEdit;
    @org.androidannotations.annotations.ViewById(R.id.overtime_type_rg)
    public RadioGroup typeGroup;
    @org.androidannotations.annotations.ViewById(R.id.overtime_type_rb1)
    public RadioButton typeRadioOne;
    @org.androidannotations.annotations.ViewById(R.id.overtime_type_rb2)
    public RadioButton typeRadioTwo;
    @org.androidannotations.annotations.ViewById(R.id.overtime_ticket_rg)
    public RadioGroup ticketGroup;
    @org.androidannotations.annotations.ViewById(R.id.overtime_ticket_rb1)
    public RadioButton ticketRadioOne;
    @org.androidannotations.annotations.ViewById(R.id.overtime_ticket_rb2)
    public RadioButton ticketRadioTwo;
    /**
     * The catalog and ticket values sent with the request. They start as the values the first
     * button of each radio group maps to, and onCheckedChanged replaces them.
     */
    private String catalog = "计划性";
    private String ticketState = "有";

    /**
     * Shows the loading indicator and posts the worker id read from SPUtils under USER_ID to the
     * flow endpoint. WorkerListCallback dismisses the indicator on both paths and, on success,
     * forwards the list to showApprovers.
     */
    private void requestApprovers() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putObject("worker", SPUtils.getInstance().getInt("USER_ID"));
        WorkerFlowRequest request = new WorkerFlowRequest();
        request.setWorker(AppConfig.getUserId());
        HttpUtils.getInstance().postWithParams(this, "rest/worker/flow.htm", params, new WorkerListCallback(this));
    }

    @org.androidannotations.annotations.Click(2131296452)
    public void hasPermissions() {
        // The activity is captured before the dialog is built, and only when the cache has no
        // entry under the overtime bill key.
        if (ScreenshotCache.isMissing(BillType.overtime.toString())) {
            ScreenshotCache.captureActivity(this);
        }
        DialogFragment dialog = ApprovalFlowDialog.newInstance(BillType.overtime.toString());
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Runs once the views are bound. Both radio groups share this activity as their listener, and
     * the adapter is attached before requestApprovers so that showApprovers always has somewhere
     * to put the result.
     */
    @org.androidannotations.annotations.AfterViews
    public void initViews() {
        UiHelper.getInstance().setTitle(this, "加班单", false);
        this.typeGroup.setOnCheckedChangeListener(this);
        this.ticketGroup.setOnCheckedChangeListener(this);
        this.approverAdapter = new WorkerApproverAdapter(this);
        this.approvalListView.setAdapter(this.approverAdapter);
        requestApprovers();
    }

    @org.androidannotations.annotations.Click(2131297268)
    public void onStartTimeClick() {
        showDatePicker(this.startTimeView);
    }

    @org.androidannotations.annotations.Click(2131297269)
    public void onEndTimeClick() {
        showDatePicker(this.endTimeView);
    }

    @org.androidannotations.annotations.Click(2131297499)
    public void onSelectProjectClick() {
        SearchProjectListActivity_.intentBuilder(this).startForResult(10000);
    }

    /**
     * Each check stops at the first failure and shows one toast, in this order: project, content,
     * start time, end time, time order, approvers. For example, with a project chosen and content
     * typed but the start text still blank, the start-time toast shows and nothing is sent.
     */
    @org.androidannotations.annotations.Click(2131297761)
    public void submitForm() {
        String project = this.contentEdit.getText().toString();
        String startTime = this.startTimeView.getText().toString();
        String endTime = this.endTimeView.getText().toString();
        // Both texts are parsed before validation, but the values are used only if every check
        // passes.
        long start = TimeUtil.parseDateTimeCn(startTime);
        long end = TimeUtil.parseDateTimeCn(endTime);
        if (this.projectId == null) {
            UiHelper.getInstance().showToast((Context) this, "请选择关联项目", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(project)) {
            UiHelper.getInstance().showToast((Context) this, "请输入加班内容", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(startTime) || "开始时间".equals(startTime)) {
            UiHelper.getInstance().showToast((Context) this, "请选择正确的开始时间", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(endTime) || "结束时间".equals(endTime)) {
            UiHelper.getInstance().showToast((Context) this, "请选择正确的结束时间", false);
        } else if (!TimeUtil.isNotBefore(startTime, endTime)) {
            UiHelper.getInstance().showToast((Context) this, "结束时间不能先于开始时间", false);
        } else {
            ArrayList<ApproverVo> approvers = ApproverConverter.toApprovers(this.approverAdapter.getItems());
            // A null or empty converted list shows the approver toast instead of sending.
            if (approvers != null && approvers.size() != 0) {
                // Disabled before posting so repeated taps cannot send the form twice.
                // onSubmitResult re-enables it.
                this.submitView.setEnabled(false);
                OverTimeRequest request = new OverTimeRequest();
                request.setNote(project);
                request.setStart(start);
                request.setEnd(end);
                request.setProject(this.projectId);
                request.setCatalog(this.catalog);
                request.setTicketState(this.ticketState);
                request.setApprovers(approvers);
                request.setWorker(AppConfig.getUserId());
                postOvertime(request);
            } else {
                UiHelper.getInstance().showToast((Context) this, "请选择相关审批人", false);
            }
        }
    }

    /**
     * One listener serves both groups and dispatches on the group's id. For example, checking the
     * second ticket button sets ticketState to 无. Any other id leaves both values unchanged.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.overtime_ticket_rg:
                if (checkedId == this.ticketRadioOne.getId()) {
                    this.ticketState = "有";
                    return;
                } else if (checkedId == this.ticketRadioTwo.getId()) {
                    this.ticketState = "无";
                    return;
                } else {
                    return;
                }
            case R.id.overtime_type_rg:
                if (checkedId == this.typeRadioOne.getId()) {
                    this.catalog = "计划性";
                    return;
                } else if (checkedId == this.typeRadioTwo.getId()) {
                    this.catalog = "应急性";
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override // com.cytedex.workit.utils.UiHelper.DateCallback
    public void onDateSet(long time) {
    }

    /**
     * A null reply shows an error toast. Error code 0 replaces all adapter items with the returned
     * list. Any other code shows a no-approver toast and keeps the current items.
     */
    public void showApprovers(WorkerList beans) {
        if (beans == null) {
            UiHelper.getInstance().showToast((Context) this, "请求是审批人出错！", false);
            return;
        }
        if (beans.getErrorCode() == 0) {
            this.approverAdapter.setItems((ArrayList) beans.getList());
        } else {
            UiHelper.getInstance().showToast((Context) this, "未查询到您的审批人", false);
        }
    }

    /**
     * Shows the chosen project's note and stores its id for submitForm.
     */
    @org.androidannotations.annotations.OnActivityResult(10000)
    void onProjectSelected(int result, @org.androidannotations.annotations.OnActivityResult.Extra("projectVo") ProjectSimple projectSimple) {
        // Any result other than RESULT_OK leaves the chosen project unchanged.
        if (result == RESULT_OK) {
            this.projectView.setText(projectSimple.getNote());
            this.projectId = projectSimple.getId();
        }
    }

    /**
     * Remembers the tapped row, then opens the organization picker limited to one selection under
     * request code 1002.
     */
    @org.androidannotations.annotations.ItemClick(2131296446)
    public void onApproverClick(WorkerSimple worker) {
        this.selectedWorker = worker;
        OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(1).startForResult(1002);
    }

    /**
     * Only result code 5 with a true select extra is applied. The first worker in
     * SelectedWorkersHolder supplies the avatar, id, job (taken from its tag) and name for the
     * stored row, and refresh redraws the list.
     */
    @org.androidannotations.annotations.OnActivityResult(1002)
    void onApproversSelected(int result, Intent data) {
        if (result == 5 && data.getBooleanExtra("select", false)) {
            WorkersBean worker = SelectedWorkersHolder.getInstance().getSelectedWorkers().get(0);
            this.selectedWorker.setAvatar(worker.getAvatar());
            this.selectedWorker.setId((long) worker.getId());
            this.selectedWorker.setJob(worker.getTag());
            this.selectedWorker.setName(worker.getName());
            this.approverAdapter.refresh();
        }
    }

    /**
     * The showLoading here is matched by dismissLoading on both paths of OvertimeSubmitCallback.
     */
    private void postOvertime(OverTimeRequest request) {
        showLoading();
        // The request is sent as its JSON form
        HttpUtils.getInstance().postWithJson(this, "rest/formdata/newovertime.htm", new com.google.gson.Gson().toJson(request), new OvertimeSubmitCallback(this));
    }

    /**
     * The submit view is re-enabled first on every path. On error code 0 the activity sets the
     * update result with UPDATE_KEY true and finishes. Otherwise the server's message is toasted,
     * and a null reply shows nothing.
     */
    public void onSubmitResult(BaseVo baseVo) {
        this.submitView.setEnabled(true);
        if (baseVo != null) {
            if (baseVo.getErrorCode() == 0) {
                UiHelper.getInstance().showToast((Context) this, "提交成功", false);
                Intent intentt = new Intent();
                intentt.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.RESULT_CODE_UPDATE, intentt);
                finish();
                return;
            }
            UiHelper.getInstance().showToast((Context) this, baseVo.getMsg(), false);
        }
    }

    /**
     * Opens the shared picker bound to the given text view, then registers this activity as the
     * date callback.
     */
    public void showDatePicker(LthjTextView view) {
        UiHelper.getInstance().showDatePicker(this, view);
        UiHelper.getInstance().setDateCallback(this);
    }
}
