/*
 * Submits a request about the user's mailbox. Name and email are prefilled from AppConfig, and the
 * user enters a reason. onSubmitClick checks the form and builds an EmailRestDto. submitRequest
 * then sends it with EmailRestApi.add off the main thread, and onSubmitResult reports the reply on
 * the UI thread. The screen closes only on success.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.api.EmailRestApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailRestDto;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EActivity(R.layout.resetemailps)
public class ResetEmailPsActivity extends BaseNotBgActivity {

    @ViewById(R.id.resetemailps_name)
    LthjTextView nameView;
    @ViewById(R.id.resetemailps_email)
    LthjTextView emailView;
    @ViewById(R.id.resetemailps_content)
    LthjEditText reasonInput;


    /**
     * Runs on a background thread because the RPC call blocks. The reply goes to onSubmitResult,
     * which is annotated to run on the UI thread.
     */
    @org.androidannotations.annotations.Background
    void submitRequest(EmailRestDto dto) {
        EmailRestApi api = RpcServiceFactory.createService(EmailRestApi.class);
        BaseVo result = api.add(dto);
        onSubmitResult(result);
    }

    @org.androidannotations.annotations.Click(R.id.resetemailps_btn)
    void onSubmitClick() {
        String name = nameView.getText().toString();
        String emailValue = emailView.getText().toString();
        String content = reasonInput.getText().toString();
        // Validity is computed up front, but the chain reports only the first failing field, in
        // the order name, email, reason.
        boolean isEmail = UiHelper.getInstance().isValidEmail(emailValue);
        if (org.apache.commons.lang3.StringUtils.isBlank(name)) {
            UiHelper.getInstance().showToast(ResetEmailPsActivity.this, "请输入姓名", false);
        } else if (!isEmail) {
            UiHelper.getInstance().showToast(ResetEmailPsActivity.this, "请输入正确的邮箱", false);
        } else if (org.apache.commons.lang3.StringUtils.isBlank(content)) {
            UiHelper.getInstance().showToast(ResetEmailPsActivity.this, "请输入变更原因", false);
        } else {
            // The DTO is built only when all three checks pass, so no request is sent for an
            // incomplete form.
            EmailRestDto emailRest = new EmailRestDto();
            emailRest.setEmail(emailValue);
            emailRest.setName(name);
            emailRest.setReason(content);
            // The worker always comes from AppConfig.getUserId(), never from the form.
            emailRest.setWorker(AppConfig.getUserId());
            submitRequest(emailRest);
        }
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(ResetEmailPsActivity.this, "重置密码", false);
        // Both values come from stored login data, not from user input. A missing stored email
        // therefore fails the email check on submit.
        nameView.setText(AppConfig.getUserName());
        emailView.setText(AppConfig.getEmail());

    }

    @org.androidannotations.annotations.UiThread
    void onSubmitResult(BaseVo resultVo) {
        // A null reply and any non-zero errorCode both count as failure. Only 0 counts as success.
        if ((resultVo == null) || (resultVo.getErrorCode() != 0)) {
            UiHelper.getInstance().showToast(ResetEmailPsActivity.this, "提交失败", false);
        } else {
            UiHelper.getInstance().showToast(ResetEmailPsActivity.this, "提交成功", false);
            // On failure the screen stays open with its input, so the user can resubmit.
            ResetEmailPsActivity.this.finish();
        }
    }


}
