/*
 * Logs a worker in with phone and password. initView sets the title, opens the WORKIT preferences
 * and prefills both inputs from stored values. A confirm click checks the inputs, shows a loading
 * hud and posts them to the login endpoint; onLoginResult then dismisses that hud and either saves
 * the login state and finishes, or shows an error toast. The code view opens LoginActivity_
 * instead.
 */
package com.cytedex.workit.activity.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.loginpw)
public class LoginPasswordActivity extends BaseNotBgActivity {

    @ViewById(R.id.loginpw_phone)
    LthjEditText phoneInput;
    @ViewById(R.id.loginpw_password)
    LthjEditText passwordInput;

    /**
     * Opened in initView and later passed to saveLoginState, so it stays null until views are
     * bound.
     */
    public SharedPreferences prefs;
    /**
     * Filled from preferences in initView; the values typed at confirm time are separate locals in
     * onViewClick.
     */
    String phone;
    String password;
    String avatarUrl = "http://img0.androidesk.com/download/568381c069401b5842a60517";

    /**
     * Assigned just before login is called and dismissed in onLoginResult, which therefore expects
     * a login to have been started.
     */
    ProgressHud progressHud8;
    Integer pendingId;

    /*********************************点击事件*************************************/
    @Click({R.id.loginpw_code, R.id.login_confirm})
    void onViewClick(View v){
        String phone, password;
        switch (v.getId()){
            case R.id.loginpw_code:
                LoginActivity_.intent(this).start();
                break;
            case R.id.login_confirm:
                phone = phoneInput.getText().toString();
                password = passwordInput.getText().toString();
                // isNotBlank rejects null, empty and whitespace-only text, so a phone of "  "
                // shows the empty-input toast and sends no request.
                if(org.apache.commons.lang3.StringUtils.isNotBlank(phone) && org.apache.commons.lang3.StringUtils.isNotBlank(password)){
                    // 验证完成之后
                    progressHud8 = UiHelper.getInstance().showLoadingHud(this, "登录中...");
                    login(phone, password);
                }else {
                    UiHelper.getInstance().showToast((Context) this, "手机号或密码不能为空", true);
                }
                break;
        }
    }

    /*******************************初始化的设置************************************/
    @AfterViews
    void initView(){
        UiHelper.getInstance().setCloseTitle(this, "登录", false);
        prefs = getSharedPreferences("WORKIT", MODE_PRIVATE);
        // Empty-string defaults leave both inputs blank when nothing has been stored.
        phone = prefs.getString("PHONE", "");
        password = prefs.getString("PASSWORD", "");
        phoneInput.setText(phone);
        passwordInput.setText(password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same object given as the first argument to postWithParams in login, so
        // HttpUtils can match work tied to this screen.
        HttpUtils.getInstance().cancel(this);
    }

    /******************************网络请求区域*************************************/
    private void login(String phone, String pwd){
        RequestParams request = new RequestParams();
        request.putString("phone", phone);
        request.putString("password", pwd);
        // The response goes to VerifyResponseCallback, built with this activity and the same phone
        // and password.
        HttpUtils.getInstance().postWithParams(this, "rest/worker/login_moble.htm", request, new VerifyResponseCallback(this, phone, pwd));
    }

    /*******************************回调线程************************************/
    @UiThread
    void onLoginResult(WorkLoginVo result){
        // Dismissed first so the hud closes on every outcome, including a null result.
        progressHud8.dismiss();
        if(result != null){
            // An error code of 0 saves the login state and closes the screen; any other code shows
            // the server's message instead.
            if(Integer.valueOf(result.getErrorCode()) == 0){
                UiHelper.getInstance().saveLoginState(false, result, avatarUrl, phone, password, prefs, LoginPasswordActivity.this);
                finish();
            }else {
                UiHelper.getInstance().showToast((Context) this, result.getMsg(), false);
            }
        }else {
            UiHelper.getInstance().showToast((Context) this, "服务器异常，请查看网络连接是否正常", false);
        }
    }
}
