/*
 * Screen for filing a going-out request, in which the user sets a reason, place, start and end
 * times and approvers, then submits. The approver rows are requested from rest/worker/flow.htm
 * when the views are ready and are kept in approverAdapter. Tapping a row opens an organization
 * picker, and its single pick overwrites that row's WorkerSimple in place. Project and place come
 * back through onActivityResult handlers and stay in fields until submit, which checks each input
 * in turn, serializes an EgressRequest with Gson and posts it to rest/formdata/newegress.htm. The
 * submit button stays disabled from posting until onSubmitResult runs.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.rest.domain.request.EgressRequest;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.WorkerApproverAdapter;
import com.cytedex.workit.dialog.ApprovalFlowDialog;
import com.cytedex.workit.model.BillType;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.ApproverConverter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.ScreenshotCache;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * 外出申请
 *
 */
@EActivity(R.layout.activity_addgoout)
public class AddGooutActivity extends BaseActivity implements
        UiHelper.DateCallback {

    @ViewById(R.id.relproject_tv)
    public LthjTextView projectTextView;

    @ViewById(R.id.goout_content_et)
    public LthjEditText contentEditText;

    @ViewById(R.id.goout_address_tv)
    public LthjTextView addressTextView;

    @ViewById(R.id.goout_timeBigin)
    public LthjTextView startTimeTextView;

    @ViewById(R.id.goout_timeEnd)
    public LthjTextView endTimeTextView;

    @ViewById(R.id.submit_tv)
    public HuaWenZhongSongTextView submitButton;

    @ViewById(R.id.approval_lv)
    public SrcrollListView approvalListView;


    /**
     * Set only when the project picker returns RESULT_OK.
     */
    private Long projectId;

    /**
     * Chosen place with address and coordinates; it stays null until the map screen returns result
     * code 6 with data, and submit refuses to send while it is null.
     */
    private MyLatlng location;

    private WorkerApproverAdapter approverAdapter;

    /**
     * The approver row being replaced: pickApprover sets it just before the organization picker
     * starts, and onWorkerSelected changes this same object, so the adapter shows the new person
     * after refresh.
     */
    private WorkerSimple selectedWorker;

    @Click(R.id.relproject_tv)
    public void chooseProject() {
        // Request code 10000 routes the chosen project back to onProjectSelected.
        SearchProjectListActivity_.intentBuilder(this).startForResult(10000);
    }

    @Click(R.id.goout_timeBigin)
    public void pickStartTime() {
        showTimePicker(startTimeTextView);
    }

    @Click(R.id.goout_timeEnd)
    public void pickEndTime() {
        showTimePicker(endTimeTextView);
    }


    @Click(R.id.goout_address_tv)
    public void openLocationMap() {
        // Opened with from=Add; request code 10002 brings the result back to onLocationSelected,
        // which only acts on result code 6.
        LoactionMapActivity_.intent(this).extra("from", "Add").startForResult(10002);
    }

    /**
     * Shows the approval flow dialog for the goout bill type, capturing the screen first when the
     * cache has none for it.
     */
    @Click(2131296452)
    public void showApprovalFlow() {
        // The screen is captured for the flow dialog when none is cached for this bill type.
        if (ScreenshotCache.isMissing(BillType.goout.toString())) {
            ScreenshotCache.captureActivity(this);
        }
        DialogFragment dialog = ApprovalFlowDialog.newInstance(BillType.goout.toString());
        // 对话框已在显示时不再重复弹出
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            return;
        }
        dialog.show(getSupportFragmentManager(), "");
    }


    /**
     * The adapter must be attached to the list before loadWorkerFlow runs, since approver rows are
     * placed into this adapter.
     */
    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, "外出申请", false);
        approverAdapter = new WorkerApproverAdapter(this);
        approvalListView.setAdapter(approverAdapter);

        loadWorkerFlow();
    }

    /**
     * Sends the current user id, read from SPUtils under USER_ID, as the worker form parameter,
     * and the response goes to WorkerListCallback3; a loading indicator is shown first.
     */
    private void loadWorkerFlow() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("worker", SPUtils.getInstance().getInt("USER_ID"));
        final WorkerFlowRequest flowRequest = new WorkerFlowRequest();
        long userId = AppConfig.getUserId();
        flowRequest.setWorker(userId);
        HttpUtils.getInstance()
                .postWithParams(this, "rest/worker/flow.htm",
                        params, new WorkerListCallback3(this));
    }

    /**
     * Any result code other than RESULT_OK leaves the previous label and projectId unchanged.
     */
    @OnActivityResult(10000)
    void onProjectSelected(int resultCode, @OnActivityResult.Extra("projectVo") ProjectSimple p ) {
        if (resultCode == Activity.RESULT_OK) {
            projectTextView.setText(p.getNote());
            projectId = p.getId();
        }
    }

    /**
     * Acts only on result code 5 with select=true; the first worker in SelectedWorkersHolder
     * overwrites the fields of the row saved in selectedWorker, with the id widened to long and
     * the tag used as the job.
     */
    @OnActivityResult(1002)
    void onWorkerSelected(int resultCode, Intent intent) {
        if (resultCode == 5) {
            boolean selectResult = intent.getBooleanExtra("select", false);
            if (selectResult ) {
                WorkersBean worker = SelectedWorkersHolder.getInstance().getSelectedWorkers().get(0);
                selectedWorker.setAvatar(worker.getAvatar());
                selectedWorker.setId((long) worker.getId());
                selectedWorker.setJob(worker.getTag());
                selectedWorker.setName(worker.getName());
                approverAdapter.refresh();
            }
        }

    }


    @OnActivityResult(10002)
    void onLocationSelected(int resultCode, Intent intent) {
        if (resultCode == 6) {
            if (intent == null){
                return;
            }
            // Missing extras read as 0 for both coordinates.
            double lat = intent.getDoubleExtra("lat", 0);
            double lang = intent.getDoubleExtra("lang", 0);
            String address = intent.getStringExtra("address");
                MyLatlng latlng = new MyLatlng();
                latlng.setAddress(address);
                latlng.setLatitude(lat);
                latlng.setLongitude(lang);
                location = latlng;
                addressTextView.setText(latlng.getAddress());

        }
    }

    /**
     * Remembers the tapped row, then opens the organization picker limited to one person; request
     * code 1002 returns to onWorkerSelected.
     */
    @ItemClick(R.id.approval_lv)
    public void pickApprover(WorkerSimple workerSimple) {
        selectedWorker = workerSimple;
        OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE)
                .setSelectSize(1).startForResult(1002);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: reason, place, start
     * time, end time, end against start, then at least one approver. Both times are parsed before
     * any check runs.
     */
    @Click(R.id.submit_tv)
    public void submit() {
        String content = contentEditText.getText().toString();
        String startTime = startTimeTextView.getText().toString();
        String endTime = endTimeTextView.getText().toString();
        long start = TimeUtil.parseDateTimeCn(startTime);
        long end = TimeUtil.parseDateTimeCn(endTime);

        if (org.apache.commons.lang3.StringUtils.isBlank(content)) {
            UiHelper.getInstance().showToast(this, "请输入外出事由", false);
            return;
        }

        if (location == null) {
                UiHelper.getInstance().showToast(this, "请选择外出地点", false);
                return;
            }

        // The labels show placeholder text until a time is picked, so that text is rejected just
        // like blank input.
        if (org.apache.commons.lang3.StringUtils.isBlank(startTime) || "开始时间".equals(startTime)) {
                UiHelper.getInstance().showToast(this, "请选择正确的开始时间", false);
                return;
            }
            if (org.apache.commons.lang3.StringUtils.isBlank(endTime) || "结束时间".equals(endTime)) {
                UiHelper.getInstance().showToast(this, "请选择正确的结束时间", false);
                return;
            }
            // The order check compares the raw label texts, not the parsed start and end values.
            if (!TimeUtil.isNotBefore(startTime, endTime)) {
                UiHelper.getInstance().showToast(this, "结束时间不能先于开始时间", false);
                return;
            }

        ArrayList<WorkerSimple> items = approverAdapter.getItems();
        // Approvers are converted from the adapter's current rows, so replacements made through
        // pickApprover are included; a null or empty result stops submission.
        ArrayList<ApproverVo> approvers = ApproverConverter.toApprovers(items);

        if (approvers == null || approvers.size() == 0) {
            UiHelper.getInstance().showToast(this, "请选择相关审批人", false);
            return;
        }

        // Disabled before posting so a second tap cannot send the same request twice;
        // onSubmitResult enables it again.
        submitButton.setEnabled(false);
        EgressRequest request = new EgressRequest();
        // The request's project is fixed at -1.
        request.setProject(-1L);
        request.setNote(content);
        request.setStart(start);
        request.setEnd(end);
        request.setAddress(location.getAddress());
        request.setLatitude(location.getLatitude());
        request.setLongitude(location.getLongitude());
        request.setApprovers(approvers);
        // The worker id comes from SPUtils under USER_ID, the same source that loadWorkerFlow
        // uses.
        request.setWorker((long) SPUtils.getInstance().getInt("USER_ID"));

        submitRequest(request);
    }

    /**
     * A null list shows an error toast. Error code 0 replaces the adapter rows with the returned
     * list, cast to ArrayList. Any other code shows a toast saying that no approver was found.
     */
    void handleApprovers(WorkerList list) {

        if (list == null) {
            UiHelper.getInstance().showToast(this, "请求是审批人出错！", false);
            return;
        }

        if (list.getErrorCode() == 0) {
            ArrayList<WorkerSimple> simples = (ArrayList<WorkerSimple>) list.getList();
            approverAdapter.setItems(simples);
        } else {
            UiHelper.getInstance().showToast(this, "未查询到您的审批人", false);
        }
    }

    private void submitRequest(EgressRequest data) {
        showLoading();
        HttpUtils.getInstance().postJson(this,
                "rest/formdata/newegress.htm",
                new com.google.gson.Gson().toJson(data), new BaseVoCallback(this));
    }

    /**
     * Re-enables submit first, so a rejected post can be retried. Error code 0 finishes with
     * AppConfig.MAX_LEVEL as the result code and UPDATE_KEY=true; any other code shows the server
     * message; a null result only re-enables the button.
     */
    public void onSubmitResult(BaseVo result) {
        submitButton.setEnabled(true);

        if (result != null) {
            if (result.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, "提交成功", false);
                Intent data = new Intent();
                data.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.MAX_LEVEL, data);
                finish();
            } else {
                UiHelper.getInstance().showToast(this, result.getMsg(), false);
            }
        }
    }

    /**
     * Opens the shared date picker for the tapped label and registers this activity as the
     * callback; onDateSet is empty, so submit reads the times back from the label texts.
     */
    public void showTimePicker(LthjTextView sender) {
        UiHelper.getInstance().showDatePicker(this, sender);
        UiHelper.getInstance().setDateCallback(this);
    }

    @Override
    public void onDateSet(long date) {

    }
}
