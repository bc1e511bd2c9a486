/*
 * Concrete subclass of ForgetPayPwdActivity that binds its views, wires the submit and get-code
 * clicks and builds launch intents. onCreate registers this instance on its own notifier, so each
 * later setContentView call runs onViewChanged. That method assigns the phone, code and two
 * password fields and ends with initView.
 */
package com.cytedex.workit.activity.me;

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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetPayPwdActivity_ extends ForgetPayPwdActivity implements HasViews, OnViewChangedListener
{

    /**
     * Notifier tied to this instance; the setContentView overloads fire it to rebind the views.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping viewInjector in first makes registerOnViewChangedListener attach to it. The old
        // notifier is restored after super.onCreate, and the layout is set last so the lookups
        // find its views.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_forg_pay_pwd);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        viewInjector.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ForgetPayPwdActivityBuilder newBuilder(Context context) {
        return new ForgetPayPwdActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        viewInjector.notifyViewChanged(this);
    }

    public static ForgetPayPwdActivityBuilder newBuilder(Fragment fragment) {
        return new ForgetPayPwdActivityBuilder(fragment);
    }

    public static class ForgetPayPwdActivityBuilder
            extends ActivityIntentBuilder<ForgetPayPwdActivityBuilder> {

        private Fragment fragment;

        public ForgetPayPwdActivityBuilder(Context context) {
            super(context, ForgetPayPwdActivity_.class);
        }

        /**
         * The fragment form uses the fragment's activity as the context and remembers the fragment
         * so results go back to it.
         */
        public ForgetPayPwdActivityBuilder(Fragment fragment) {
            super (fragment.getActivity(), ForgetPayPwdActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Tries the fragment first, then an Activity context with the request code and options. A
         * plain Context can only start the activity, so no result returns in that case.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Any lookup may return null if the id is missing. The submit view is looked up only to
     * receive its listener. getCodeButton is kept as a field and also gets its own listener,
     * ForgetPayPwdClickListener2. initView runs after all fields are set.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        getCodeButton = (TextView) finder.internalFindViewById(R.id.get_code);
        phoneNumberText = (TextView) finder.internalFindViewById(R.id.phone_number);
        forgetCodeEdit = (EditText) finder.internalFindViewById(R.id.forget_code);
        pwdEdit = (ClearEditText) finder.internalFindViewById(R.id.pwd);
        rePwdEdit = (ClearEditText) finder.internalFindViewById(R.id.re_pwd);
        {
            View view = finder.internalFindViewById(R.id.submit);
            if (null!=view) {
                view.setOnClickListener (new ForgetPayPwdClickListener(this));
            }
        }
        if (null!=getCodeButton) {
            getCodeButton.setOnClickListener (new ForgetPayPwdClickListener2(this));
        }
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        viewInjector.notifyViewChanged(this);
    }

    /**
     * Delegates to findViewById, so missing ids give null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
