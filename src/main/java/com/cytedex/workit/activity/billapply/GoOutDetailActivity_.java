/*
 * Subclass of GoOutDetailActivity that binds its layout views, reads launch extras and offers a
 * builder for starting it. onCreate swaps in this instance's notifier, registers itself and reads
 * extras before super.onCreate, restores the previous notifier, and then sets the layout. Each
 * setContentView overload notifies the helper, which calls onViewChanged to assign the view fields
 * and run initView. The extras bid, from and taskid fill projectId, source and recordId, and they
 * are re-read when setIntent replaces the intent. A result for request code 1 becomes an
 * onApprovalUpdated call.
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

public final class GoOutDetailActivity_ extends GoOutDetailActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Extra keys, matching the literals the setters and readExtras use. isUpdate is read from
     * returned results.
     */
    public static final String EXTRA_BID = "bid";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_UPDATE = "isUpdate";
    public static final String EXTRA_TASK_ID = "taskid";
    /**
     * Notifier installed by onCreate only around injection, so this activity's listener
     * registration lands on it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static GoOutDetailIntentBuilder intentFor(Context context) {
        return new GoOutDetailIntentBuilder(context);
    }

    public static GoOutDetailIntentBuilder intentFor(Fragment fragment) {
        return new GoOutDetailIntentBuilder(fragment);
    }

    /**
     * Lets onViewChanged find views through HasViews by delegating to findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    /**
     * Only request code 1 is handled. Missing data or extras give an empty Bundle, so for example
     * a result without an intent calls onApprovalUpdated(resultCode, false).
     */
    @Override // androidx.fragment.app.FragmentActivity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onApprovalUpdated(resultCode, ((data == null || data.getExtras() == null) ? new Bundle() : data.getExtras()).getBoolean("isUpdate"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept and restored once super.onCreate has returned.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        setUpInjection(savedInstanceState);
        // Extras are read before this call, so projectId, source and recordId are already set for
        // the base class.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout triggers the notify step, which binds the views and calls initView.
        setContentView(R.layout.activity_gooutdetail);
    }

    /**
     * Forwarding and then notifying means every layout change rebinds the fields and re-runs
     * initView.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void setUpInjection(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    /**
     * A view id missing from the layout leaves its field null. initView is called after every
     * assignment.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.headIv = (ImageView) finder.internalFindViewById(R.id.head_iv);
        this.nameTv = (LthjTextView) finder.internalFindViewById(R.id.name_tv);
        this.jobTv = (LthjTextView) finder.internalFindViewById(R.id.job_tv);
        this.addTimeTv = (LthjTextView) finder.internalFindViewById(R.id.add_time);
        this.projectTv = (LthjTextView) finder.internalFindViewById(R.id.goout_project_tv);
        this.reasonTv = (LthjTextView) finder.internalFindViewById(R.id.goout_reason_tv);
        this.addressTv = (LthjTextView) finder.internalFindViewById(R.id.goout_address_tv);
        this.timeTv = (LthjTextView) finder.internalFindViewById(R.id.startend_time_tv);
        this.footList = (SrcrollListView) finder.internalFindViewById(R.id.billdetails_footview_lv);
        this.approvalLayout = (RelativeLayout) finder.internalFindViewById(R.id.workdateils_approval);
        this.scrollView = (ScrollView) finder.internalFindViewById(R.id.scrollview);
        View positionIv = finder.internalFindViewById(R.id.remote_position_iv);
        // The click listener is attached only if the layout has this view.
        if (positionIv != null) {
            positionIv.setOnClickListener(new PositionClickListener(this));
        }
        initView();
    }

    public static class GoOutDetailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<GoOutDetailIntentBuilder> {
        private Fragment fragment;

        public GoOutDetailIntentBuilder(Context context) {
            super(context, GoOutDetailActivity_.class);
        }

        public GoOutDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), GoOutDetailActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }

        /**
         * Chainable setters that store each value under its extra key.
         */
        public GoOutDetailIntentBuilder setBid(Long bid) {
            super.extra("bid", bid);
            return this;
        }

        public GoOutDetailIntentBuilder setTaskId(Long taskId) {
            super.extra("taskid", taskId);
            return this;
        }

        public GoOutDetailIntentBuilder setFrom(String from) {
            super.extra("from", from);
            return this;
        }
    }

    /**
     * Only keys that are present overwrite fields. Serializable values are cast to Long.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("bid")) {
                this.projectId = (Long) extras_.getSerializable("bid");
            }
            if (extras_.containsKey("from")) {
                this.source = extras_.getString("from");
            }
            if (extras_.containsKey("taskid")) {
                this.recordId = (Long) extras_.getSerializable("taskid");
            }
        }
    }
}
