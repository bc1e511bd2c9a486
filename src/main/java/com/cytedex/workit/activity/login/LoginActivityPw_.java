/*
 * Extends LoginPasswordActivity with view binding and a main-thread hop for login results.
 * onCreate registers this instance on a private notifier while the base onCreate runs, then sets
 * the loginpw layout. That fires onViewChanged, which binds the phone and password inputs,
 * attaches listeners to the code and confirm views and calls initView. onLoginResult is routed
 * through LoginPwResultRunnable so the base result handler runs on the main thread.
 * LoginActivityPwBuilder starts the screen from a context or a fragment.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivityPw_
    extends LoginPasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap surrounds init_ and super.onCreate so the registration binds to this instance's
        // notifier; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so both inputs are bound before initView
        // reads or fills them.
        setContentView(R.layout.loginpw);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content change rebinds the inputs and runs initView again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginActivityPwBuilder intent(Context context) {
        return new LoginActivityPwBuilder(context);
    }

    public static LoginActivityPwBuilder intent(Fragment supportFragment) {
        return new LoginActivityPwBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be LthjEditText in the layout or the cast throws; a missing id leaves
        // the field null.
        phoneInput = ((LthjEditText) hasViews.internalFindViewById(R.id.loginpw_phone));
        passwordInput = ((LthjEditText) hasViews.internalFindViewById(R.id.loginpw_password));
        View view_loginpw_code = hasViews.internalFindViewById(R.id.loginpw_code);
        View view_login_confirm = hasViews.internalFindViewById(R.id.login_confirm);
        // Both listeners call onViewClick, which branches on the clicked view's id.
        if (view_loginpw_code != null) {
            view_loginpw_code.setOnClickListener(new LoginPwCodeClickListener(this));
        }
        if (view_login_confirm!= null) {
            view_login_confirm.setOnClickListener(new LoginPwConfirmClickListener(this));
        }
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    void onLoginResult(WorkLoginVo result) {
        // Posted with no delay; the runnable calls superOnLoginResult on the main thread, so a
        // result delivered from a network thread still updates the hud and toasts there.
        UiThreadExecutor.runTask("", new LoginPwResultRunnable(this, result), 0L);
    }

    // Lets LoginPwResultRunnable reach the superclass implementation
    void superOnLoginResult(WorkLoginVo result) {
        super.onLoginResult(result);
    }

    public static class LoginActivityPwBuilder
        extends ActivityIntentBuilder<LoginActivityPwBuilder>
    {

        private Fragment supportFragment;

        public LoginActivityPwBuilder(Context context) {
            super(context, LoginActivityPw_.class);
        }

        public LoginActivityPwBuilder(Fragment fragment) {
            // getActivity supplies the context, so only build from an attached fragment.
            super(fragment.getActivity(), LoginActivityPw_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself, an Activity context gets it with stored
            // options, and any other context launches without a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
