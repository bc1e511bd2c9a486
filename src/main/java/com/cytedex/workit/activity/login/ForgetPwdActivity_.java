/*
 * Extends ForgetPwdActivity to bind the password-reset form. onCreate registers the activity with
 * its own view notifier while the base onCreate runs, then sets the forgetpwd layout. That call
 * fires onViewChanged, which looks up the get-code button and the phone, code, password and
 * repeat-password fields and attaches three click listeners. IntentBuilder launches the screen
 * without adding extras.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.ClearEditText;

public final class ForgetPwdActivity_
        extends ForgetPwdActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notifier that this activity registers on during onCreate; each setContentView override fires
     * it so onViewChanged binds the new layout.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewBinder current so the registration in initInjection lands on it, then puts the
        // previous notifier back once the base onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // The layout is set after the base onCreate, and every setContentView override calls
        // viewBinder.notifyViewChanged(this) after the super call.
        setContentView(R.layout.forgetpwd);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ForgetPwdActivity_.IntentBuilder intentBuilder(Context context) {
        return new ForgetPwdActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    public static ForgetPwdActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new ForgetPwdActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Fields are assigned before any listener is attached, so the handlers can read them. Each
     * listener is added only when its view exists in the layout, and the login and submit views
     * are looked up locally and not kept.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        this.getCodeButton = ((TextView) views.internalFindViewById(R.id.get_code));
        this.phoneEdit = ((ClearEditText) views.internalFindViewById(R.id.phone_number));
        this.codeEdit = ((EditText) views.internalFindViewById(R.id.forget_code));
        this.pwdEdit = ((ClearEditText) views.internalFindViewById(R.id.pwd));
        this.rePwdEdit = ((ClearEditText) views.internalFindViewById(R.id.re_pwd));
        View view = views.internalFindViewById(R.id.login);
        View view2 = views.internalFindViewById(R.id.submit);
        if (view!= null) {
            view.setOnClickListener(new ForgetPwdClickListener(this));
        }
        if (view2!= null) {
            view2.setOnClickListener(new ForgetPwdAltClickListener(this));
        }
        if (getCodeButton!= null) {
            getCodeButton.setOnClickListener(new ForgetPwdTapListener(this));
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<ForgetPwdActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ForgetPwdActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ForgetPwdActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Launches through the fragment when the builder was made from one; otherwise an Activity
         * context uses ActivityCompat with any stored options, and any other context falls back to
         * startActivity, where requestCode has no effect.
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

    }

}
