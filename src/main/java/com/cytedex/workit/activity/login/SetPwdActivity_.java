/*
 * Subclass of SetPwdActivity that reads the from extra into source, binds the password views and
 * two click listeners, and builds start intents. onCreate installs its own notifier, reads the
 * extras, runs the parent's onCreate, restores the previous notifier and then sets the layout. The
 * setContentView overloads fire onViewChanged, which finds the views, attaches the submit and
 * cancel listeners and calls initView. ActivateResponseCallback starts it with from set to
 * "Active".
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public final class SetPwdActivity_ extends SetPwdActivity implements HasViews, OnViewChangedListener {
    /**
     * Key of the only extra; setFrom writes it and readExtras reads it.
     */
    public final static String EXTRA_FROM = "from";
    /**
     * Notifier owned by this activity; it is told each time the content view is set.
     */
    private final OnViewChangedNotifier viewChangedHelper_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the parent's onCreate, so source is already set when that code
        // runs.
        readExtras();
    }

    public static SetPwdActivity_.SetPwdIntentBuilder intentBuilder(Context context) {
        return new SetPwdActivity_.SetPwdIntentBuilder(context);
    }

    public static SetPwdActivity_.SetPwdIntentBuilder intentBuilder(Fragment supportFragment) {
        return new SetPwdActivity_.SetPwdIntentBuilder(supportFragment);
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
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the layout change so that onViewChanged can find the new views;
        // the other overloads keep the same order.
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
        // A lookup returns null for an id absent from the layout; listeners are attached only to
        // views that were found.
        pwdEdit = finder.internalFindViewById(R.id.set_pwd);
        rePwdEdit = finder.internalFindViewById(R.id.set_repwd);
        titleIcon = finder.internalFindViewById(R.id.title_iv);
        cancelView = finder.internalFindViewById(R.id.cancel);
        titleView = finder.internalFindViewById(R.id.title_tv);
        topBar = finder.internalFindViewById(R.id.comm_top);
        {
            // The submit view is used only to attach its listener and is not kept in a field.
            View view = finder.internalFindViewById(R.id.submit);
            if (view != null) {
                view.setOnClickListener(new SetPwdSubmitListener(this));
            }
        }
        {
            View view = cancelView;
            if (view != null) {
                // The cancel view, also kept in cancelView, gets SetPwdMainListener.
                view.setOnClickListener(new SetPwdMainListener(this));
            }
        }
        // initView runs after all fields and listeners are bound.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void readExtras() {
        android.os.Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no from key, source keeps its previous value.
        if (extras_ != null) {
            if (extras_.containsKey("from")) {
                String sourceTmp;
                sourceTmp = extras_.getString("from");
                source = sourceTmp;
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereading after the swap makes source follow the newest intent when it carries from.
        readExtras();
    }

    public static class SetPwdIntentBuilder
            extends ActivityIntentBuilder<SetPwdActivity_.SetPwdIntentBuilder> {

        private Fragment fragment;

        public SetPwdIntentBuilder(Context context) {
            super(context, SetPwdActivity_.class);
        }

        public SetPwdIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SetPwdActivity_.class);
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

        /**
         * Stores the caller's tag, for example "Active" from the activation callback, which
         * readExtras then copies into source.
         */
        public SetPwdActivity_.SetPwdIntentBuilder setFrom(String from) {
            return super.extra("from", from);
        }

    }

}
