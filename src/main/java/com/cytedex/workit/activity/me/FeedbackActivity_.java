/*
 * Concrete feedback screen that binds the text field, wires the submit view and builds launch
 * intents. onCreate registers this instance with its own notifier. Each setContentView overload
 * then triggers onViewChanged, which binds input, attaches FeedbackSubmitClickListener and calls
 * initView.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_ extends FeedbackActivityBase implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Registration must happen while viewInjector is current so this activity is the listener
        // it notifies. The previous notifier is restored before setContentView triggers the
        // binding.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.feedback);
    }

    /**
     * All three setContentView overloads notify the same way, so the views are rebound whichever
     * overload is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        viewInjector.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Builders start from a Context or from a Fragment. The Fragment form uses the fragment's
     * activity as the context and keeps the fragment for results.
     */
    public static FeedbackActivityBuilder newBuilder(Context context) {
        return new FeedbackActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        viewInjector.notifyViewChanged(this);
    }

    public static FeedbackActivityBuilder newBuilder(Fragment fragment) {
        return new FeedbackActivityBuilder(fragment);
    }

    public static class FeedbackActivityBuilder
            extends ActivityIntentBuilder<FeedbackActivityBuilder> {

        private Fragment fragment;

        public FeedbackActivityBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public FeedbackActivityBuilder(Fragment fragment) {
            super (fragment.getActivity(), FeedbackActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment gets the result directly, and an Activity context starts with the request
         * code and stored options. Any other Context falls back to startActivity and receives no
         * result.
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
     * input is assigned before initView, which focuses it. If feedback_tv is absent, no submit
     * listener is attached.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        input = (EditText) finder.internalFindViewById(R.id.feedback_ed);
        {
            View view = finder.internalFindViewById(R.id.feedback_tv);
            if (null!=view) {
                view.setOnClickListener (new FeedbackSubmitClickListener(this));
            }
        }
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        viewInjector.notifyViewChanged(this);
    }

    /**
     * Returns null for ids not in the layout, which onViewChanged allows for.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
