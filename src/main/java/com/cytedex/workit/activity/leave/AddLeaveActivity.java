/*
 * Collects a leave request (start and end times, a leave type, a reason and approvers picked on
 * the organization screen) and posts it as JSON. Leave types arrive asynchronously through
 * LeaveTypeCallback into onLeaveTypesLoaded, which fills the list the type picker reads; until
 * then the picker refuses to open. The time pickers and the approver result write the fields that
 * onSubmitClick validates. Only a fully valid form reaches submitLeave and postLeave, whose reply
 * comes back to onSubmitResult through LeaveSubmitCallback.
 */
package com.cytedex.workit.activity.leave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.GridSpinnerAdapter;
import com.cytedex.workit.model.leave.LeaveApproverVo;
import com.cytedex.workit.model.leave.LeaveNewRequest;
import com.cytedex.workit.model.leave.LeavePeopleBean;
import com.cytedex.workit.model.leave.LeaveTypeBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_add_newlevel)
public class AddLeaveActivity extends BaseActivity implements GridSpinnerAdapter.GridSpinnerListener {
    @ViewById(R.id.startTime)
    public TextView startTimeView;

    @ViewById(R.id.endTime)
    public TextView endTimeView;

    @ViewById(R.id.typeSelect_ll)
    public LinearLayout typeSelectLayout;

    @ViewById(R.id.leaveType)
    public TextView leaveTypeView;

    @ViewById(R.id.leaveRes)
    public EditText reasonEdit;

    @ViewById(R.id.add_selectuse_img)
    public ImageView selectUserImage;

    @ViewById(R.id.name_contain_ll)
    public LinearLayout nameContainLayout;

    @ViewById(R.id.leave_submit)
    public TextView submitView;

    /**
     * Null until the first reply with a non-null type list; onLeaveTypeClick treats null as not
     * loaded.
     */
    private List<LeaveTypeBean.TypeBean> leaveTypes;

    /**
     * Ordered approver chain sent with the request; each entry's hierarchy is its 1-based
     * position, and the list moves in step with the chips in nameContainLayout.
     */
    private List<LeaveApproverVo> approvers = new ArrayList<>();

    /**
     * Display names at the same indexes as leaveTypes, so one picker index selects both.
     */
    private List<String> leaveTypeNames = new ArrayList<>();
    /**
     * -1 means no type has been chosen, and onSubmitClick rejects it.
     */
    private int selectedTypeId = -1;
    /**
     * Epoch milliseconds from the time picker; 0 means not yet picked, which onSubmitClick
     * rejects.
     */
    private long endTime = 0;
    private long startTime = 0;

    /**
     * GET with no parameters; the reply reaches onLeaveTypesLoaded through LeaveTypeCallback.
     */
    private void loadLeaveTypes() {
        HttpUtils.getInstance().getWithParams(this,"rest/leave/type.htm",
                new RequestParams(),new LeaveTypeCallback(this));
    }

    private void submitLeave() {
        showLoading();
        LeaveNewRequest request = new LeaveNewRequest();
        request.setNote(reasonEdit.getText().toString().trim());
        request.setStart(startTime);
        request.setEnd(endTime);
        request.setWorker(AppConfig.getUserId());
        // The catalog field carries the chosen type id as a string, e.g. id 2 is sent as "2".
        request.setCatalog(String.valueOf(selectedTypeId));
        request.setApprovers(approvers);
        postLeave(request);
    }

    @org.androidannotations.annotations.Click(R.id.add_selectuse_img)
    public void hasPermissions() {
        if (ClickUtil.isClickEnabled()) {
            // Request code 106 must match @OnActivityResult(106) on onApproverResult; the
            // organization screen is asked to cap the selection at three people.
            OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(3).startForResult(106);
        }
    }

    /**
     * Posts the current user id; the reply reaches onPeopleLoaded through LeavePeopleCallback.
     */
    public void loadWorkerFlow(){
        showLoading();
        RequestParams param = new RequestParams();
        param.putLong("worker", AppConfig.getUserId());
        WorkerFlowRequest request = new WorkerFlowRequest();
        request.setWorker(AppConfig.getUserId());

        HttpUtils.getInstance().postWithParams(this,"rest/worker/flow.htm",param,new LeavePeopleCallback(this));
    }

    public void loadData() {
        loadLeaveTypes();
    }

    /**
     * Runs once the views are bound; AddLevelNewActivity_ calls it at the end of onViewChanged.
     */
    @org.androidannotations.annotations.AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, this.getString(R.string.add_leave), false);
        loadData();
    }

    @org.androidannotations.annotations.Click(R.id.leave_submit)
    public void onSubmitClick() {
        // Checks run in this order and stop at the first failure with its own toast: start, end,
        // their order, type, reason, approvers.
        if (startTime == 0) {
            ToastUtils.showShort(R.string.start_empt);
            return;
        }

        if (endTime == 0) {
            ToastUtils.showShort(R.string.end_empt);
            return;
        }

        // Equal start and end pass; only a start later than the end is rejected.
        if (startTime > endTime) {
            ToastUtils.showShort(R.string.end_large_star);
            return;
        }

        if (selectedTypeId == -1) {
            ToastUtils.showShort(R.string.choose_leave_type);
            return;
        }

        if (TextUtils.isEmpty(reasonEdit.getText().toString().trim())) {
            ToastUtils.showShort(R.string.leave_reason);
            return;
        }

        //判断是否有审批人
        if (approvers == null || approvers.size() <= 0) {
            ToastUtils.showShort(R.string.choose_appro);
            return;
        }

        submitLeave();
    }

    @org.androidannotations.annotations.Click(R.id.startTime)
    public void onStartTimeClick() {
        // The picker reports epoch milliseconds, which are stored for validation and shown
        // formatted.
        showTimePicker((time) -> {
            startTime = time;
            startTimeView.setText(TimeUtil.formatSlashDateTime(time));
        });
    }

    @org.androidannotations.annotations.Click(R.id.endTime)
    public void onEndTimeClick() {
        showTimePicker((time) -> {
            endTime = time;
            endTimeView.setText(TimeUtil.formatSlashDateTime(time));
        });
    }

    @org.androidannotations.annotations.Click(R.id.typeSelect_ll)
    public void onLeaveTypeClick() {
        // The soft keyboard is closed before the picker is laid over the content view.
        KeyboardUtils.hideSoftInput(reasonEdit);
        // leaveTypes stays null until a reply with a non-null list arrives, so a tap before that
        // only shows a toast.
        if (leaveTypes == null || leaveTypeNames == null) {
            ToastUtils.showShort(R.string.no_leave_type);
            return;
        }

        com.bigkoo.pickerview.view.OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (leaveTypes != null) {
                // options1 indexes leaveTypes directly, relying on leaveTypeNames having been
                // built in the same order.
                selectedTypeId = leaveTypes.get(options1).id;
                leaveTypeView.setText(leaveTypes.get(options1).name);
            }
        })
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_theme))   // 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9)) // 取消按钮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.color_theme))   // 滚轮文字颜色
                .setLineSpacingMultiplier(1.6f)
                .setTitleText(getString(R.string.leave_type))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // The wheel shows the names; the callback above maps the chosen index back to leaveTypes.
        picker.setPicker(leaveTypeNames);
        picker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks HttpUtils to cancel by this activity, the object passed as the first argument to
        // every HttpUtils call in this class.
        HttpUtils.getInstance().cancel(this);
    }

    /**
     * A null body shows a request error; a non-zero error code shows that no approvers are
     * available.
     */
    public void onPeopleLoaded(LeavePeopleBean peopleBean) {
        if (peopleBean==null){
            ToastUtils.showShort(R.string.error_request);
            return;
        }
        if (peopleBean.getErrorCode()==0){
            ArrayList<LeavePeopleBean.PeopleBean> list = (ArrayList<LeavePeopleBean.PeopleBean>) peopleBean.getList();
        }else {
            ToastUtils.showShort(R.string.has_no_appro);
        }
    }
    void onLeaveTypesLoaded(LeaveTypeBean bean) {
        // Cleared first so a reload replaces names rather than appending; if the reply or its list
        // is null the names stay empty while leaveTypes keeps its previous value.
        leaveTypeNames.clear();
        if (bean != null && bean.list != null) {
            leaveTypes = bean.list;

            for (LeaveTypeBean.TypeBean type : leaveTypes) {
                leaveTypeNames.add(type.name);
            }
        }
    }

    private void showTimePicker(TimeSelectListener listener) {
        KeyboardUtils.hideSoftInput(reasonEdit);
        // The chosen Date is turned into epoch milliseconds for the listener; setType shows year,
        // month, day, hour and minute and hides seconds.
        new TimePickerBuilder(this, (date, v) -> listener.onTimeSelected(date.getTime()))
                .setItemVisibleCount(5)
                .setSubmitColor(getResources().getColor(R.color.color_theme))   // 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9)) // 取消按钮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.color_theme))   // 滚轮文字颜色
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.4f)
                .setTitleText(getString(R.string.choose_time_leave))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    @OnActivityResult(106)
    void onApproverResult(int resultCode, Intent data) {
        // Only result code 5 with the boolean extra select set counts; the picked workers are read
        // from the SelectedWorkersHolder singleton rather than from the intent.
        if (resultCode == 5 && data.getBooleanExtra("select", false)) {
            ArrayList<WorkersBean> workersBeans = SelectedWorkersHolder.getInstance().getSelectedWorkers();
            addApprovers(workersBeans);
        }
    }

    private void addApprovers(ArrayList<WorkersBean> workersBeans) {
        // When the chips shown plus those picked would exceed three, the old approvers are
        // replaced instead of appended to.
        if (nameContainLayout.getChildCount() + workersBeans.size() > 3) {
            nameContainLayout.removeAllViews();
            approvers.clear();
        }
        // j is read after a possible clear, so after a replacement numbering restarts at 0 and the
        // duplicate check is skipped.
        int j = approvers.size();
        if (j > 0) {
            // Any picked worker whose id is already an approver aborts the whole batch with a
            // toast, so nothing from it is added.
            for (LeaveApproverVo vo : approvers) {
                int uid = vo.getUid();
                for (WorkersBean bean : workersBeans) {
                    if (uid == bean.getId()) {
                        ToastUtils.showShort(getString(R.string.no_same_select));
                        return;
                    }
                }
            }
        }

        int size = workersBeans.size();
        // maxSize is the approver total once this batch is added.
        int maxSize = size + approvers.size();
        for (int i = 0; i < workersBeans.size(); i++) {
            LeaveApproverVo vo = new LeaveApproverVo();
            WorkersBean workersBean = workersBeans.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.sele_people_item, null);
            ImageView headView = view.findViewById(R.id.user_pic);
            Glide.with(this).load(workersBean.getAvatar()).apply(ImageLoader.avatarOptions(35)).into(headView);
            TextView headnameView = view.findViewById(R.id.name);
            ImageView rightView = view.findViewById(R.id.right_img);
            headnameView.setText(workersBean.getName());
            vo.setUid(workersBean.getId());
            // Hierarchy continues the existing chain 1-based: with 1 approver kept and 2 picked,
            // the new ones get 2 and 3.
            vo.setHierarchy(j + 1 + i);
            // right_img is hidden only on the last chip of a batch that brings the total to
            // exactly 3; e.g. 1 kept plus 2 picked hides it on the third chip, while 2 kept plus 2
            // picked clears first, leaves 2 and shows it on both.
            if (i == size - 1 && maxSize == 3) {
                rightView.setVisibility(View.GONE);
            } else {
                rightView.setVisibility(View.VISIBLE);
            }
            // Approver and chip are added together, keeping approvers.size() equal to the child
            // count that the replace check above reads.
            approvers.add(vo);
            nameContainLayout.addView(view);
        }
    }

    public void postLeave(LeaveNewRequest request){
        showLoading();
        String path = "rest/formdata/leave.htm";
        // The whole request object is serialized with Gson and posted as the JSON body; the reply
        // goes to onSubmitResult through LeaveSubmitCallback.
        String json = new com.google.gson.Gson().toJson(request);
        HttpUtils.getInstance().postWithJson(this,path,json, new LeaveSubmitCallback(this));
    }

    @Override
    public void onItemSelected(int position) {

    }

    public void onSubmitResult(BaseVo result) {
        // A null result does nothing; code 0 returns result 108 with an upData extra and closes
        // the screen, and any other code shows the server message.
        if (result != null) {
            if (result.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, getString(R.string.submit_success), false);
                Intent intent = new Intent();
                intent.putExtra("upData", "upData");
                setResult(108, intent);
                this.finish();
            } else {
                UiHelper.getInstance().showToast(this, result.getMsg(), false);
            }
        }
    }
}
