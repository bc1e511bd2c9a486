/*
 * Form for creating or editing a request to freeze a mailbox, made of an email address, a reason
 * and an ordered list of approvers. When a frozenRecord extra is given, initView fills the form
 * from it and sets TAG to 1, so onSubmitClick takes the update path with recordId. Otherwise a new
 * request is added. Approvers are picked one at a time through OrganizationActivity_ and kept in
 * approverAdapter, which both submit paths read. Saving runs on a background thread, and
 * onSaveResult on the UI thread re-enables submit and closes the screen on error code 0.
 */
package com.cytedex.workit.activity.email;

import android.widget.ListView;

import com.cytedex.rest.api.EmailFrozenApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailFrozenDto;
import com.cytedex.rest.domain.dto.EmailFrozenUpdateDto;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.EmailFrozenVo;
import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.OrganizationActivity_;
import com.cytedex.workit.adapter.ApproverAdapter3;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.frozen)
public class FrozenActivity
    extends BaseNotBgActivity
{

    /**
     * Holds the approvers shown in the list. Each approver gets getCount() + 1 as its hierarchy
     * when it is added, and both submit paths send what getItem(0) returns.
     */
    public ApproverAdapter3 approverAdapter;
    @Extra
    EmailFrozenVo frozenRecord;
    @Extra
    long recordId;
    @ViewById(R.id.frozen_lv)
    ListView approverList;
    @ViewById(R.id.frozen_content)
    LthjEditText reasonInput;
    @ViewById(R.id.frozen_name)
    LthjEditText nameInput;
    @ViewById(R.id.frozen_submit)
    HuaWenZhongSongTextView submitButton;
    int TAG = 0;  //当TAG=0时提交方式为添加   为1时提交方式为更新

    // 显示
    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(FrozenActivity.this, "冻结账号", false);
        approverAdapter = new ApproverAdapter3(this);
        approverList.setAdapter(approverAdapter);
        // Without a record, TAG stays 0 and the form starts empty.
        if (frozenRecord != null) {
            TAG = 1;
            nameInput.setText(frozenRecord.getEmail());
            reasonInput.setText(frozenRecord.getReason());

            // Record approvers are added in the record's order, each with a hierarchy of
            // getCount() + 1 read just before its add.
            for (FlowApprovalVo flowApprovalVo : frozenRecord.getApprovals()) {
                ApproverVo approver = new ApproverVo();
                approver.setName(flowApprovalVo.getWorker().getName());
                approver.setAvatar(flowApprovalVo.getWorker().getAvatar());
                approver.setJob(flowApprovalVo.getWorker().getJob());
                approver.setUid(flowApprovalVo.getWorker().getId());
                approver.setHierarchy(approverAdapter.getCount() + 1);
                approverAdapter.addApprover(approver);
            }
        }
    }

    // 总提交
    @Click(R.id.frozen_submit)
    void onSubmitClick() {
        // Any TAG other than 0 takes the update path.
        if (TAG == 0) {
            submitAdd();
        } else {
            submitUpdate();
        }

    }

    // 新建
    public void submitAdd() {
        String email = nameInput.getText().toString();
        String reason = reasonInput.getText().toString();
        // The same three checks as in submitUpdate, in the same order: a valid email, then a
        // non-blank reason, then at least one approver. Only the first failure is shown.
        if (!UiHelper.getInstance().isValidEmail(email)) {
            UiHelper.getInstance().showToast(FrozenActivity.this, "请输入正确的邮箱", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(reason)) {
            UiHelper.getInstance().showToast(FrozenActivity.this, "原因不能为空", false);
        } else if (approverAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast(FrozenActivity.this, "请选择审批人", false);
        } else {
            EmailFrozenDto frozenDto = new EmailFrozenDto();
            // The worker is the logged-in user id from AppConfig; the typed address goes
            // separately into email.
            frozenDto.setWorker(AppConfig.getUserId());
            // Approvers come from getItem(0), the same collection that onApproverPicked scans for
            // duplicates.
            frozenDto.setApprovers(approverAdapter.getItem(0));
            frozenDto.setReason(reason);
            frozenDto.setEmail(email);
            addFrozen(frozenDto);
        }
    }

    // 更新
    public void submitUpdate() {
        String email = nameInput.getText().toString();
        String reason = reasonInput.getText().toString();
        if (!UiHelper.getInstance().isValidEmail(email)) {
            UiHelper.getInstance().showToast(FrozenActivity.this, "请输入正确的邮箱", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(reason)) {
            UiHelper.getInstance().showToast(FrozenActivity.this, "原因不能为空", false);
        } else if (approverAdapter.getCount() == 0) {
            UiHelper.getInstance().showToast(FrozenActivity.this, "请选择审批人", false);
        } else {
            // Differs from submitAdd only in the DTO type and in attaching recordId as its id.
            EmailFrozenUpdateDto frozenDto = new EmailFrozenUpdateDto();
            frozenDto.setWorker(AppConfig.getUserId());
            frozenDto.setApprovers(approverAdapter.getItem(0));
            frozenDto.setReason(reason);
            frozenDto.setEmail(email);
            frozenDto.setId(recordId);
            updateFrozen(frozenDto);
        }
    }

    // 选择审批人
    @Click(R.id.frozen_add_approver)
    void selectApprover() {
        // Passes "FrozenActivity" as from; request code 1 routes the chosen worker to
        // onApproverPicked.
        OrganizationActivity_
                .intentBuilder(FrozenActivity.this)
                .from("FrozenActivity")
                .startForResult(1);
    }

    // 将选择的审批人显示到界面
    @OnActivityResult(1)
    void onApproverPicked(final int resultCode, @OnActivityResult.Extra("WorkerVo")
    final WorkerVo worker) {
        // Only result code 1 adds an approver. For any other code the worker extra is never read.
        if (resultCode == 1) {
            long WorkerId = worker.getId();
            boolean exist = false;
            // Approvers are matched by uid. For example, with uids 7 and 9 already listed, picking
            // 9 shows "审批人重复" and adds nothing, while picking 12 adds it with hierarchy 3.
            for (ApproverVo vo : approverAdapter.getItem(0)) {
                if (WorkerId == vo.getUid()) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                UiHelper.getInstance().showToast(FrozenActivity.this, "审批人重复", false);
            } else {
                ApproverVo approver = new ApproverVo();
                approver.setName(worker.getName());
                approver.setAvatar(worker.getAvatar());
                approver.setJob(worker.getJob());
                approver.setUid(worker.getId());
                approver.setHierarchy(approverAdapter.getCount() + 1);
                approverAdapter.addApprover(approver);
            }
        }
    }

    // 清空审批信息
    @Click(R.id.frozen_clear_approver)
    void clearApprovers() {
        // Removes only the last approver on each click, so picks are undone in reverse order. The
        // count check leaves an empty list untouched.
        if (approverAdapter.getCount() > 0) {
            approverAdapter.removeLast();
        }
    }

    // 请求服务器添加邮箱冻结申请
    @Background
    void addFrozen(final EmailFrozenDto frozenDto) {
        submitButton.setClickable(false);  //当在提交中时，禁止用户第二次点击
        // Blocks this background thread until the server answers. The result, which may be null,
        // goes to onSaveResult, which is shared with the update path.
        BaseVo result = RpcServiceFactory.createService(EmailFrozenApi.class).add(frozenDto);
        onSaveResult(result);
    }

    // 把服务器返回的数据显示到界面
    @UiThread
    void onSaveResult(final BaseVo result) {
        // The button is re-enabled on every outcome, including a null result.
        submitButton.setClickable(true);  //更新完成后，用户可以点击提交
        // A null result shows no message and keeps the form open.
        if (result != null) {
            // Error code 0 shows the server message and closes the screen. Any other code shows
            // the message and keeps the form for correction.
            if (result.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(FrozenActivity.this, result.getMsg(), false);
                FrozenActivity.this.finish();
            } else {
                UiHelper.getInstance().showToast(FrozenActivity.this, result.getMsg(), false);
            }
        }
    }

    // 更新
    // 请求服务器更新邮箱冻结申请
    @Background
    void updateFrozen(final EmailFrozenUpdateDto frozenDto) {
        submitButton.setClickable(false);  //当在提交中时，禁止用户第二次点击
        // Same flow as addFrozen, but through the update call with the record id attached.
        BaseVo result = RpcServiceFactory.createService(EmailFrozenApi.class).update(frozenDto);
        onSaveResult(result);
    }
}
