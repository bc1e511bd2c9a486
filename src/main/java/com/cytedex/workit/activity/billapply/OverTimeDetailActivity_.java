/*
 * Subclass of OverTimeDetailActivity that loads overTimeId, fromTag and formId from intent extras,
 * binds the base class's view fields from activity_overtimedetail, and offers a builder that
 * starts it. In onCreate it registers on its own notifier and loads extras before the base
 * onCreate, then sets the layout. The overridden setContentView notifies that notifier, and
 * onViewChanged assigns the fields and calls init. A later setIntent reloads the extras. A result
 * for request code 1 is passed to onApprovalResult together with the isUpdate flag from the result
 * data.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

public final class OverTimeDetailActivity_ extends OverTimeDetailActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Keys shared by the builder setters and loadExtras; a value stored with setBid, setFrom or
     * setTaskId is read back under the same string.
     */
    public final static String EXTRA_TASK_ID = "taskid";

    public final static String EXTRA_FROM = "from";

    public final static String EXTRA_BID = "bid";

    public final static String EXTRA_IS_UPDATE = "isUpdate";

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Reads each of bid, from and taskid only if its key is present, so missing keys keep the
     * fields' current values, and an intent with no extras returns at once. The bid and taskid
     * extras are cast to Long and must have been stored as Long.
     */
    private void loadExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey(EXTRA_BID)) {
            overTimeId = ((Long) extras.getSerializable(EXTRA_BID));
        }
        if (extras.containsKey(EXTRA_FROM)) {
            fromTag = extras.getString(EXTRA_FROM);
        }
        if (extras.containsKey(EXTRA_TASK_ID)) {
            formId = ((Long) extras.getSerializable(EXTRA_TASK_ID));
        }
    }

    /**
     * Unchecked cast: the caller's target type decides T, a mismatch throws ClassCastException at
     * the assignment, and an unknown id returns null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 reaches onApprovalResult. Missing result data or missing extras are
        // treated as an empty Bundle, so isUpdate then reads false. For example, a canceled result
        // with no intent becomes onApprovalResult(resultCode, false).
        switch (requestCode) {
            case 1:
                Bundle data_ = ((data != null) && (data.getExtras() != null)) ? data.getExtras() : new Bundle();
                onApprovalResult(resultCode, data_.getBoolean(EXTRA_IS_UPDATE));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Use this activity's notifier while the base class is created, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Called while viewInjector is current, so this activity registers on viewInjector rather
        // than on the previous notifier. Loading extras here, ahead of super.onCreate, means the
        // base class already has overTimeId, fromTag and formId during its own onCreate.
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored. The call goes through the overridden
        // setContentView, which calls viewInjector.notifyViewChanged(this).
        setContentView(R.layout.activity_overtimedetail);
    }

    /**
     * Notifies only after super.setContentView has installed the layout, so findViewById in
     * onViewChanged can find the new views. The other two overloads follow the same order.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Each new intent overwrites only the fields whose keys it carries. For example, an intent
        // with only from set changes fromTag and keeps overTimeId and formId.
        super.setIntent(newIntent);
        this.loadExtras();
    }

    private void initInjector(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    public static OverTimeDetailActivity_.OverTimeDetailIntentBuilder intentBuilder(Context context) {
        return new OverTimeDetailActivity_.OverTimeDetailIntentBuilder(context);
    }

    public static OverTimeDetailActivity_.OverTimeDetailIntentBuilder intentBuilder(Fragment fragment) {
        return new OverTimeDetailActivity_.OverTimeDetailIntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Fields are all assigned before init is called, so init can rely on them. Any id not found in
     * the current layout leaves its field null. Calling setContentView again runs this method and
     * init once more.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        headIv = ((ImageView) viewFinder.internalFindViewById(R.id.head_iv));
        nameTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.name_tv));
        jobTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.job_tv));
        addTimeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.add_time));
        projectTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.overtime_project_tv));
        reasonTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.overtime_reason_tv));
        startEndTimeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.startend_time_tv));
        typeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.overtime_type_tv));
        ticketTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.overtime_ticket_tv));
        footListView = ((SrcrollListView) viewFinder.internalFindViewById(R.id.billdetails_footview_lv));
        approvalLayout = ((RelativeLayout) viewFinder.internalFindViewById(R.id.workdateils_approval));
        scrollView = ((ScrollView) viewFinder.internalFindViewById(R.id.scrollview));
        init();
    }

    /**
     * Intent builder for OverTimeDetailActivity_. The Context constructor suits activities and
     * other contexts, and the Fragment constructor routes results to that fragment.
     */
    public static class OverTimeDetailIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<OverTimeDetailActivity_.OverTimeDetailIntentBuilder> {

        private Fragment fragment;

        public OverTimeDetailIntentBuilder(Context context) {
            super(context, OverTimeDetailActivity_.class);
        }

        public OverTimeDetailIntentBuilder(Fragment fragment) {
            // fragment.getActivity() supplies the context and returns null for a fragment that is
            // not attached.
            super(fragment.getActivity(), OverTimeDetailActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order of choice: fragment first, then an Activity context for a result. A
            // non-Activity context falls back to startActivity, so requestCode is dropped and no
            // result is delivered.
            if (fragment != null) {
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
         * The setters chain by returning this. For example, setBid(12L).setFrom(s) yields
         * overTimeId 12 and fromTag s once loadExtras runs.
         */
        public OverTimeDetailActivity_.OverTimeDetailIntentBuilder setTaskId(Long taskid) {
            super.extra(EXTRA_TASK_ID, taskid);
            return this;
        }

        public OverTimeDetailActivity_.OverTimeDetailIntentBuilder setFrom(String from) {
            super.extra(EXTRA_FROM, from);
            return this;
        }

        public OverTimeDetailActivity_.OverTimeDetailIntentBuilder setBid(Long bid) {
            super.extra(EXTRA_BID, bid);
            return this;
        }

    }

}
