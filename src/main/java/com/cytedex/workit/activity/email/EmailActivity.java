/*
 * Mailbox hub screen that shows the user's stored address, if there is one, and routes three
 * buttons to the apply, freeze and reset-password screens. initView reads the address once.
 * openApply then does nothing when that address is non-blank, while the freeze and reset buttons
 * open their screens in every case.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.email)
public class EmailActivity
    extends BaseNotBgActivity
{

    @ViewById(R.id.email_email)
    LthjTextView emailView;
    @ViewById(R.id.email_title)
    LthjTextView titleView;
    /**
     * Set in initView from AppConfig.getEmail(). openApply reads it, so the apply click depends on
     * initView having run.
     */
    String email;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(EmailActivity.this, "邮箱事务", false);
        // 修改界面当前用户的邮箱
        email = AppConfig.getEmail();
        // When StringUtils.isNotBlank(email) holds, the address is shown and openApply does
        // nothing.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(email)) {
            // With a blank address the layout's default title and text are left as they are.
            titleView.setText("我的邮箱");
            emailView.setText(email);
        }
    }

    @Click(R.id.email_apply)
    void openApply() {
        // 用户已申请邮箱，则不再弹出申请界面
        if (org.apache.commons.lang3.StringUtils.isNotBlank(email)) {
            return;
        }
        // 用户未申请邮箱，则弹出申请界面
        ApplyEmailActivity_.intentBuilder(EmailActivity.this).start();
    }

    @Click(R.id.email_frozen)
    void openFrozen() {
        // 无论用户是否有邮箱，都弹出冻结邮箱界面
        FrozenActivity_.intentBuilder(EmailActivity.this).start();
    }

    @Click(R.id.email_reset_ps)
    void openResetPassword() {
        // Opens ResetEmailPsActivty_ through its static intent builder, with no extras.
        ResetEmailPsActivty_.intent(EmailActivity.this).start();
    }
}
