/*
 * Screen where a user applies for a mailbox by giving a job title, a name and a department.
 * Choosing a department first fetches the organization's top departments in the background. It
 * then opens DepartActivity_ on the UI thread under that parent id, and the picked name and id
 * come back through onDepartmentPicked. submit checks the three inputs in order, builds an
 * EmailApplyDto and sends it from a background thread. onAddResult shows the server message on the
 * UI thread and closes the screen only on error code 0.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.api.EmailApplyApi;
import com.cytedex.rest.api.OrganizationApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.dto.EmailApplyDto;
import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.login.DepartActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.applyemail)
public class ApplyEmailActivity
    extends BaseNotBgActivity
{

    @ViewById(R.id.applyemail_department)
    LthjTextView departmentView;
    @ViewById(R.id.applyemail_job)
    LthjEditText jobInput;
    @ViewById(R.id.applyemail_name)
    LthjEditText nameInput;
    /**
     * Stays null until a department comes back with result code 2, and submit refuses to send
     * while it is null. Nothing resets it, so a pick survives a failed submit.
     */
    private Integer departmentId;

    // 初始化控件
    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(ApplyEmailActivity.this, "申请邮箱", false);
    }


    // 跳转选择部门
    @Click(R.id.applyemail_select_department)
    void selectDepartment() {
        // 获取当前登录用户公司的类型
        Integer organizationId = AppConfig.getOrganizationId();
        // The lookup and the network call run in loadTopDepartment, off the click's thread.
        loadTopDepartment(organizationId);
    }

    // 获取当前登录用户公司的最顶层部门
    @Background
    void loadTopDepartment(final Integer organizationId) {
        // A null page ends the method here, so the picker never opens and no message is shown.
        PageVo pageVo =
                RpcServiceFactory.createService(OrganizationApi.class).findTop(organizationId);
        if (pageVo != null) {
            // Takes the second-to-last entry, e.g. index 3 of a five-item list, or the only entry
            // of a one-item list.
            ArrayList<OrganizationDto> departList = (ArrayList<OrganizationDto>) pageVo.getList();
            // 获取最顶层的部门
            Integer departmentId = departList.get(Math.max(departList.size() - 2, 0)).getId();
            // A null id also leaves the picker unopened, again without any message.
            if (departmentId != null) {
                openDepartmentPicker(departmentId);
            }
        }
    }

    // 选择部门页面
    @UiThread
    void openDepartmentPicker(Integer departmentId) {
        // Request code 1 routes the answer to onDepartmentPicked; the tag, parent id and title are
        // passed to DepartActivity_ as extras.
        DepartActivity_.intentBuilder(this)
                .withTag("DEPARTMENT")
                .withPid(departmentId)
                .withTitle("部门")
                .startForResult(1);
    }

    @OnActivityResult(1)
    void onDepartmentPicked(final int resultCode, @OnActivityResult.Extra("name")
    final String name, @OnActivityResult.Extra("id")
    final int id) {
        // Only result code 2 counts as a pick. Any other code, such as 0 from a cancelled picker,
        // leaves the earlier label and departmentId unchanged.
        if (resultCode == 2) {
            departmentView.setText(name);
            departmentId = id;
        }
    }


    // 提交申请邮箱
    @Click(R.id.applyemail_submit)
    void submit() {
        String job = jobInput.getText().toString();
        String name = nameInput.getText().toString();
        // The checks run in the order job, name, department, and only the first one that fails
        // shows a toast. isBlank treats whitespace-only text as empty, so "  " counts as missing.
        if (org.apache.commons.lang3.StringUtils.isBlank(job)) {
            UiHelper.getInstance().showToast(ApplyEmailActivity.this, "请输入职务", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(name)) {
            UiHelper.getInstance().showToast(ApplyEmailActivity.this, "请输入姓名", false);
        } else if (departmentId == null) {
            UiHelper.getInstance().showToast(ApplyEmailActivity.this, "请选择部门", false);
        } else {
            EmailApplyDto applyDto = new EmailApplyDto();
            // The worker field is filled from AppConfig.getUserId().
            applyDto.setWorker(AppConfig.getUserId());
            applyDto.setJob(job);
            applyDto.setOrganization(departmentId);
            applyDto.setName(name);
            addEmail(applyDto);
        }
    }

    // 将申请邮箱请求提交到服务器
    @Background
    void addEmail(final EmailApplyDto applyDto) {
        // The call blocks this background thread, and its result, which may be null, is handed
        // straight to onAddResult.
        BaseVo result = RpcServiceFactory.createService(EmailApplyApi.class).add(applyDto);
        onAddResult(result);
    }

    // 将服务器返回的结果显示到界面
    @UiThread
    void onAddResult(final BaseVo result) {
        // A null result shows nothing and keeps the screen open.
        if (result != null) {
            // Error code 0 means success: the server message is shown and the screen closes. Any
            // other code shows the message and keeps the form filled so the user can try again.
            if (result.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(ApplyEmailActivity.this, result.getMsg(),
                        false);
                ApplyEmailActivity.this.finish();
            } else {
                UiHelper.getInstance().showToast(ApplyEmailActivity.this, result.getMsg(),
                        false);
            }
        }
    }
}
