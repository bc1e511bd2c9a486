/*
 * Extends ForgetPwdNextActivity for the screen where a new password is entered. A reset token
 * arrives as an intent extra, read during creation and again whenever setIntent replaces the
 * intent. Setting the forgetpwd_next layout fires onViewChanged, which binds the two password
 * inputs, attaches the confirm listener and calls initView. onModifyPasswordResult is moved onto
 * the UI thread through a runnable, and IntentBuilder can pass the token with withToken.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;

public final class ForgetPwdNextActivity_
        extends ForgetPwdNextActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    // Lets the separate result runnable run the superclass implementation instead of the override.
    static void invokeSuperOnModifyPasswordResult(ForgetPwdNextActivity_ activity, BaseVo vo) {
        activity.superOnModifyPasswordResult(vo);
    }

    /**
     * Leaves token unchanged when there are no extras or no token key; the key is EXTRA_TOKEN, the
     * same one withToken writes.
     */
    private void loadToken() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_TOKEN)) {
                this.token = extras_.getString(EXTRA_TOKEN);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInjection runs while viewBinder is current, so the activity registers on it and has
        // its token before the base onCreate; the previous notifier is restored before the layout
        // is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        setContentView(R.layout.forgetpwd_next);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    public static final String EXTRA_TOKEN = "token";

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadToken();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadToken();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    public static ForgetPwdNextActivity_.IntentBuilder intentBuilder(Context context) {
        return new ForgetPwdNextActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    public static ForgetPwdNextActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new ForgetPwdNextActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Both inputs are assigned before initView runs, so it can use them; the confirm listener is
     * attached only if that view exists.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        this.passwordInput = ((EditText) views.internalFindViewById(R.id.forgetpwd_password));
        this.confirmPasswordInput = ((EditText) views.internalFindViewById(R.id.forgetpwd_password_again));
        View view = views.internalFindViewById(R.id.forgetpwd_confirm);
        if (view!= null) {
            view.setOnClickListener(new ForgetPwdNextClickListener(this));
        }
        initView();
    }

    /**
     * Posts the result to the UI thread with no delay, so it is handled on the main thread
     * whatever thread called this.
     */
    @Override
    void onModifyPasswordResult(BaseVo p1) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new ForgetPwdResultRunnable(this, p1), 0L);
    }

    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<ForgetPwdNextActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ForgetPwdNextActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ForgetPwdNextActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment-built builder launches through the fragment; otherwise an Activity context
         * uses ActivityCompat with stored options, and any other context falls back to
         * startActivity without a result.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public ForgetPwdNextActivity_.IntentBuilder withToken(String token) {
            super.extra("token", token);
            return this;
        }

    }

    private void superOnModifyPasswordResult(BaseVo vo) {
        super.onModifyPasswordResult(vo);
    }

}
