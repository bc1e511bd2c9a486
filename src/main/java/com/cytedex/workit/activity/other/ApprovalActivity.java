/*
 * Collects a text note and posts it as one of several approval actions, chosen by the "type" extra
 * and the screen that opened it, then returns a result to the caller. submit checks the text,
 * locks the button and shows loading. submitApproval picks the endpoint and parameter names, and
 * postRequest sends the request through HttpUtils with an ApprovalCallback. That callback calls
 * onApproveResult, which unlocks the button, hides loading, and either finishes with a result or
 * shows a toast. onDestroy cancels OkGo requests tagged with this activity.
 */
package com.cytedex.workit.activity.other;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.approval_activity)
public class ApprovalActivity extends BaseNotBgActivity {


    @ViewById(R.id.approval_activity_ed)
    LthjEditText contentEdit;

    @ViewById(R.id.approval_activity_submit)
    HuaWenZhongSongTextView submitView;

    /**
     * Id of the item acted on; each branch of submitApproval sends it under a different parameter
     * name: itemid, id, jobid or taskid.
     */
    @Extra
    Long targetId;

    /**
     * Read from the "type" extra. It selects the title in initView and the endpoint in
     * submitApproval, and the value 7 also changes the success toast.
     */
    @Extra("type")
    Integer approvalType;

    /**
     * When this equals "TaskItemFragment", it overrides the type-based routing in submitApproval.
     */
    @Extra
    String sourceFragment;

    @Click(R.id.approval_activity_submit)
    void submit() {
        String content = contentEdit.getText().toString();
        // Empty or whitespace-only text is rejected with a toast, and nothing is sent.
        if (!org.apache.commons.lang3.StringUtils.isNotBlank(content)) {
            UiHelper.getInstance().showToast(this, "请输入内容！", false);
            return;
        }
        // Locks the button so a second tap cannot post twice; onApproveResult unlocks it on every
        // outcome.
        submitView.setClickable(false);
        showLoading();
        submitApproval(targetId, approvalType, content);
    }

    @AfterViews
    void initView() {
        // Titles exist only for types 0, 1 and 3 to 7; type 2 or any other value leaves the title
        // unset.
        if (approvalType == 0)
            UiHelper.getInstance().setTitle(this, "不同意", false);
        else if (approvalType == 1)
            UiHelper.getInstance().setTitle(this, "同意", false);
        else if (approvalType == 3)
            UiHelper.getInstance().setTitle(this, "任务完成", false);
        else if (approvalType == 4)
            UiHelper.getInstance().setTitle(this, "任务失败", false);
        else if (approvalType == 5)
            UiHelper.getInstance().setTitle(this, "同意新增任务", false);
        else if (approvalType == 6)
            UiHelper.getInstance().setTitle(this, "拒绝新增任务", false);
        else if (approvalType == 7)
            UiHelper.getInstance().setTitle(this, "批注", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    private void submitApproval(Long targetId, Integer action, String message) {
        if ("TaskItemFragment".equals(sourceFragment)) {
            RequestParams params = new RequestParams();
            params.putLong("itemid", targetId);
            params.putLong("state", action);
            params.putString("reason", message);
            postRequest(params, "rest/project/approve.htm");
        }
        else if (action == 3 || action == 4){
            RequestParams params = new RequestParams();
            params.putLong("itemid",targetId);
            params.putString("note",message);
            // Type 3 posts to finshitem.htm and type 4 to fail.htm, with the same parameters.
            postRequest(params,action == 3 ? "rest/project/finshitem.htm" : "rest/project/fail.htm");
        }
        else if (action == 5 || action == 6){
            RequestParams params = new RequestParams();
            params.putLong("id",targetId);
            // The state is remapped here: type 5 is sent as state 1 and type 6 as state 0.
            params.putInt("state", action == 5 ? 1 : 0);
            params.putString("note",message);
            postRequest(params,"rest/project/approval.htm");
        }
        else if(action == 7){
            RequestParams params = new RequestParams();
            params.putLong("jobid",targetId);
            // The current user id is read as an int from SharedPreferences key USER_ID and sent as
            // a string.
            params.putString("uid", String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
            params.putString("note",message);
            postRequest(params,"rest/job/commentjob.htm");
        } else {
            RequestParams params = new RequestParams();
            params.putLong("taskid", targetId);
            params.putInt("state",action);
            params.putString("workid", String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
            params.putString("note",message);
            postRequest(params,"rest/approve/approve.htm");
        }
    }

    private void postRequest(RequestParams params, String uri) {
        HttpUtils.getInstance().postWithParams(this, uri, params, new ApprovalCallback(this));
    }


    /**
     * Error code 0 means success; -1 shows the server's message; a null result or any other code
     * shows a generic failure toast.
     */
    void onApproveResult(BaseVo baseVo) {
        submitView.setClickable(true);
        dismissLoading();
        if (baseVo != null && baseVo.getErrorCode() == 0) {
            UiHelper.getInstance().showToast(this, approvalType == 7 ? "提交成功" : "审批已提交", false);
            Intent backData = new Intent();
            backData.putExtra(AppConfig.UPDATE_KEY, true);
            // Returns AppConfig.MAX_LEVEL as the result code with UPDATE_KEY=true, so the caller
            // can tell it should refresh.
            setResult(AppConfig.MAX_LEVEL, backData);
            finish();
        } else if (baseVo != null && baseVo.getErrorCode() == -1)
            UiHelper.getInstance().showToast(this, baseVo.getMsg(), false);
        else
            UiHelper.getInstance().showToast(this, "审批提交失败", false);
    }
}
