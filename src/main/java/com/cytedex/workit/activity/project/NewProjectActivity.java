/*
 * Screen that creates a project or, when a ProjectVo extra is passed, edits one: it collects code,
 * note, start and end time, type, an ordered approver list and sub-tasks, then posts them as JSON.
 * initView picks the mode: with a project it fills the fields, locks the type and sets TAG to 1;
 * otherwise it builds the type picker and TAG stays 0. Approvers return from the organization
 * picker (request 1) through SelectedWorkersHolder, and tasks return from the task editor (request
 * 2) as the itemVos extra. Both replace state that the submit methods read. onSubmitClick routes
 * by TAG to submitCreate or submitUpdate, and handleResponse re-enables submit and, on success,
 * reports back to the caller and finishes.
 */
package com.cytedex.workit.activity.project;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ProjectDto;
import com.cytedex.rest.domain.dto.ProjectUpdateDto;
import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.ApproverAdapter3;
import com.cytedex.workit.adapter.ProjectAdapter;
import com.cytedex.workit.adapter.SpinnerAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.ListSpinnerPopup;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 新建项目
 */
@EActivity(R.layout.newproject)
public class NewProjectActivity extends BaseNotBgActivity implements UiHelper.DateCallback, SpinnerAdapter.SpinnerListener {

    @ViewById(R.id.newproject_ed)
    LthjEditText contentEdit;
    @ViewById(R.id.Approver_lv)
    SrcrollListView approverList;
    @Extra
    ProjectVo project;
    @Extra
    Long projectId;
    @ViewById(R.id.project_timeBigin)
    LthjTextView startView;
    @ViewById(R.id.project_timeEnd)
    LthjTextView endView;
    @ViewById(R.id.newproject_code)
    LthjEditText codeEdit;
    @ViewById(R.id.newproject_Spinner)
    LthjTextView typeView;
    /**
     * Raw texts of the two time views, refreshed by each submit method and by addTask before use.
     */
    String startText, endText;
    /**
     * Sub-tasks shared with the task editor and the task adapter; in create mode it stays null
     * until the editor returns items.
     */
    ArrayList<ProjectItemVo> taskItems;
    String createTime;
    /**
     * Parsed from startText and endText by the submit methods and sent as the period.
     */
    Long startTime, endTime;

    /**
     * 0 means create and 1 means edit; only initView sets it, and onSubmitClick reads it.
     */
    Integer TAG = 0;//新建；修改

    /**
     * getItem(0) on this adapter yields the whole approver list, not a single approver; the submit
     * and selection code rely on that.
     */
    public ApproverAdapter3 approverAdapter;
    ProjectAdapter taskAdapter;
    @ViewById(R.id.newproject_lv)
    SrcrollListView taskList;
    @ViewById(R.id.newproject_submit)
    HuaWenZhongSongTextView submitButton;

    ListSpinnerPopup typePopup;
    private SpinnerAdapter typeAdapter;

    /**
     * Default matches the label initTypePicker shows; only onItemSelected changes it.
     */
    ProjectType projectType = ProjectType.money;

    /**
     * Positions follow the order initTypePicker adds labels: 0 money, 1 priority, 2 workinghours;
     * any other position leaves type and label unchanged.
     */
    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            projectType = ProjectType.money;
            typeView.setText("资金");
        } else if (position == 1) {
            projectType = ProjectType.priority;
            typeView.setText("重要度");
        } else if (position == 2) {
            projectType = ProjectType.workinghours;
            typeView.setText("工时");
        }
    }

    /**
     * Label order here must match the position mapping in onItemSelected. Only create mode calls
     * this, so typePopup stays null when editing.
     */
    public void initTypePicker() {
        ArrayList<String> list = new ArrayList<>();
        list.add(0, "资金");
        list.add(1, "重要度");
        list.add(2, "工时");
        typePopup = new ListSpinnerPopup(this);
        typeAdapter = new SpinnerAdapter(this, list);
        typePopup.setAdapter(typeAdapter);
        typePopup.setItemListener(this);
        typeView.setText("资金");
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns with the button
     * still enabled: code, note, start, end, end not before start, at least one approver, at least
     * one sub-task.
     */
    public void submitCreate() {
        startText = this.startView.getText().toString();
        endText = this.endView.getText().toString();
        this.startTime = TimeUtil.parseDateTimeCn(startText);
        this.endTime = TimeUtil.parseDateTimeCn(endText);
        final String code = this.codeEdit.getText().toString();
        String content = this.contentEdit.getText().toString();

        if (org.apache.commons.lang3.StringUtils.isBlank(code)) {
            UiHelper.getInstance().showToast((Context) this, "请输入项目编号", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(content)) {
            UiHelper.getInstance().showToast((Context) this, "请输入项目内容", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(startText)) {
            UiHelper.getInstance().showToast((Context) this, "请选择正确的开始时间", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(endText)) {
            UiHelper.getInstance().showToast((Context) this, "请选择正确的结束时间", false);
            return;
        }
        // Fails when the end text is earlier than the start text, as the toast says.
        if (!TimeUtil.isNotBefore(startText, endText)) {
            UiHelper.getInstance().showToast((Context) this, "结束时间不能先于开始时间", false);
            return;
        }
        if (approverAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast((Context) this, "请选择审批人", false);
            return;
        }
        if (taskAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast((Context) this, "请添加子任务", false);
            return;
        }

        // Disabled before the request to block a second submit; handleResponse turns it back on.
        submitButton.setEnabled(false);
        ProjectDto project = new ProjectDto();
        // getItem(0) returns the full ordered approver list, so all approvers with their levels
        // are sent.
        project.setApprovers(approverAdapter.getItem(0));
        project.setItems(taskItems);

        project.setWorkerid(AppConfig.getUserId());

        project.setStart(startTime);
        project.setEnd(endTime);
        project.setCode(code);
        project.setNote(content);
        project.setType(projectType);
        submitCreateRequest(project);
    }

    /**
     * The popup gets the type view's width and opens below it; in edit mode showType makes the
     * view non-clickable, and typePopup is never created there.
     */
    @Click(R.id.newproject_Spinner)
    void showTypePicker() {
        typePopup.setWidth(this.typeView.getWidth());
        typePopup.showAsDropDown(this.typeView);
    }

    /**
     * Only the tail is removed, which keeps levels contiguous, because new approvers are numbered
     * from the current count (see onApproversSelected).
     */
    @Click(R.id.list_lthj_image_delete_bt)
    void removeApprover() {
        if (this.approverAdapter.getCount() > 0) {
            this.approverAdapter.removeLast();
        }
    }

    @Click(R.id.newproject_submit)
    void onSubmitClick() {
        if (TAG == 0) {
            submitCreate();
        } else {
            submitUpdate();
        }
    }

    /**
     * Runs the same checks as submitCreate except the sub-task count, then builds a
     * ProjectUpdateDto that also carries projectId as its id.
     */
    public void submitUpdate() {
        startText = this.startView.getText().toString();
        endText = this.endView.getText().toString();
        this.startTime = TimeUtil.parseDateTimeCn(startText);
        this.endTime = TimeUtil.parseDateTimeCn(endText);
        final String code = this.codeEdit.getText().toString();
        String content = this.contentEdit.getText().toString();

        if (org.apache.commons.lang3.StringUtils.isBlank(code)) {
            UiHelper.getInstance().showToast((Context) this, "请输入项目编号", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(content)) {
            UiHelper.getInstance().showToast((Context) this, "请输入项目内容", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(startText)) {
            UiHelper.getInstance().showToast((Context) this, "请选择正确的开始时间", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(endText)) {
            UiHelper.getInstance().showToast((Context) this, "请选择正确的结束时间", false);
            return;
        }
        if (!TimeUtil.isNotBefore(startText, endText)) {
            UiHelper.getInstance().showToast((Context) this, "结束时间不能先于开始时间", false);
            return;
        }
        if (approverAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast((Context) this, "请选择审批人", false);
            return;
        }
        submitButton.setEnabled(false);
        ProjectUpdateDto project = new ProjectUpdateDto();
        project.setApprovers(approverAdapter.getItem(0));
        project.setItems(taskItems);
        project.setWorkerid(AppConfig.getUserId());
        project.setStart(startTime);
        project.setEnd(endTime);
        project.setCode(code);
        project.setNote(content);
        // projectId comes from its own extra, separate from the project object that initView uses.
        project.setId(projectId);
        submitUpdateRequest(project);
    }

    /**
     * Both adapters are created before the mode branch because both modes fill and submit them.
     */
    @AfterViews
    void initView() {
        createTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(System.currentTimeMillis()));

        UiHelper.getInstance().setTitle(this, "新建项目", false);
        approverAdapter = new ApproverAdapter3(this);
        approverList.setAdapter(approverAdapter);
        taskAdapter = new ProjectAdapter(this);
        taskList.setAdapter(taskAdapter);
        // Edit mode: the fields are filled from the passed project and the type is locked through
        // showType.
        if (project != null) {
            TAG = 1;
            showType(project.getType());

            codeEdit.setText(project.getCode() == null ? "" : project.getCode());
            contentEdit.setText(project.getNote());
            startView.setText(TimeUtil.formatDateTimeCnMinute(project.getStartDate()));
            endView.setText(TimeUtil.formatDateTimeCnMinute(project.getEndDate()));
            // The list returned by the project is cast and then shared with the adapter, so later
            // edits go through taskItems.
            taskItems = (ArrayList<ProjectItemVo>) project.getItems();
            taskAdapter.setProjects(taskItems);
            // Each FlowApprovalVo is turned into an ApproverVo that keeps the server's hierarchy,
            // so levels continue from the stored order.
            ArrayList<FlowApprovalVo> approvers = (ArrayList<FlowApprovalVo>) project.getApprovals();
            for (FlowApprovalVo vo : approvers) {
                ApproverVo approver = new ApproverVo();
                approver.setName(vo.getWorker().getName());
                approver.setAvatar(vo.getWorker().getAvatar());
                approver.setJob(vo.getWorker().getJob());
                approver.setUid(vo.getWorker().getId());
                approver.setHierarchy(vo.getHierarchy());
                approverAdapter.addApprover(approver);

            }
        } else {
            initTypePicker();

        }
    }

    /**
     * Opens the organization picker with at most 3 selections; request code 1 ties the result to
     * onApproversSelected.
     */
    @Click(R.id.project_approveradd_bt)
    void selectApprover() {
        OrganizationNewActivity_.builder(this).setSelectSize(3).setFrom(AppConfig.PEOPLE_TYPE).startForResult(1);
    }

    /**
     * The texts 开始 and 结束 count as no time chosen. Otherwise the current taskItems, type and
     * period go to the task editor under request code 2, whose result reaches onTaskItemsReturned.
     */
    @Click(R.id.project_task_add)
    void addTask() {
        startText = this.startView.getText().toString();
        endText = this.endView.getText().toString();
        if ("开始".equals(startText) || "结束".equals(endText)) {
            UiHelper.getInstance().showToast((Context) this, "请选择项目的周期", false);
            return;
        } else if (!TimeUtil.isNotBefore(startText, endText)) {
            UiHelper.getInstance().showToast((Context) this, "结束时间不能先于开始时间", false);
            return;
        }
        AddTaskActivity_.builderFor(this).setItemVos(taskItems).setProjectType(projectType).setPeriodBegin(startText).setPeriodEnd(endText).startForResult(2);
    }


    @Click(R.id.lthj_start)
    void pickStartTime() {
        pickDate(startView);
    }

    @Click(R.id.lthj_end)
    void pickEndTime() {
        pickDate(endView);
    }

    /**
     * Shows the stored type and makes the view unclickable so the type cannot change while
     * editing; a type not in the switch leaves the text as it is.
     */
    public void showType(ProjectType type) {
        typeView.setFocusable(false);
        typeView.setClickable(false);
        switch (type) {
            case workinghours:
                typeView.setText("工时");
                break;
            case money:
                typeView.setText("资金");
                break;
            case priority:
                typeView.setText("重要度");
                break;
        }
    }

    /**
     * An empty task name is shown as a numbered default, for example 任务1 at position 0. The cursor
     * goes to the end of the text, and the confirm listener gets the EditText and the position so
     * it can rename that row.
     */
    @ItemClick(R.id.newproject_lv)
    public void renameTask(int position) {
        String taskName = taskAdapter.getItem(position).getName();
        if ("".equals(taskName))
            // 为空时显示的信息
            taskName = "任务" + (position + 1);
        final EditText et = new EditText(this);
        et.setBackgroundColor(getResources().getColor(R.color.arg_FFFFFF));
        et.setText(taskName);
        int len = taskName.length();
        et.setSelection(len);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("请输入任务名称");
        builder.setView(et);
        builder.setPositiveButton("确认", new RenameTaskListener(this, et, position));
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * showLoading comes first; the DTO is serialized with Gson into one form field named data and
     * posted to the add endpoint.
     */
    private void submitCreateRequest(ProjectDto vo) {
        showLoading();
        String json = new Gson().toJson(vo);
        RequestParams params = new RequestParams();
        params.putString("data", json);
        HttpUtils.getInstance().postWithParams(this, "rest/project/addjson.htm", params, new ProjectSaveCallback(this));
    }

    /**
     * Same form as the create request, but posted to the update endpoint with an update callback.
     */
    private void submitUpdateRequest(ProjectUpdateDto vo) {
        showLoading();
        String json = new Gson().toJson(vo);
        RequestParams params = new RequestParams();
        params.putString("data", json);
        HttpUtils.getInstance().postWithParams(this, "rest/project/updatejson.htm", params, new ProjectUpdateCallback(this));
    }

    /**
     * The button is re-enabled before anything else, so it is restored for every outcome, even a
     * null response. errorCode 0 counts as success: toast, return UPDATE_KEY true with result code
     * MAX_LEVEL, then finish. Any other code only shows the message and keeps the screen open.
     */
    void handleResponse(BaseVo vo) {
        submitButton.setEnabled(true);
        if (vo != null) {
            if (vo.getErrorCode() == 0) {
                UiHelper.getInstance().showToast((Context) this, vo.getMsg(), false);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.MAX_LEVEL, intent);
                NewProjectActivity.this.finish();
            } else {
                UiHelper.getInstance().showToast((Context) this, vo.getMsg(), false);
            }
        }
    }

    /**
     * Acts only when resultCode is 5 and the select extra is true; the picked workers are read
     * from SelectedWorkersHolder rather than from the intent.
     */
    @OnActivityResult(1)
    void onApproversSelected(int resultCode, Intent data) {
        if (5 == resultCode) {
            boolean result = data.getBooleanExtra("select", false);
            if (result) {
                boolean isexist = false;
                ArrayList<WorkersBean> users = SelectedWorkersHolder.getInstance().getSelectedWorkers();
                ArrayList<ApproverVo> managers = approverAdapter.getItem(0);
                // A null or empty selection returns without changes. If any picked id matches an
                // approver already listed, a toast is shown and none of the picks are added.
                if (users != null && users.size() > 0) {
                    for (ApproverVo vo : managers) {
                        for (WorkersBean bean : users) {
                            if (vo.getUid().longValue() == bean.getId()) {
                                ToastUtils.showShort("不能审批人重复");
                                isexist = true;
                                break;
                            }
                        }
                        if (isexist) {
                            break;
                        }
                    }
                } else {
                    return;
                }
                if (!isexist) {
                    ArrayList<ApproverVo> list = new ArrayList<>();
                    // Levels continue after the existing approvers: with 2 listed and 2 picked,
                    // i=0 gives 0+1+2=3 and i=1 gives 1+1+2=4.
                    int nowLevel = approverAdapter.getCount();
                    for (int i = 0; i < users.size(); i++) {
                        WorkersBean user = users.get(i);
                        ApproverVo approver = new ApproverVo();
                        approver.setName(user.getName());
                        approver.setAvatar(user.getAvatar());
                        approver.setJob(user.getTag());
                        approver.setUid((long) user.getId());
                        approver.setHierarchy(i + 1 + nowLevel);
                        list.add(approver);
                    }
                    approverAdapter.addApprovers(list);
                } else {
                    return;
                }

            }
        } else {
            return;
        }

    }

    /**
     * On resultCode 2 the returned list replaces taskItems outright rather than merging into it,
     * and the adapter is refreshed with it.
     */
    @OnActivityResult(2)
    void onTaskItemsReturned(int resultCode, @OnActivityResult.Extra("itemVos") ArrayList<ProjectItemVo> data) {
        if (resultCode == 2) {
            if (taskAdapter != null) {
                taskItems = data;
                taskAdapter.setProjects(taskItems);
            }
        }
    }

    /**
     * The picker receives the view it should belong to, and this activity is set as the date
     * callback. onDateSet here only prints the time, so the submit methods read the period from
     * the views' text.
     */
    public void pickDate(LthjTextView callback) {
        UiHelper.getInstance().showDatePicker(this, callback);
        UiHelper.getInstance().setDateCallback(this);
    }

    @Override
    public void onDateSet(long time) {
        System.out.println("================" + time);
    }


}
