/*
 * Subclass of EvectionDetailActivity that binds its layout views, reads launch extras and offers a
 * builder for starting it. onCreate swaps in this instance's notifier, registers itself and reads
 * extras before super.onCreate, restores the previous notifier, and then sets the layout. Each
 * setContentView overload notifies the helper, which calls onViewChanged to assign the view fields
 * and run initView. The extras bid, from and taskid fill billId, fromTag and approvalId, and they
 * are re-read whenever setIntent replaces the intent. A result for request code 1 becomes an
 * onRefreshEvent call.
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

public final class EvectionDetailActivity_ extends EvectionDetailActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Extra keys. The builder setters and readExtras use the same literals, and isUpdate is the
     * boolean read back from a returned result.
     */
    public static final String EXTRA_BID = "bid";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_UPDATE = "isUpdate";
    public static final String EXTRA_TASK_ID = "taskid";
    /**
     * This instance's notifier. onCreate installs it only around injection, so
     * registerOnViewChangedListener attaches this activity to it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Both factories return a fresh builder. The Fragment variant makes startForResult deliver the
     * result to that fragment.
     */
    public static EvectionDetailIntentBuilder intentFor(Context context) {
        return new EvectionDetailIntentBuilder(context);
    }

    public static EvectionDetailIntentBuilder intentFor(Fragment fragment) {
        return new EvectionDetailIntentBuilder(fragment);
    }

    /**
     * The lookup onViewChanged uses through HasViews. It is a plain findViewById on this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    /**
     * Only request code 1 is handled. A null intent or one without extras falls back to an empty
     * Bundle, so a result with no data calls onRefreshEvent(resultCode, false).
     */
    @Override // androidx.fragment.app.FragmentActivity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onRefreshEvent(resultCode, ((data == null || data.getExtras() == null) ? new Bundle() : data.getExtras()).getBoolean("isUpdate"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is kept so it can be put back
        // after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        setUpInjection(savedInstanceState);
        // Extras are already read here, so billId, fromTag and approvalId are set before the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after the notifier is restored. The override below notifies this
        // instance's helper, which binds the views and then calls initView.
        setContentView(R.layout.activity_evectiondetail);
    }

    /**
     * Every overload forwards and then notifies, so replacing the layout in any way rebinds the
     * fields and runs initView again.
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
     * Assigns every view field from the current layout, and a view id that is missing leaves its
     * field null. initView runs last, so it sees all fields assigned.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.headImage = (ImageView) finder.internalFindViewById(R.id.head_iv);
        this.nameText = (LthjTextView) finder.internalFindViewById(R.id.name_tv);
        this.jobText = (LthjTextView) finder.internalFindViewById(R.id.job_tv);
        this.addTimeText = (LthjTextView) finder.internalFindViewById(R.id.add_time);
        this.projectText = (LthjTextView) finder.internalFindViewById(R.id.evection_project_tv);
        this.reasonText = (LthjTextView) finder.internalFindViewById(R.id.evection_reason_tv);
        this.addressText = (LthjTextView) finder.internalFindViewById(R.id.evection_address_tv);
        this.timeRangeText = (LthjTextView) finder.internalFindViewById(R.id.startend_time_tv);
        this.trafficText = (LthjTextView) finder.internalFindViewById(R.id.evection_traffic_tv);
        this.stayText = (LthjTextView) finder.internalFindViewById(R.id.evection_stay_tv);
        this.foodText = (LthjTextView) finder.internalFindViewById(R.id.evection_food_tv);
        this.entertainText = (LthjTextView) finder.internalFindViewById(R.id.evection_entertain_tv);
        this.otherText = (LthjTextView) finder.internalFindViewById(R.id.evection_other_tv);
        this.footListView = (SrcrollListView) finder.internalFindViewById(R.id.billdetails_footview_lv);
        this.approvalLayout = (RelativeLayout) finder.internalFindViewById(R.id.workdateils_approval);
        this.scrollView = (ScrollView) finder.internalFindViewById(R.id.scrollview);
        View positionIv = finder.internalFindViewById(R.id.remote_position_iv);
        // The click listener is attached only when the layout contains this view.
        if (positionIv != null) {
            positionIv.setOnClickListener(new EvectionDetailClickListener(this));
        }
        initView();
    }

    /**
     * Holds an optional fragment that takes precedence as the result receiver.
     */
    public static class EvectionDetailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EvectionDetailIntentBuilder> {
        private Fragment fragment;

        public EvectionDetailIntentBuilder(Context context) {
            super(context, EvectionDetailActivity_.class);
        }

        public EvectionDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), EvectionDetailActivity_.class);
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
         * Each setter stores its extra under the matching key and returns the builder for
         * chaining.
         */
        public EvectionDetailIntentBuilder setBid(Long bid) {
            super.extra("bid", bid);
            return this;
        }

        public EvectionDetailIntentBuilder setTaskId(Long taskId) {
            super.extra("taskid", taskId);
            return this;
        }

        public EvectionDetailIntentBuilder setFrom(String from) {
            super.extra("from", from);
            return this;
        }
    }

    /**
     * Each field is set only when its key is present. The bid and taskid values are read as
     * Serializable and cast to Long.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("bid")) {
                this.billId = (Long) extras_.getSerializable("bid");
            }
            if (extras_.containsKey("from")) {
                this.fromTag = extras_.getString("from");
            }
            if (extras_.containsKey("taskid")) {
                this.approvalId = (Long) extras_.getSerializable("taskid");
            }
        }
    }
}
