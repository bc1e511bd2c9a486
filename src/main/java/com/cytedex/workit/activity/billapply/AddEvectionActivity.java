/*
 * Collects a travel application and posts it as JSON to the newtravel endpoint. The related
 * project, the place and the approvers are chosen on other screens. Their results come back
 * through the @OnActivityResult handlers and are kept in projectId, location, selectedApprover or
 * the approver adapter. Times are picked into the two labels and read back from them. initView
 * fills the approver list from the server, and submitForm checks the fields in a fixed order and
 * builds a TravelDataRequest. LeaveDetailCallback restores the submit button and, on error code 0,
 * finishes with an update flag for the caller.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.rest.domain.request.TravelDataRequest;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.WorkerApproverAdapter;
import com.cytedex.workit.model.BillType;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.dialog.ApprovalFlowDialog;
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@EActivity(R.layout.activity_addevection)
public class AddEvectionActivity extends BaseActivity implements UiHelper.DateCallback{

	
    @ViewById(R.id.relproject_tv)
    public LthjTextView projectTv;

    @ViewById(R.id.evection_content_et)
    public LthjEditText contentEt;

    @ViewById(R.id.evection_address_tv)
    public LthjTextView addressTv;

    @ViewById(R.id.evection_timeBigin)
    public LthjTextView beginTimeTv;

    @ViewById(R.id.evection_timeEnd)
    public LthjTextView endTimeTv;

    @ViewById(R.id.evection_traffic_et)
    public LthjEditText trafficEt;

    @ViewById(R.id.evection_stay_et)
    public LthjEditText stayEt;

    @ViewById(R.id.evection_food_et)
    public LthjEditText foodEt;

    @ViewById(R.id.evection_entertain_et)
    public LthjEditText entertainEt;

    @ViewById(R.id.evection_other_et)
    public LthjEditText otherEt;

    @ViewById(R.id.submit_tv)
    public HuaWenZhongSongTextView submitBtn;

    @ViewById(R.id.approval_lv)
    public SrcrollListView approverList;

    /**
     * Null until onProjectPicked stores the chosen project's id; submitForm refuses to send while
     * it is null.
     */
    private Long projectId;
    /**
     * Set only by onLocationPicked; submitForm requires it and copies its address, latitude and
     * longitude into the request.
     */
    private MyLatlng location;
    private WorkerApproverAdapter approverAdapter;
    /**
     * Row object the user last tapped in the approver list. onWorkerPicked overwrites its fields
     * in place, so the adapter shows the new person after refresh without any item being replaced.
     */
    private WorkerSimple selectedApprover;

    /**
     * Handles the map screen opened with request 10002. Only result code 6 with non-null data is
     * taken; a missing coordinate reads as 0, and the longitude arrives under the key lang.
     */
    @OnActivityResult(10002)
    void onLocationPicked(int resultCode, Intent data) {
        if(resultCode == 6 && data != null) {
            double lat = data.getDoubleExtra("lat", 0);
            double lang = data.getDoubleExtra("lang", 0);
            String address = data.getStringExtra("address");
            MyLatlng myLatlng = new MyLatlng();
            myLatlng.setAddress(address);
            myLatlng.setLatitude(lat);
            myLatlng.setLongitude(lang);
            this.location = myLatlng;
            addressTv.setText(location.getAddress());
        }
    }

    /**
     * Asks the server for the current user's approval flow, sending the user id from SPUtils under
     * the key worker. The reply goes to WorkerListCallback2, built with this activity; initView
     * creates approverAdapter before calling this.
     */
    private void loadApprovers() {
        RequestParams params = new RequestParams();
        params.putString("worker", SPUtils.getInstance().getInt("USER_ID"));
        WorkerFlowRequest workerFlowRequest = new WorkerFlowRequest();
        workerFlowRequest.setWorker(AppConfig.getUserId());
        HttpUtils.getInstance().postWithParams(this, "rest/worker/flow.htm", params, new WorkerListCallback2(this));
    }

    /**
     * Handles the organization picker opened from onApproverAdd. On result 5 with the select flag
     * set, the first entry of SelectedWorkersHolder is copied into selectedApprover: the id is
     * widened to long and the tag is stored as the job. The picker was limited to one selection,
     * so only index 0 is read.
     */
    @OnActivityResult(1002)
    void onWorkerPicked(int resultCode, Intent data){
        if (resultCode == 5 && data.getBooleanExtra("select",false)){
            WorkersBean bean = SelectedWorkersHolder.getInstance().getSelectedWorkers().get(0);
            selectedApprover.setAvatar(bean.getAvatar());
            selectedApprover.setId((long)bean.getId());
            selectedApprover.setJob(bean.getTag());
            selectedApprover.setName(bean.getName());
            approverAdapter.refresh();
        }
    }

    /**
     * Captures this screen first when ScreenshotCache has nothing for the evection bill type. Then
     * it builds an ApprovalFlowDialog for that type and shows it unless its dialog is already
     * showing.
     */
    @Click(R.id.add_approval)
    public void hasPermissions() {
        if (ScreenshotCache.isMissing(BillType.evection.toString())){
            ScreenshotCache.captureActivity(this);
        }
        DialogFragment approvalFlowDialog = ApprovalFlowDialog.newInstance(BillType.evection.toString());
        Dialog dialog = approvalFlowDialog.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            approvalFlowDialog.show(getSupportFragmentManager(), "");
        }
    }
    @Click(R.id.evection_address_tv)
    public void openLocationMap() {
        // Request code 10002 routes the result to onLocationPicked.
        LoactionMapActivity_.intent(this).extra("from", "Add").startForResult(10002);
    }

    @Click(R.id.evection_timeBigin)
    public void pickBeginTime() {
        showTimePicker(beginTimeTv);
    }

    @Click(R.id.evection_timeEnd)
    public void pickEndTime() {
        showTimePicker(endTimeTv);
    }

    /**
     * Sets the title and attaches the approver adapter before loadApprovers, so the server's list
     * has somewhere to go.
     */
    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this,"出差申请",false);
        approverAdapter = new WorkerApproverAdapter(this);
        approverList.setAdapter(approverAdapter);

        loadApprovers();

    }

    @Click(R.id.relproject)
    public void openProjectSearch() {
        SearchProjectListActivity_.intentBuilder(this).startForResult(10000);
    }

    /**
     * Validates in this order: project, reason, place, start time, end time, time order,
     * approvers. The first failure shows a toast and returns with nothing sent. The button is
     * disabled and the request built only after every check passes.
     */
    @Click(R.id.submit_tv)
    public void submitForm() {
        
    	String content = contentEt.getText().toString();
        String beginTimeStr = beginTimeTv.getText().toString();
        String endTimeStr = endTimeTv.getText().toString();
        // Parsed before the checks; the values are used only once the labels are known to hold
        // chosen times.
        long beginTime = TimeUtil.parseDateTimeCn(beginTimeStr);
        long endTime = TimeUtil.parseDateTimeCn(endTimeStr);
        String trafficStr = trafficEt.getText().toString();
        String stayStr = stayEt.getText().toString();
        String foodStr = foodEt.getText().toString();
        String entertainStr = entertainEt.getText().toString();
        String otherStr = otherEt.getText().toString();
        
        if(this.projectId == null) {
            UiHelper.getInstance().showToast(this, "请选择关联项目",false);
            return;
        }
        
        if (org.apache.commons.lang3.StringUtils.isBlank(content)) {
            UiHelper.getInstance().showToast(this, "请输入出差事由",false);
            return;
        }
        
        if (this.location == null) {
            UiHelper.getInstance().showToast(this, "请选择出差地点",false);
            return;
        }

        // A label that still shows its default start-time text counts as no choice.
        if(org.apache.commons.lang3.StringUtils.isBlank(beginTimeStr) || "开始时间".equals(beginTimeStr)) {
            UiHelper.getInstance().showToast(this, "请选择正确的开始时间",false);
            return;
        }
        
        if(org.apache.commons.lang3.StringUtils.isBlank(endTimeStr) || "结束时间".equals(endTimeStr)) {
            UiHelper.getInstance().showToast(this, "请选择正确的结束时间",false);
            return;
        }
        
        // Equal start and end pass or fail as TimeUtil.isNotBefore decides. It compares the
        // display strings, not the parsed values.
        if(!TimeUtil.isNotBefore(beginTimeStr, endTimeStr)) {
            UiHelper.getInstance().showToast(this, "结束时间不能先于开始时间",false);
            return;
        }

        // Approvers come from the adapter's current rows, including any replaced through the
        // picker. A null or empty list stops submission.
        ArrayList<ApproverVo> approverVos = ApproverConverter.toApprovers(approverAdapter.getItems());
        if (approverVos == null || approverVos.size() == 0) {
            UiHelper.getInstance().showToast(this,"请选择相关审批人",false);
            return;
        }

        // Disabled so a second tap cannot send a duplicate; both LeaveDetailCallback paths turn it
        // back on.
        submitBtn.setEnabled(false);

        TravelDataRequest request = new TravelDataRequest();
        request.setProject(projectId);
        request.setNote(content);
        request.setStart(beginTime);
        request.setEnd(endTime);
        request.setAddress(location.getAddress());
        request.setLatitude(location.getLatitude());
        request.setLongitude(location.getLongitude());

        // The five expense fields go into exts exactly as typed, empty strings included; nothing
        // here checks that they are numbers.
        Map<String,String> exts = new HashMap<>();
        exts.put("交通费",trafficStr);
        exts.put("住宿费",stayStr);
        exts.put("餐饮费",foodStr);
        exts.put("招待费",entertainStr);
        exts.put("其他",otherStr);

        request.setExts(exts);
        request.setApprovers(approverVos);

        // The worker comes from AppConfig.getUserId(), the same source loadApprovers uses.
        request.setWorker(AppConfig.getUserId());

        postTravelData(request);

    }

    /**
     * Shows the loading indicator, serializes the whole request with Gson and posts it as a JSON
     * body. LeaveDetailCallback hides the indicator on either outcome.
     */
    private void postTravelData(final TravelDataRequest travelDataRequest) {
        showLoading();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(travelDataRequest);
        HttpUtils.getInstance().postJson(this, "rest/formdata/newtravel.htm", json, new LeaveDetailCallback());

    }

    /**
     * Receives the newtravel reply. Success hands the body to onSubmitResult. Failure re-enables
     * submitBtn and toasts the message from the failure body, whose BaseVo type differs from the
     * success one.
     */
    class LeaveDetailCallback extends JsonCallback<BaseVo> {
        @Override
        public void handleSuccess(BaseVo data) {
            dismissLoading();
            onSubmitResult(data);
        }
        @Override
        public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo data) {
        	dismissLoading();
            submitBtn.setEnabled(true);
            ToastUtils.showShort(data.getMsg());
        }
    }

    /**
     * submitBtn is enabled first, so every outcome, null data included, leaves it usable. Error
     * code 0 sets result AppConfig.MAX_LEVEL with UPDATE_KEY true and finishes; any other code
     * shows the server's message.
     */
    void onSubmitResult(BaseVo data) {
    	 submitBtn.setEnabled(true);
        if(data != null) {
            if(data.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, "提交成功",false);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.UPDATE_KEY, true);
                /*
				 * toast提示之后，返回列表页面
                */
                setResult(AppConfig.MAX_LEVEL, intent);
                finish();
            }else {
                UiHelper.getInstance().showToast(this, data.getMsg(),false);
            }
        }
    }   
    /**
     * Opens UiHelper's date picker bound to the given label and registers this activity as its
     * callback. submitForm later reads the chosen times back from the begin and end labels.
     */
    public void showTimePicker(LthjTextView tv) {
    	UiHelper.getInstance().showDatePicker(this,tv);
    	UiHelper.getInstance().setDateCallback(this);
    }
    @Override
    public void onDateSet(long millseconds) {
    	
    }

    /**
     * Only RESULT_OK is taken: the project's note is shown and its id becomes projectId.
     */
    @OnActivityResult(10000)
    void onProjectPicked(int resultCode, @OnActivityResult.Extra("projectVo") ProjectSimple project) {
        if(resultCode == Activity.RESULT_OK) {
            projectTv.setText(project.getNote());
            this.projectId = project.getId();
        }
    }
    
    /**
     * Runs on the UI thread whichever thread calls it. Null data and a nonzero error code each
     * show a toast and leave the list unchanged. Error code 0 replaces the adapter's rows with the
     * returned list.
     */
    @UiThread
    public void onApproversLoaded(WorkerList data) {
        if (data == null) {
            UiHelper.getInstance().showToast(this,"请求是审批人出错！", false);
            return;
        }

        if (data.getErrorCode() == 0) {
            ArrayList<WorkerSimple> approvers = (ArrayList<WorkerSimple>)data.getList();
            approverAdapter.setItems(approvers);
        }else {
            UiHelper.getInstance().showToast(this,"未查询到您的审批人",false);
        }
    }

    /**
     * Remembers the tapped row in selectedApprover, then opens the organization picker for one
     * person with request 1002, so onWorkerPicked knows which row to overwrite.
     */
    @ItemClick(R.id.approval_lv)
    public void onApproverAdd(WorkerSimple workerSimple) {
        selectedApprover = workerSimple;
    	OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(1).startForResult(1002);
    }

}
