/*
 * Sets up the second calendar screen by binding the calendartwo layout's title text and back
 * button for CalendarTwoBaseActivity, then calling initView; it also provides a builder that
 * launches the screen. onCreate registers the activity on its own notifier so that the
 * setContentView call triggers onViewChanged once the layout is inflated. The builder starts the
 * screen through a fragment, an Activity or a plain context.
 */
package com.cytedex.workit.activity.function.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

public final class CalendarTwoActivity_
    extends CalendarTwoBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast returns findViewById's result as whatever type the caller assigns it
        // to.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While viewHelper is the current notifier, registerViewListener's registration lands on
        // it; the earlier notifier is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Set after super.onCreate. Every setContentView overload calls
        // viewHelper.notifyViewChanged(this) once the content exists.
        setContentView(R.layout.calendartwo);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    public static CalendarTwoActivity_.CalendarTwoActivityBuilder createBuilder(Context context) {
        return new CalendarTwoActivity_.CalendarTwoActivityBuilder(context);
    }

    public static CalendarTwoActivity_.CalendarTwoActivityBuilder createBuilder(Fragment fragment) {
        return new CalendarTwoActivity_.CalendarTwoActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleText = ((LthjTextView) hasViews.internalFindViewById(R.id.calendartwo_title));
        // If the layout has no back view, no listener is set and onBackClick is never triggered
        // from here.
        View view = hasViews.internalFindViewById(R.id.calendartwo_back);
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        // Called after titleText is bound, because initView hands it to CalendarFragment and sets
        // its text.
        initView();
    }

    public static class CalendarTwoActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CalendarTwoActivity_.CalendarTwoActivityBuilder>
    {

        private Fragment fragment;

        public CalendarTwoActivityBuilder(Context context) {
            super(context, CalendarTwoActivity_.class);
        }

        public CalendarTwoActivityBuilder(Fragment fragment) {
            // Uses the fragment's activity as the context, which requires the fragment to be
            // attached already.
            super(fragment.getActivity(), CalendarTwoActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Only the fragment and Activity branches use requestCode; a context that is not an
            // Activity starts the screen with no result delivered.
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
