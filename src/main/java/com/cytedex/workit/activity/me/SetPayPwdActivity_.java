/*
 * Subclass of SetPayPwdActivity that sets the pay-password layout, binds the old, new and confirm
 * password fields, hooks the submit view and offers intent builders. During onCreate this activity
 * registers on its own notifier, and each setContentView call notifies it, so onViewChanged looks
 * the views up and only then calls initView, which can rely on the fields already being assigned.
 */
package com.cytedex.workit.activity.me;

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

public final class SetPayPwdActivity_ extends SetPayPwdActivity implements HasViews, OnViewChangedListener {
    /**
     * Holds the view-change listener registered during onCreate; notified from all three
     * setContentView overloads.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in injector for the duration of super.onCreate routes the registration into
        // this activity's notifier; the earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_set_paypwd);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.injector.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static SetPayPwdActivity_.IntentBuilder intentBuilder(Context context) {
        return new SetPayPwdActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    public static SetPayPwdActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new SetPayPwdActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.setPwdEdit = hasViews.internalFindViewById(R.id.set_pwd);
        this.oldPwdEdit = hasViews.internalFindViewById(R.id.old_pwd);
        this.confirmPwdEdit = hasViews.internalFindViewById(R.id.set_repwd);
        View submitView = hasViews.internalFindViewById(R.id.submit);
        // Ids missing from the layout come back null; the fields simply stay null, and the submit
        // listener is attached only when the view exists.
        if (submitView != null) {
            submitView.setOnClickListener(new SetPayPwdSubmitListener(this));
        }

        // initView runs after every view lookup, so it sees the bound fields.
        this.initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SetPayPwdActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SetPayPwdActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: the fragment, so its onActivityResult receives the result, then
            // an Activity context with the options from lastOptions, and otherwise a plain
            // startActivity that ignores requestCode.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public IntentBuilder(Fragment fragment) {
            // The host activity serves as the context, while the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), SetPayPwdActivity_.class);
            this.fragment = fragment;
        }
    }
}
