/*
 * Subclass of WelcomeActivity that binds the login screen's views and click handlers and builds
 * start intents. onCreate installs its own notifier around the parent's onCreate, restores the
 * previous one and then sets the welcome layout. The setContentView overloads notify that
 * notifier, which calls onViewChanged to find the tab layout, phone and code fields, buttons and
 * agreement views, attach six click listeners and call initView. No extras are read.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends WelcomeActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity; it holds the listener registered in init_ and fires when
     * the content view is set.
     */
    private final OnViewChangedNotifier viewChangedHelper_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Unlike the other screens, no extras are read here, because this builder defines no extra
        // setters.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static WelcomeActivity_.WelcomeIntentBuilder intentBuilder(Context context) {
        return new WelcomeActivity_.WelcomeIntentBuilder(context);
    }

    /**
     * With the Fragment overload, startForResult delivers the result to that fragment.
     */
    public static WelcomeActivity_.WelcomeIntentBuilder intentBuilder(Fragment supportFragment) {
        return new WelcomeActivity_.WelcomeIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ attach to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so later registrations elsewhere do not attach here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged through the overridden setContentView, so views
        // are bound before onCreate returns.
        setContentView(R.layout.welcome);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the layout change so that onViewChanged can find the new views;
        // the other overloads keep this order.
        viewChangedHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedHelper_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup returns null for an id missing from the layout; the blocks below attach
        // listeners only to views that were found.
        tabLayout = finder.internalFindViewById(R.id.mSlidingTabLayout);
        phoneNumber = finder.internalFindViewById(R.id.phone_number);
        loginCode = finder.internalFindViewById(R.id.login_code);
        getCodeButton = finder.internalFindViewById(R.id.get_code);
        forgetPwdButton = finder.internalFindViewById(R.id.forget_pwd);
        loginButton = finder.internalFindViewById(R.id.login);
        registerButton = finder.internalFindViewById(R.id.regist);
        agreementText = finder.internalFindViewById(R.id.sp_tx);
        agreementCheckBox = finder.internalFindViewById(R.id.check_box);
        // The privacy and user-agreement texts are kept only in locals, used just to attach their
        // listeners.
        View privacyText = finder.internalFindViewById(R.id.ys_tx);
        View userAgreementText = finder.internalFindViewById(R.id.zc_tx);
        {
            View view = forgetPwdButton;
            if (view != null) {
                view.setOnClickListener(new WelcomeForgetPwdListener(this));
            }
        }
        {
            View view = registerButton;
            if (view != null) {
                view.setOnClickListener(new WelcomeRegisterListener(this));
            }
        }
        {
            View view = getCodeButton;
            if (view != null) {
                view.setOnClickListener(new WelcomeGetCodeListener(this));
            }
        }
        {
            // The login button gets WelcomeSubmitClickListener.
            View view = loginButton;
            if (view != null) {
                view.setOnClickListener(new WelcomeSubmitClickListener(this));
            }
        }
        {
            if (privacyText != null) {
                privacyText.setOnClickListener(new WelcomePrivacyClickListener(this));
            }
        }
        {
            if (userAgreementText != null) {
                userAgreementText.setOnClickListener(new WelcomeAgreementClickListener(this));
            }
        }
        // initView runs last, after every field and listener is bound.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected type fails only where the result is assigned.
        return ((T) findViewById(id));
    }

    /**
     * Intent builder with no extra setters, so an intent carries only what callers add through the
     * inherited methods.
     */
    public static class WelcomeIntentBuilder
            extends ActivityIntentBuilder<WelcomeActivity_.WelcomeIntentBuilder> {

        private Fragment fragment;

        public WelcomeIntentBuilder(Context context) {
            super(context, WelcomeActivity_.class);
        }

        public WelcomeIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Prefers the fragment as the result target; otherwise an Activity context starts for a
         * result with the stored options, and any other context does a plain start with no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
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
