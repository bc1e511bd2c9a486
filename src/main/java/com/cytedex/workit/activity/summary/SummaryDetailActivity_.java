/*
 * Connects SummaryDetailActivity to its intent, layout and views through the AndroidAnnotations
 * runtime. The summary id is read from the "id" extra before the superclass onCreate runs, and
 * again whenever setIntent supplies a new intent. onCreate then inflates activity_summary_detail,
 * and each setContentView overload triggers onViewChanged, which binds the six detail views and
 * calls initView. SummaryDetailActivityBuilder builds the launching intent, and its withId writes
 * the extra that readIntentExtras reads.
 */
package com.cytedex.workit.activity.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

public final class SummaryDetailActivity_ extends SummaryDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * The key shared by withId and readIntentExtras; both sides must use the same name for the id
     * to arrive.
     */
    public final static String EXTRA_ID = "id";

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, or no "id" key, summaryId keeps whatever value it already had.
        if (extras != null) {
            if (extras.containsKey(EXTRA_ID)) {
                this.summaryId = extras.getLong(EXTRA_ID);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the superclass initializes
        org.androidannotations.api.view.OnViewChangedNotifier swap = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Reading the extras here, before super.onCreate, makes summaryId available to the
        // superclass setup.
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier once the superclass setup is done.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(swap);
        // Inflating last means onViewChanged and initView run with summaryId already set.
        setContentView(R.layout.activity_summary_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replacement intent re-reads the id, so the field follows the latest intent whenever
        // that intent carries the key.
        readIntentExtras();
    }

    private void registerListeners(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    public static SummaryDetailActivityBuilder intentBuilder(Context context) {
        return new SummaryDetailActivityBuilder(context);
    }

    public static SummaryDetailActivityBuilder intentBuilder(Fragment fragment) {
        return new SummaryDetailActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.userNameView = viewFinder.internalFindViewById(R.id.userName);
        this.resubmitView = viewFinder.internalFindViewById(R.id.re_submit);
        this.approvalCountView = viewFinder.internalFindViewById(R.id.appro_num);
        this.containerLayout = viewFinder.internalFindViewById(R.id.contain);
        this.worksRecycler = viewFinder.internalFindViewById(R.id.recycle);
        this.avatarView = viewFinder.internalFindViewById(R.id.user_img);
        // initView comes after every view field is assigned; ids missing from the layout leave
        // their fields null.
        initView();
    }

    public static class SummaryDetailActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SummaryDetailActivityBuilder>
    {

        private Fragment fragment;

        public SummaryDetailActivityBuilder(Context context) {
            super(context, SummaryDetailActivity_.class);
        }

        // Starts the activity for a result, from the fragment when one was given
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment launch returns the result to the fragment; an activity launch returns it
            // to the activity, with the builder's options.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an activity starts the screen without a request code,
                    // so no result can come back.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public SummaryDetailActivityBuilder(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), SummaryDetailActivity_.class);
            this.fragment = fragment;
        }

        public SummaryDetailActivityBuilder withId(long value) {
            // Stores the id as a long under EXTRA_ID, which matches the getLong in
            // readIntentExtras, and returns the builder so further calls can be chained before the
            // screen is started.
            super.extra(EXTRA_ID, value);
            return this;
        }

    }

}
