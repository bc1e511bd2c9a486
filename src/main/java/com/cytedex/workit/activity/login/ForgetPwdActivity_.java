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

/**
 * Adds view lookup and click wiring on top of ForgetPwdActivity. It reads no intent extras.
 */
public final class ForgetPwdActivity_
        extends ForgetPwdActivity
        implements j.a.b.e.a_2, j.a.b.e.b_2 {

    private final j.a.b.e.c_2 viewBinder = new j.a.b.e.c_2();

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInjection registers this before super.onCreate runs. The value returned here is
        // passed back once super.onCreate returns.
        j.a.b.e.c_2 previousViewBinder = j.a.b.e.c_2.a(viewBinder);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewBinder);
        // The layout is set after the base onCreate, and every setContentView override calls
        // viewBinder.a(this) after the super call.
        setContentView(R.layout.forgetpwd);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.a(this);
    }

    private void initInjection(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    public static ForgetPwdActivity_.IntentBuilder intentBuilder(Context context) {
        return new ForgetPwdActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.a(this);
    }

    public static ForgetPwdActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new ForgetPwdActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Each clickable view gets a listener only if the layout contains it. Unlike the other
     * activities here, no initView call follows.
     */
    @Override
    public void a(j.a.b.e.a_2 views) {
        this.getCodeButton = ((TextView) views.a(R.id.get_code));
        this.phoneEdit = ((ClearEditText) views.a(R.id.phone_number));
        this.codeEdit = ((EditText) views.a(R.id.forget_code));
        this.pwdEdit = ((ClearEditText) views.a(R.id.pwd));
        this.rePwdEdit = ((ClearEditText) views.a(R.id.re_pwd));
        View view = views.a(R.id.login);
        View view2 = views.a(R.id.submit);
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
        viewBinder.a(this);
    }

    public static class IntentBuilder
            extends j.a.b.a.a_2<ForgetPwdActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ForgetPwdActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ForgetPwdActivity_.class);
            this.fragment = fragment;
        }

        /**
         * The fragment comes first. Otherwise an Activity context starts for a result, and any
         * other context starts plainly with the request code dropped.
         */
        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

    }

}
