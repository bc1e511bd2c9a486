/*
 * Gives DesignBaseActivity its AndroidAnnotations wiring. During onCreate the activity registers
 * on its own notifier and then sets the activity_design layout. Setting the layout triggers
 * onViewChanged and so hasPermissions, which sets the title. View lookups go straight to the
 * activity's findViewById. Builder creates the Intent that starts this activity from a Context or
 * a Fragment, with or without a request code.
 */
package com.cytedex.workit.activity.designsettlement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * All setContentView overloads follow the content change with viewBinder.notifyViewChanged(this),
 * whichever one a caller uses.
 */
public final class DesignActivity_ extends DesignBaseActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int lv) {
        return this.findViewById(lv);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // registerOnViewChangedListener adds to whichever notifier is current, so viewBinder is
        // made current just for the registration and the previous notifier is put back afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        this.registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // This call goes through the overridden setContentView, which notifies viewBinder; that
        // notification is what makes hasPermissions run.
        this.setContentView(R.layout.activity_design);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewBinder.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstance) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static DesignActivity_.Builder builder(Context context) {
        return new DesignActivity_.Builder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewBinder.notifyViewChanged(this);
    }

    public static DesignActivity_.Builder builder(Fragment fragment) {
        return new DesignActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // No views are looked up here; the callback only sets the title once the layout is in
        // place.
        this.hasPermissions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.notifyViewChanged(this);
    }

    public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<DesignActivity_.Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, DesignActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment start sends the result to that fragment. An Activity context uses
            // ActivityCompat with the builder's last options. Any other context falls back to
            // startActivity, which ignores requestCode.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public Builder(Fragment fragment) {
            super(fragment.getActivity(), DesignActivity_.class);
            this.fragment = fragment;
        }
    }
}
