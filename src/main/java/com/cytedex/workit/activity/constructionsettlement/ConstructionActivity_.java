/*
 * Wires ConstructionBaseActivity to AndroidAnnotations. onCreate registers the activity on a
 * private notifier and then sets the construction_activity layout. The notifier's callback,
 * onViewChanged, then calls hasPermissions once the views exist. internalFindViewById looks views
 * up in the activity's own window. The nested Builder prepares an Intent for this activity and
 * starts it from a Context or a Fragment.
 */
package com.cytedex.workit.activity.constructionsettlement;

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
 * Each setContentView overload runs viewBinder.notifyViewChanged(this) after the content is set, so
 * the same step follows whichever overload is used.
 */
public final class ConstructionActivity_ extends ConstructionBaseActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int lv) {
        return this.findViewById(lv);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Making viewBinder current around the registration attaches this activity to its own
        // notifier. Restoring the previous notifier afterwards keeps any outer notifier unchanged.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        this.registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after super.onCreate and after the notifier is restored, so the view
        // callback runs on a fully created activity.
        this.setContentView(R.layout.construction_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewBinder.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstance) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ConstructionActivity_.Builder builder(Context context) {
        return new ConstructionActivity_.Builder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewBinder.notifyViewChanged(this);
    }

    public static ConstructionActivity_.Builder builder(Fragment fragment) {
        return new ConstructionActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.hasPermissions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.notifyViewChanged(this);
    }

    public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<ConstructionActivity_.Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, ConstructionActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three ways to start. With a fragment, the fragment starts the activity, so
            // the result returns to it. With an Activity context, ActivityCompat starts it and
            // passes any options set on the builder. Otherwise a plain startActivity is used,
            // requestCode goes unused and no result comes back.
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
            // The fragment's activity becomes the Intent's context, and the fragment itself is
            // kept so startForResult can route results to it.
            super(fragment.getActivity(), ConstructionActivity_.class);
            this.fragment = fragment;
        }
    }
}
