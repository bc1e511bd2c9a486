/*
 * Checks the first registration step before moving on. pickOrganization opens ListActivity_, and
 * onOrganizationPicked stores the chosen id and name. sendRegisterCode asks for a code with a
 * 60-second countdown on the button, and nextStep validates the form before passing organisation
 * id, name and tag to RegisterNextActivity_. onCreate puts the screen on ActivityStack, and
 * onDestroy stops the countdown and cancels this screen's HTTP requests.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.utils.ActivityStack;
import com.cytedex.workit.utils.CountDownTimer;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.lang.ref.WeakReference;

/**
 * 注册第一步: phone (with the register code sent to it), name, organisation and the tag inside
 * it. The organisation is picked in ListActivity_ (request 1); RegisterNextActivity_ finishes
 * with code and password.
 */
@EActivity(R.layout.register)
public class RegisterActivity extends BaseNotBgActivity {

    @ViewById(R.id.orag)
    TextView orgNameView;
    @ViewById(R.id.login)
    View loginView;
    @ViewById(R.id.regist)
    View registerView;
    @ViewById(R.id.get_code)
    TextView getCodeView;
    @ViewById(R.id.phone_number)
    EditText phoneEdit;
    @ViewById(R.id.regist_code)
    EditText codeEdit;
    @ViewById(R.id.name_regist)
    EditText nameEdit;
    @ViewById(R.id.org_tag)
    EditText orgTagEdit;

    /** Set by onOrganizationPicked; null until an organisation is chosen. */
    Integer organizationId;
    String organizationName;
    /**
     * Made on the first code request and reused after that; onDestroy stops it.
     */
    private CountDownTimer countDownTimer;
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listed so that a finished login or registration closes this screen too.
        activityRef = new WeakReference<>(this);
        // A weak reference, so the stack holds this screen without keeping it alive.
        ActivityStack.getInstance().addActivity(activityRef);
    }

    @AfterViews
    void setupViews() {
        orgNameView.setHint("请选择组织");
    }

    @Click(R.id.orag)
    void pickOrganization() {
        ListActivity_.intent(this).title("选择组织").tag("RegisterActivity").startForResult(1);
    }

    /**
     * ListActivity returns result code 1 with the chosen company; any other code (back pressed)
     * keeps the previous choice.
     */
    @OnActivityResult(1)
    void onOrganizationPicked(int resultCode, @OnActivityResult.Extra String companyName,
            @OnActivityResult.Extra int companyId) {
        // A null companyName also keeps the previous choice, so organizationId stays null until a
        // real pick arrives.
        if (resultCode == 1 && companyName != null) {
            organizationId = companyId;
            organizationName = companyName;
            orgNameView.setText(companyName);
        }
    }

    @Click(R.id.get_code)
    void sendRegisterCode() {
        String phone = phoneEdit.getText().toString().trim();
        // A bad number only shows a toast, before any timer is made or request sent.
        if (!UiHelper.isValidPhone(phone)) {
            UiHelper.getInstance().showToast(this, "手机号码不正确", true);
            return;
        }
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(getCodeView, 60000L, 1000L);
        }
        // The timer goes to UiHelper.sendCode with the request. On failure ResendCodeCallback
        // restores the button's idle text and enables it.
        UiHelper.getInstance().sendCode(this, countDownTimer, "rest/worker/sendregistercode.htm", phone,
                new ResendCodeCallback(this, getCodeView));
    }

    @Click(R.id.regist)
    void nextStep() {
        String phone = phoneEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        if (!UiHelper.isValidPhone(phone)) {
            UiHelper.getInstance().showToast(this, "手机号码不正确", true);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(name)) {
            UiHelper.getInstance().showToast(this, "姓名不能为空", true);
            return;
        }
        // Checks run in the order phone, name, organisation, and only the first failure's toast is
        // shown.
        if (organizationId == null) {
            UiHelper.getInstance().showToast(this, "请选择组织", true);
            return;
        }
        // The tag field may be empty; it is trimmed and passed as post.
        RegisterNextActivity_.intentBuilder(this)
                .setCompanyId(organizationId)
                .setName(name)
                .setPost(orgTagEdit.getText().toString().trim())
                .start();
    }

    @Click(R.id.login)
    void backToLogin() {
        // Opens the login screen and closes this one so back does not return here.
        WelcomeActivity_.intentBuilder(this).start();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        // Requests started with this activity are cancelled through HttpUtils once it is
        // destroyed.
        HttpUtils.getInstance().cancel(this);
    }
}
