/*
 * Launches and sets up the task tab screen for a chosen day. Its builder puts the day as a Long
 * under the "deta" extra. loadDetailFromIntent copies that extra into workDate before
 * super.onCreate runs, and again whenever setIntent replaces the intent. After setContentView,
 * onViewChanged binds the tab strip and view pager and then calls initView. The builder starts the
 * screen through a fragment, an Activity or a plain context.
 */
package com.cytedex.workit.activity.function.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

public final class NormalTabActivity_
    extends TaskCalendarTabsActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Equal to the literal key that loadDetailFromIntent and withDetail use.
     */
    public final static String EXTRA_DETAIL = "deta";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void loadDetailFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // With no extras or no "deta" key, workDate keeps its previous value; a stored value
            // that is not a Long fails the cast with a ClassCastException.
            if (extras_.containsKey("deta")) {
                workDate = ((Long) extras_.getSerializable("deta"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing viewHelper makes registerViewListener attach this activity to it; the prior
        // notifier comes back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.taskcalendar);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Brings workDate in line with the new intent; nothing here rebuilds the views.
        loadDetailFromIntent();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so workDate is already filled in by the time super.onCreate
        // and the later initView run.
        loadDetailFromIntent();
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

    public static NormalTabActivity_.NormalTabActivityBuilder createBuilder(Context context) {
        return new NormalTabActivity_.NormalTabActivityBuilder(context);
    }

    public static NormalTabActivity_.NormalTabActivityBuilder createBuilder(Fragment fragment) {
        return new NormalTabActivity_.NormalTabActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        tabStrip = ((AdvancedPagerSlidingTabStrip) hasViews.internalFindViewById(R.id.taskcalendar_tabs));
        viewPager = ((APSTSViewPager) hasViews.internalFindViewById(R.id.taskcalendar_VP));
        // initView runs only after tabStrip and viewPager are assigned.
        initView();
    }

    public static class NormalTabActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<NormalTabActivity_.NormalTabActivityBuilder>
    {

        private Fragment fragment;

        public NormalTabActivityBuilder(Context context) {
            super(context, NormalTabActivity_.class);
        }

        public NormalTabActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), NormalTabActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment or an Activity context can return a result for requestCode; any other
            // context only starts the screen.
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

        /**
         * Stores the day under "deta", the key loadDetailFromIntent reads back on the launched
         * screen.
         */
        public NormalTabActivity_.NormalTabActivityBuilder withDetail(Long detail) {
            super.extra("deta", detail);
            return this;
        }

    }

}
