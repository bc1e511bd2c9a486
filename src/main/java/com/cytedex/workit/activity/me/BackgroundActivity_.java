/*
 * Subclass of BackgroundActivity that shows the bg layout, finds its grid view and hooks up item
 * clicks. onCreate lets the base class create itself while this activity's notifier is installed,
 * restores the prior notifier, then sets the layout. Every setContentView overload then fires
 * onViewChanged, which binds the grid and calls initView. The nested builder makes Intents that
 * start this class from a context or from a fragment.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BackgroundActivity_ extends BackgroundActivity
                                       implements HasViews, OnViewChangedListener {

    /**
     * Notifier belonging only to this activity. The setContentView overrides notify it directly,
     * so it works even after the global notifier is restored.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void registerInjector(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static BackgroundIntentBuilder builder(Context context) {
        return new BackgroundIntentBuilder(context);
    }

    public static BackgroundIntentBuilder builder(Fragment supportFragment) {
        return new BackgroundIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the prior notifier so it can be restored once the base onCreate has run, and so
        // the listener registered in registerInjector goes to viewInjector.
        OnViewChangedNotifier previousViewInjectionListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionListener);
        // Setting the layout after the restore still reaches onViewChanged, because the override
        // calls viewInjector itself.
        setContentView(R.layout.bg);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Null when the layout has no bg_gridview. In that case no listener is set, but initView
        // still runs.
        gridView = (GridView) viewFinder.internalFindViewById(R.id.bg_gridview);
        if (gridView != null) {
            gridView.setOnItemClickListener(new BackgroundItemClickListener(this));
        }
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched target type throws ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static class BackgroundIntentBuilder extends ActivityIntentBuilder<BackgroundIntentBuilder> {

        private Fragment fragment;

        public BackgroundIntentBuilder(Context context) {
            super(context, BackgroundActivity_.class);
        }

        public BackgroundIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BackgroundActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes to that fragment. With an Activity context, the
            // last options are passed along. Otherwise a plain start is made and requestCode is
            // ignored.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
