/*
 * Screen for filling in and submitting a leave request. On view setup it starts two requests: the
 * leave categories, whose reply builds a grid popup where each position maps to a category id, and
 * the user's approval flow, whose reply fills the approver list. The handover receiver and any
 * replacement approver come back from an organization picker through SelectedWorkersHolder, told
 * apart by request codes 2 and 1001. submitLeave checks the fields in a set order, builds a
 * LeaveNewRequest and posts it as JSON; a successful reply finishes the screen with an update flag
 * for the caller.
 */
package com.cytedex.workit.activity.billapply;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.ApproverAdapter2;
import com.cytedex.workit.adapter.GridSpinnerAdapter;
import com.cytedex.workit.dialog.ApprovalFlowDialog;
import com.cytedex.workit.model.BillType;
import com.cytedex.workit.model.leave.LeaveApproverVo;
import com.cytedex.workit.model.leave.LeaveNewRequest;
import com.cytedex.workit.model.leave.LeavePeopleBean;
import com.cytedex.workit.model.leave.LeaveTypeBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.ApproverConverter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.GridSpinnerPopup;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.ScreenshotCache;
import com.cytedex.workit.view.SrcrollListView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the category popup's selection listener and registers itself as the date picker's
 * callback.
 */
@org.androidannotations.annotations.EActivity(R.layout.activity_addlevel)
public class AddLevelActivity extends BaseActivity implements GridSpinnerAdapter.GridSpinnerListener, UiHelper.DateCallback {

    @org.androidannotations.annotations.ViewById(R.id.levelTypeTextView)
    public LthjTextView levelType;
    @org.androidannotations.annotations.ViewById(R.id.levelReasonEditText)
    public LthjEditText levelReason;
    @org.androidannotations.annotations.ViewById(R.id.level_timeBigin)
    public LthjTextView beginTime;
    @org.androidannotations.annotations.ViewById(R.id.level_timeEnd)
    public LthjTextView endTime;
    @org.androidannotations.annotations.ViewById(R.id.level_receive_name)
    public LthjTextView receiveName;
    @org.androidannotations.annotations.ViewById(R.id.level_receive_imageview)
    public ImageView receiveImage;
    @org.androidannotations.annotations.ViewById(R.id.submit_tv)
    public HuaWenZhongSongTextView submitButton;

    /**
     * Built only in showLeaveTypes after a non-null category list arrives; showTypePopup relies on
     * it existing.
     */
    private GridSpinnerPopup typePopup;
    private GridSpinnerAdapter typeAdapter;

    /**
     * Raw text of the begin and end views, captured at submit; validation compares these strings
     * while the request sends the parsed millis below.
     */
    private String beginTimeText;
    private String endTimeText;

    private long beginMillis;
    private long endMillis;

    private ProgressHud progressHud2;
    private ApproverAdapter2 approverAdapter;
    /**
     * The approver row last tapped in the list; onApproverResult overwrites its fields in place.
     */
    private LeavePeopleBean.PeopleBean selectedApprover;

    /**
     * Both must be set before submit: typeChosen by onItemSelected, and receiverId, where -1 means
     * none, by onWorkerResult.
     */
    private boolean typeChosen = false;
    private int receiverId = -1;

    private void loadLeaveTypes() {
        // Sends empty params; the reply goes to LeaveTypeCallback, which passes it to
        // showLeaveTypes.
        HttpUtils.getInstance().getWithParams(this, "rest/leave/type.htm", new RequestParams(), new LeaveTypeCallback(this));
    }

    @org.androidannotations.annotations.OnActivityResult(2)
    void onWorkerResult(int resultCode, Intent data) {
        // Result code 5 with a true "select" extra marks a confirmed pick; the picked workers are
        // read from the shared SelectedWorkersHolder, not from the intent.
        if (resultCode == 5) {
            boolean isSuccess = data.getBooleanExtra("select", false);
            if (isSuccess) {
                List<WorkersBean> workersList = SelectedWorkersHolder.getInstance().getSelectedWorkers();
                // Only the first worker is used, matching setSelectSize(1) in pickApprover; an
                // empty holder list would throw here.
                WorkersBean bean = workersList.get(0);
                receiverId = bean.getId();
                receiveName.setText(bean.getName());
                // The stored avatar path is expanded to a full URL before it is loaded into the
                // image view.
                String avatar = UiHelper.getInstance().toFullUrl(bean.getAvatar());
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatar, receiveImage, AppConfig.imageOptions);
            }
        }
    }

    @Override
    public void onItemSelected(int zoneId) {
        // zoneId is the adapter position, and typeNames was built in the same order as leaveTypes,
        // so the same index gives the category id. Example: categories [(id 7, A), (id 9, B)] with
        // position 1 set typeId 9 and show B.
        String key = (String) typeAdapter.getItem(zoneId);
        if (null != leaveTypes) {
            typeId = leaveTypes.get(zoneId).id;
        }
        levelType.setText(key);
        typeAdapter.setSelectedPosition(zoneId);
        typeChosen = true;
    }

    @org.androidannotations.annotations.Click(R.id.projectList_iv)
    public void hasPermissions() {
        // When no screenshot is cached under the leave bill type key, the activity is captured
        // first, before the dialog is created and shown.
        if (ScreenshotCache.isMissing(BillType.level.toString())) {
            ScreenshotCache.captureActivity(this);
        }
        DialogFragment fd = ApprovalFlowDialog.newInstance(BillType.level.toString());
        // Returns without showing if the dialog reports it is already visible; otherwise it is
        // shown with an empty tag.
        if (null != fd && null != fd.getDialog() && fd.getDialog().isShowing()) {
            return;
        }
        fd.show(getSupportFragmentManager(), "");

    }

    public void loadWorkerFlow() {
        showLoading();
        RequestParams params = new RequestParams();
        // The worker id comes from AppConfig.getUserId(), narrowed to int for the query.
        params.putInt("worker", AppConfig.getUserId().intValue());

        WorkerFlowRequest flowRequest = new WorkerFlowRequest();
        flowRequest.setWorker(AppConfig.getUserId());


        // Posts the form params; LeavePeopleCallback dismisses the loading indicator and hands the
        // reply to onApproversLoaded.
        HttpUtils.getInstance().postWithParams(this, "rest/worker/flow.htm", params, new LeavePeopleCallback(this));
    }

    public void refreshLeaveTypes() {
        loadLeaveTypes();
    }

    @org.androidannotations.annotations.AfterViews
    public void initViews() {
        UiHelper.getInstance().setTitle(this, "请假单", false);
        refreshLeaveTypes();

        // The adapter is attached before loadWorkerFlow starts, so onApproversLoaded has one to
        // fill.
        approverAdapter = new ApproverAdapter2(this);
        approvalListView.setAdapter(approverAdapter);
        loadWorkerFlow();
    }

    @org.androidannotations.annotations.Click(R.id.type_select_layout)
    public void showTypePopup() {
        // Matches the popup width to the category field before dropping it down beneath that
        // field.
        typePopup.setWidth(levelType.getWidth());
        typePopup.showAsDropDown(levelType);
    }

    @org.androidannotations.annotations.Click(R.id.timeLayout_select_begin)
    public void pickBeginTime() {
        pickTime(beginTime);
    }

    @org.androidannotations.annotations.Click(R.id.timeLayout_select_end)
    public void pickEndTime() {
        pickTime(endTime);
    }

    @org.androidannotations.annotations.Click(R.id.projectList_receive_lv)
    public void pickApprover() {
        // Single-select organization picker under request code 2; its result lands in
        // onWorkerResult, which sets the handover receiver.
        OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(1).startForResult(2);
    }


    @org.androidannotations.annotations.OnActivityResult(1001)
    void onApproverResult(int resultCode, Intent data) {
        if (resultCode == 5) {
            boolean isSuccess = data.getBooleanExtra("select", false);
            if (isSuccess) {
                List<WorkersBean> workersList = SelectedWorkersHolder.getInstance().getSelectedWorkers();
                WorkersBean bean = workersList.get(0);
                // Overwrites the tapped row's fields with the picked worker, with the worker's tag
                // becoming the job, then refreshes so the list redraws.
                selectedApprover.setAvatar(bean.getAvatar());
                selectedApprover.setId(bean.getId());
                selectedApprover.setJob(bean.getTag());
                selectedApprover.setName(bean.getName());

                approverAdapter.refresh();
            }
        }
    }

    @org.androidannotations.annotations.Click(R.id.submit_tv)
    public void submitLeave() {
        // Times are read from the views' text here; onDateSet stores nothing.
        beginTimeText = beginTime.getText().toString();
        endTimeText = endTime.getText().toString();

        beginMillis = TimeUtil.parseDateTimeCn(beginTimeText);
        endMillis = TimeUtil.parseDateTimeCn(endTimeText);

        String reason = levelReason.getText().toString();
        String type = levelType.getText().toString();
        // Checks run in this order, and each failure shows a toast and returns before the button
        // is disabled: category, reason, begin time, end time (blank or still the placeholder),
        // time order, receiver, approvers.
        if (!typeChosen || typeId == -1) {
            UiHelper.getInstance().showToast(this, "请选择请假类别", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(reason)) {
            UiHelper.getInstance().showToast(this, "请输入请假原因", false);
            return;
        }

        if (org.apache.commons.lang3.StringUtils.isBlank(beginTimeText) || "开始时间".equals(beginTimeText)) {
            UiHelper.getInstance().showToast(this, "请选择正确的开始时间", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(endTimeText) || "结束时间".equals(endTimeText)) {
            UiHelper.getInstance().showToast(this, "请选择正确的结束时间", false);
            return;
        }
        // Compares the begin and end texts; the end must not fall before the begin.
        if (!TimeUtil.isNotBefore(beginTimeText, endTimeText)) {
            UiHelper.getInstance().showToast(this, "结束时间不能先于开始时间", false);
            return;
        }

        if (receiverId == -1) {
            UiHelper.getInstance().showToast(this, "请选择工作交接人", false);
            return;
        }

        // Converts the adapter's approver rows; a null or empty result blocks submission.
        ArrayList<LeaveApproverVo> list = ApproverConverter.toLeaveApprovers(approverAdapter.getPeoples());
        if (null == list || list.size() == 0) {
            UiHelper.getInstance().showToast(this, "请选择相关审批人", false);
            return;
        }
        // Disabled before posting so repeat taps can't send the request twice; onSubmitResult
        // enables it again.
        submitButton.setEnabled(false);
        LeaveNewRequest request = new LeaveNewRequest();
        request.setNote(reason);
        request.setStart(beginMillis);
        request.setEnd(endMillis);
        request.setWorker(AppConfig.getUserId());
        // The category id is sent as a string and the receiver id is widened to long.
        request.setCatalog(String.valueOf(typeId));

        request.setReceiver((long) receiverId);
        request.setApprovers(list);

        postLeave(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the HttpUtils requests that were started with this activity.
        HttpUtils.getInstance().cancel(this);
    }

    /**
     * Runs on the UI thread because it updates the adapter; a null reply or a non-zero error code
     * only shows a toast and leaves the list unchanged.
     */
    @org.androidannotations.annotations.UiThread
    public void onApproversLoaded(LeavePeopleBean response) {
        if (null == response) {
            ToastUtils.showShort("请求是审批人出错！");
            return;
        }
        if (response.getErrorCode() == 0) {
            ArrayList<LeavePeopleBean.PeopleBean> list = (ArrayList<LeavePeopleBean.PeopleBean>) response.getList();
            approverAdapter.setPeoples(list);
        } else {
            ToastUtils.showShort("未查询到您的审批人！");
        }
    }

    /**
     * Category list from the last successful load; its positions match typeAdapter's items.
     */
    private List<LeaveTypeBean.TypeBean> leaveTypes;
    /**
     * Stays -1 until a category is picked; submitLeave rejects -1.
     */
    private int typeId = -1;

    /**
     * With null data or a null list nothing is built, so typePopup stays null.
     */
    void showLeaveTypes(LeaveTypeBean data) {
        List<String> typeNames = new ArrayList<String>();
        if (null != data) {
            List<LeaveTypeBean.TypeBean> types = data.list;
            if (null != types) {
                leaveTypes = types;
                for (LeaveTypeBean.TypeBean bean : leaveTypes) {
                    typeNames.add(bean.name);
                }
                typePopup = new GridSpinnerPopup(this);
                typeAdapter = new GridSpinnerAdapter(this, typeNames);
                typePopup.setAdapter(typeAdapter);
                typePopup.setItemListener(this);
                // Resize mode lets the window shrink when the keyboard opens while the popup is
                // up.
                typePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @org.androidannotations.annotations.ItemClick(R.id.approval_lv)
    public void onApproverSelected(LeavePeopleBean.PeopleBean worker) {
        // Remembers the tapped row so that onApproverResult, under request code 1001, knows which
        // entry to replace.
        this.selectedApprover = worker;
        OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(1).startForResult(1001);
    }


    @org.androidannotations.annotations.ViewById(R.id.approval_lv)
    public SrcrollListView approvalListView;

    public void postLeave(LeaveNewRequest request) {
        showLoading();
        // Serializes the request with Gson and sends it as the JSON body; LeaveSubmitCallback
        // routes the reply to onSubmitResult.
        HttpUtils.getInstance().postJson(this, "rest/formdata/leave.htm", new com.google.gson.Gson().toJson(request), new LeaveSubmitCallback(this));
    }

    @org.androidannotations.annotations.UiThread
    public void onSubmitResult(BaseVo data) {
        // The button is enabled again whatever the outcome; a null reply shows nothing else.
        UiHelper.getInstance().dismissHud(progressHud2);
        submitButton.setEnabled(true);
        if (data != null) {
            if (data.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(AddLevelActivity.this, "提交成功", false);
                Intent it = new Intent();
                it.putExtra(AppConfig.UPDATE_KEY, true);
                // On success, returns AppConfig.MAX_LEVEL as the result code with UPDATE_KEY set
                // to true, then closes.
                setResult(AppConfig.MAX_LEVEL, it);
                finish();
            } else {
                UiHelper.getInstance().showToast(AddLevelActivity.this, data.getMsg(), false);
            }
        }
    }

    @Override
    public void onDateSet(long dateMillis) {
    }

    /**
     * Opens the date picker for the given text view and registers this activity as the picker's
     * date callback.
     */
    public void pickTime(LthjTextView target) {
        UiHelper.getInstance().showDatePicker(this, target);
        UiHelper.getInstance().setDateCallback(this);
    }
}
