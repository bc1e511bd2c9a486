/*
 * Shows one work plan report. A header gives the reporter's name, avatar and daily or weekly
 * label, the list shows the report's days, and a footer lists approval records. initView builds
 * the header and footer and posts a findbyid request for reportingId. bindReporting fills the
 * views from a ReportingBo, drops repeated approval records, and decides whether the edit button
 * and approval buttons appear. Approve and reject post to the approve endpoint with taskId; reject
 * first asks for a reason in a popup. Editing opens NewWorkActivity_ with request code 2, and a
 * confirmed update is passed back to this screen's caller before it finishes.
 */
package com.cytedex.workit.activity.work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.ReportingBo;
import com.cytedex.rest.domain.vo.ReportingDayBo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.ApproverRecordAdapter2;
import com.cytedex.workit.adapter.ReportDayAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.EcosCommPop;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The layout comes from the annotation; fields marked ViewById stay null until binding, which
 * happens before initView.
 */
@org.androidannotations.annotations.EActivity(R.layout.workdateils)
public class WorkDetailsActivity extends BaseNotBgActivity implements View.OnClickListener {

    /**
     * Sent as taskid with every approve or reject decision.
     */
    @org.androidannotations.annotations.Extra
    Long taskId;

    /**
     * Id of the report to load, also passed on as oId when editing.
     */
    @org.androidannotations.annotations.Extra
    Long reportingId;

    @ViewById(R.id.workdateils_lv)
    ListView listView;

    /**
     * Hidden unless showApproverRecords finds a pending record for the current user.
     */
    @ViewById(R.id.workdateils_approval)
    RelativeLayout approvalLayout;

    @ViewById(R.id.workdateils_edit)
    HuaWenZhongSongTextView editView;
    /**
     * Set in initView and compared with worker ids to decide whether editing and approving are
     * offered.
     */
    private long currentUserId;
    private ReportDayAdapter adapter;

    private ApproverRecordAdapter2 approverRecordUIAdapter;
    SrcrollListView footListView;
    ImageView imageView;
    LthjTextView typeteLthjTextView;
    LthjTextView dateTimeLthjTextView;
    LthjTextView tipsLthjTextView;
    /**
     * Set only by a successful load; before that, openEditor passes null as the reportingBo extra.
     */
    ReportingBo reportingBo;

    /**
     * Approval buttons can appear only when this equals "TaskFragment".
     */
    @org.androidannotations.annotations.Extra
    String fromTag;

    /**
     * Kept so bindReporting can remove the footer when the record list is empty.
     */
    View footView;

    // 获取 网络请求的ID和报告的数据
    final void loadDetail(Long id) {
        // Shows the loading indicator, then posts the id; the response goes to a
        // ReportingBoCallback that holds this activity.
        showLoading();
        RequestParams params = new RequestParams();
        params.putLong("id", id);
        HttpUtils.getInstance().postWithParams(this, "rest/Reporting/findbyid.htm", params, new ReportingBoCallback(this));
    }

    /**
     * The popup and its view are created together on the first reject and reused for later
     * rejects.
     */
    private EcosCommPop commentPop;
    private BasePopupView popupView;

    // 对于申请权限后的状态同意或者不同意操作;
    private void submitDecision(int state, String note) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putLong("taskid", taskId);
        params.putInt("state", state);
        // The worker id is read as an int from shared preferences under USER_ID, not taken from
        // currentUserId.
        params.putObject("workid", SPUtils.getInstance().getInt("USER_ID"));
        params.putString("note", note);
        submitApproval(params, "rest/approve/approve.htm");
    }

    private void approveOrReject(int state) { // 审批结果 - 中间件
        if (state == 0) { // 否定
            // Built once; after this both fields stay non-null, so later rejects reuse the same
            // popup.
            if (commentPop == null && popupView == null) {
                String ok = "批退";
                String title = "输入您批退的理由";
                commentPop = new EcosCommPop(WorkDetailsActivity.this, title, ok);
                popupView = new com.lxj.xpopup.XPopup.Builder(this)
                        .asCustom(commentPop);
            }
            // A tap while the popup is already open does not clear text typed so far.
            if (!popupView.isShow()) {
                commentPop.clearInput();
                popupView.show();
            }
            // Rebound on each call, so OK submits a reject with the typed note.
            commentPop.setOnOkClickListener(note -> submitDecision(state, note));
        } else {
            // Approval sends an empty note right away, with no popup.
            submitDecision(state, "");
        }
    }


    @org.androidannotations.annotations.Click(R.id.workdateils_edit)
    void openEditor() { // 新建的工作编辑
        // Request code 2 pairs with handleEditResult.
        NewWorkActivity_.createBuilder(this)
                .setReportingBo(reportingBo)
                .setOId(reportingId)
                .startForResult(2);
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {

        UiHelper.getInstance().setTitle(this, "工作计划", false);

        // Read before any report is bound, because bindReporting compares worker ids against it.
        currentUserId = AppConfig.getUserId();
        adapter = new ReportDayAdapter(this);
        listView.setAdapter(adapter);

        // Inflated without a parent, then added to the list as its header.
        View headview = getLayoutInflater().inflate(R.layout.workdateils_topview, null);
        imageView = headview.findViewById(R.id.task_item_imageview);
        typeteLthjTextView = headview.findViewById(R.id.task_item_type);
        dateTimeLthjTextView = headview.findViewById(R.id.task_item_content);
        tipsLthjTextView = headview.findViewById(R.id.workdetails_topview_type);
        listView.addHeaderView(headview);

        footView = getLayoutInflater().inflate(R.layout.workdateils_footview, null);
        footListView = footView.findViewById(R.id.workdetails_footview_lv);

        approverRecordUIAdapter = new ApproverRecordAdapter2(this);// 审批记录
        footListView.setAdapter(approverRecordUIAdapter);
        listView.addFooterView(footView);

        // Requested last, so the adapters and header views exist by the time the result is bound.
        loadDetail(this.reportingId);

    }

    @Override
    public void onClick(View v) { // 审批状态
        // Only the two buttons wired in showApproverRecords reach here: 1 approves and 0 rejects;
        // other ids are ignored.
        switch (v.getId()) {
            case R.id.approval_ok: {
                approveOrReject(1);
                return;
            }
            case R.id.approval_no: {
                approveOrReject(0);
                return;
            }
        }
    }

    void bindReporting(ReportingBo reportingBo) { // 解析 ReportingBo数据
        // A null report is ignored silently; a non-zero error code shows a toast and closes the
        // screen.
        if (reportingBo != null) { // reportingBo 在第一步 findById方法中获取
            if (reportingBo.getErrorCode() == 0) {

                this.reportingBo = reportingBo;
                String worker = reportingBo.getWorker().getName();// 获得申请人姓名
                // Computed for every report but shown only in the weekly label.
                int week = TimeUtil.weekOfYearBoxed(reportingBo.getStar());// 获得周数
                dateTimeLthjTextView.setText(worker);

                String url = UiHelper.getInstance().toFullUrl(reportingBo.getWorker().getAvatar());
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, AppConfig.imageOptions);

                typeteLthjTextView.setText("工作计划");
                // Catalog 0 is labelled daily; any other value is labelled weekly with the week
                // number, e.g. week 12 shows as the weekly label for week 12.
                if (reportingBo.getCatalog() == 0) { // 可能为周报或者日报
                    tipsLthjTextView.setText("日报");
                } else {
                    tipsLthjTextView.setText("周报（第" + week + "周）");
                }
                Integer state = reportingBo.getState(); // 获取该申请状态

                // Edit appears only when the state is -1 and the report's worker is the current
                // user; nothing here hides it again.
                if (state != null && state == -1 && reportingBo.getWorker().getId() == currentUserId) {
                    editView.setVisibility(View.VISIBLE);
                }

                ArrayList<ApproverRecordVo> listRecrds;
                // A null record list skips filtering and leaves the footer and the approval layout
                // as laid out.
                if ((listRecrds = (ArrayList) reportingBo.getRecords()) != null) {
                    if (listRecrds.size() == 0) {
                        listView.removeFooterView(footView);
                    }

                    // Sentinels of -10 make sure the first record never matches a predecessor.
                    Integer lastHierarchy = -10;
                    long lastWorkerId = -10;
                    if (listRecrds != null) {
                        for (Iterator<ApproverRecordVo> iterator = listRecrds.iterator(); iterator.hasNext(); ) {
                            ApproverRecordVo next = iterator.next();
                            // 如果前面一层级相同并且此人没有意见，并且id相同，则删除该审批记录。
                            if (lastHierarchy == next.getHierarchy() && TextUtils.isEmpty(next.getNote()) && lastWorkerId == next.getWorker().getId()) {
                                iterator.remove();
                            }
                            // Updated even after a removal, so a run of repeats collapses to its
                            // first entry. For records (level 1, worker 5, note "ok"), (1, 5,
                            // empty), (1, 5, empty), (2, 5, empty), only the second and third are
                            // removed.
                            lastHierarchy = next.getHierarchy();
                            lastWorkerId = next.getWorker().getId();
                        }
                    }

                    // The footer adapter gets the filtered list.
                    approverRecordUIAdapter.setRecords(listRecrds);
                    // Approval buttons are considered only for state 0 or 1; in every other case
                    // the layout is hidden.
                    if (state != null && (state == 0 || state == 1)
                            && "TaskFragment".equals(fromTag)) { // 且来源于任务界面
                        showApproverRecords(listRecrds);

                    } else {
                        approvalLayout.setVisibility(View.GONE);
                    }
                }

                ArrayList<ReportingDayBo> listDays;
                // A null item list leaves the day adapter unchanged.
                if ((listDays = (ArrayList) reportingBo.getItems()) != null) {
                    adapter.updateData(listDays);
                }
            } else {
                UiHelper.getInstance().showToast((Context) this, "数据异常", false);
                finish();
            }
        }
    }

    /**
     * Hides the layout first, then shows approval buttons for the first record that belongs to the
     * current user and has state -1. The break stops the scan there, so each call adds at most one
     * approval view.
     */
    public void showApproverRecords(ArrayList<ApproverRecordVo> approverRecordVos) {
        View approvalView;
        approvalLayout.setVisibility(View.GONE);
        for (int i = 0; i < approverRecordVos.size(); i++) {
            long workerId = approverRecordVos.get(i).getWorker().getId();
            int state = approverRecordVos.get(i).getState();
            if (workerId == this.currentUserId && state == -1) { // 是当前操作者 且 -1 允许进行审批
                approvalView = getLayoutInflater().inflate(R.layout.approval, null);
                approvalLayout.setVisibility(View.VISIBLE);
                approvalLayout.addView(approvalView);

                approvalView.findViewById(R.id.approval_ok).setOnClickListener(this);
                approvalView.findViewById(R.id.approval_no).setOnClickListener(this);
                break;
            }
        }
    }

    /**
     * Posts the parameters to the given url; SubmitSuccessCallback receives this activity.
     */
    private void submitApproval(RequestParams params, String url) {

        // rest/approve/approve.htm
        HttpUtils.getInstance().postWithParams(this, url, params, new SubmitSuccessCallback(this));
    }

    @org.androidannotations.annotations.OnActivityResult(2)
    void handleEditResult(int result, @org.androidannotations.annotations.OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        // Forwards only a reported update that came back with result code AppConfig.MAX_LEVEL; any
        // other result leaves this screen open.
        if (!isUpdate || result != AppConfig.MAX_LEVEL) {
            return;
        }
        final Intent intent = new Intent();
        // Passes the update flag on under the same result code, then closes this screen.
        intent.putExtra(AppConfig.UPDATE_KEY, true);
        int resultCode = com.cytedex.workit.utils.AppConfig.MAX_LEVEL;
        setResult(resultCode, intent);
        finish();

    }

}
