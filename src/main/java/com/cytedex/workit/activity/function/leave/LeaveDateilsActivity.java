/*
 * Shows one leave request and lets an approver accept or reject it. initView sets up the approval
 * list, and loadDetail fetches the request by oid; LeaveDetailCallback hands the result to
 * showDetail, which fills the fields, counts approvals and decides whether the action buttons
 * appear. Reject asks for a reason in a popup before submitApproval posts the decision, while
 * accept posts at once with an empty note. SubmitApprovalCallback then reloads the detail, so
 * showDetail runs again with the new states.
 */
package com.cytedex.workit.activity.function.leave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.leave.DetailAdapter;
import com.cytedex.workit.model.leave.ApproBean;
import com.cytedex.workit.model.leave.LeaveDetail;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.EcosCommPop;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.leavedateils)
public class LeaveDateilsActivity extends BaseActivity implements View.OnClickListener {

    @Extra
    Long oid;
    /**
     * Read from the "tag" extra; the action buttons are only shown when it is 0.
     */
    @Extra("tag")
    int from;
    /**
     * The buttons are only considered when this equals "TaskFragment".
     */
    @Extra
    String source;

    @ViewById(R.id.start_time)
    TextView startTime;
    @ViewById(R.id.end_time)
    TextView endTime;
    @ViewById(R.id.leave_type)
    TextView leaveType;
    @ViewById(R.id.leave_reason)
    TextView leaveReason;
    @ViewById(R.id.appro_num)
    TextView approNum;

    @ViewById(R.id.leave_recycle)
    RecyclerView leaveRecycle;
    @ViewById(R.id.appro_ll)
    LinearLayout approLl;
    @ViewById(R.id.agree)
    TextView agreeButton;
    @ViewById(R.id.cancel)
    TextView cancelButton;
    LeaveDetail detail;


    private BasePopupView popupView;
    /**
     * Set from each loaded detail and sent with every approval decision.
     */
    private int taskId;
    private boolean canApprove;
    private List<LeaveDetail.ListBean.ApprovaListBean> approvals = new ArrayList<>();
    private EcosCommPop commentPop;
    private DetailAdapter adapter;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "请假详情", false);
        setupList();
        loadDetail(oid);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                handleAction(0);
                break;
            case R.id.agree:
                handleAction(1);
                break;
        }
    }

    /**
     * Shows the loading indicator that the callback dismisses on both success and failure; it is
     * also called after a decision to refresh the screen.
     */
    final void loadDetail(Long id) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putLong("id", id);
        HttpUtils.getInstance().getWithParams(this, "rest/formdata/details.htm", params, new LeaveDetailCallback(this));
    }

    private void setupList() {
        adapter = new DetailAdapter(R.layout.leave_detail_item, approvals);
        leaveRecycle.setLayoutManager(new LinearLayoutManager(this));
        leaveRecycle.setAdapter(adapter);
    }

    private void submitApproval(int state, String note) {
        showLoading();
        ApproBean bean = new ApproBean();
        bean.setNote(note);
        bean.setTaskid(taskId);
        bean.setState(state);
        // The approver's id is read from the USER_ID preference, while showDetail also matches
        // against WORK_ID.
        bean.setWorkid(SPUtils.getInstance().getInt("USER_ID"));
        postJson(new com.google.gson.Gson().toJson(bean), "rest/approve/flow.htm");
    }

    private void postJson(String json, String url) {
        HttpUtils.getInstance().postJson(this, url, json, new SubmitApprovalCallback(this));
    }

    /**
     * State 0 rejects and state 1 accepts; only a rejection needs a note typed in the popup.
     */
    private void handleAction(int state) {
        if (state == 0) {
            // The popup and its view are built once and reused, and each opening clears the
            // previous input.
            if (commentPop == null && popupView == null) {
                commentPop = new EcosCommPop(this, "输入您批退的理由", "批退");
                popupView = new com.lxj.xpopup.XPopup.Builder(this).asCustom(commentPop);
            }
            if (!popupView.isShow()) {
                commentPop.clearInput();
                popupView.show();
            }
            // The OK listener is set again on every reject click and submits state 0 with whatever
            // note the popup reports.
            commentPop.setOnOkClickListener(note -> submitApproval(state, note));
        } else {
            submitApproval(state, "");
        }
    }

    public void showActionButtons() {
        // Also registers the click handlers, so onClick only ever receives these two views.
        if (from == 0) {
            approLl.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(this);
            agreeButton.setOnClickListener(this);
        }

    }

    void showDetail(LeaveDetail detail) {
        if (detail != null) {
            // The buttons are hidden first and shown again below only when every condition holds,
            // so a reload after a decision hides them unless the user can still act.
            approLl.setVisibility(View.GONE);
            this.detail = detail;
            taskId = detail.getTaskId();

            LeaveDetail.ListBean.LeaveBean leaveBean = detail.getList().getLeave();
            leaveReason.setText(leaveBean.getNote());
            leaveType.setText(CommonUtils.getLeaveTypeName(leaveBean.getCatalog()));
            String befor = TimeUtil.formatDateIso(leaveBean.getStar());
            String att = TimeUtil.formatDateIso(leaveBean.getEnd());
            startTime.setText(befor);
            endTime.setText(att);

            List<LeaveDetail.ListBean.ApprovaListBean> approvaList = detail.getList().getApprovaList();
            if (approvaList != null) {
                canApprove = true;
                int num = 0;
                int userId = SPUtils.getInstance().getInt("USER_ID");
                int workId = SPUtils.getInstance().getInt("WORK_ID");
                for (LeaveDetail.ListBean.ApprovaListBean bean : approvaList) {
                    // The current user matches an approval by either USER_ID or WORK_ID, and a
                    // match in state 0 or 1 blocks the buttons.
                    if (bean.getId() == userId || bean.getId() == workId) {
                        if (bean.getState() == 0 || bean.getState() == 1) {
                            canApprove = false;
                        }
                    }

                    // Counts entries that are not in state -1; for states -1, 0 and 1 the label
                    // reads 审批2/3.
                    if (bean.getState() != -1) {
                        num++;
                    }
                }
                approNum.setText("审批" + num + "/" + approvaList.size());
                adapter.setList(approvaList);

                // A null approval list skips this block and leaves the buttons hidden.
                if ("TaskFragment".equals(source)) {
                    if (canApprove) {
                        showActionButtons();
                    } else {
                        approLl.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

}
