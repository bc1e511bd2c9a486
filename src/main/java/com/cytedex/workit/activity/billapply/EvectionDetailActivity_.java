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

/**
 * Extends EvectionDetailActivity with intent extras and view lookups. The extras are stored in
 * billId, fromTag and approvalId.
 */
public final class EvectionDetailActivity_ extends EvectionDetailActivity implements j.a.b.e.a_2, j.a.b.e.b_2 {
    public static final String EXTRA_BID = "bid";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_UPDATE = "isUpdate";
    public static final String EXTRA_TASK_ID = "taskid";
    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    public static EvectionDetailIntentBuilder intentFor(Context context) {
        return new EvectionDetailIntentBuilder(context);
    }

    public static EvectionDetailIntentBuilder intentFor(Fragment fragment) {
        return new EvectionDetailIntentBuilder(fragment);
    }

    @Override
    public <T extends View> T a(int resId) {
        return findViewById(resId);
    }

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
        j.a.b.e.c_2 previousViewHelper = j.a.b.e.c_2.a(this.viewHelper);
        setUpInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewHelper);
        setContentView(R.layout.activity_evectiondetail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.a(this);
    }

    @Override // android.app.Activity
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void setUpInjection(Bundle bundle) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.a(this);
    }

    @Override
    public void a(j.a.b.e.a_2 finder) {
        this.headImage = (ImageView) finder.a(R.id.head_iv);
        this.nameText = (LthjTextView) finder.a(R.id.name_tv);
        this.jobText = (LthjTextView) finder.a(R.id.job_tv);
        this.addTimeText = (LthjTextView) finder.a(R.id.add_time);
        this.projectText = (LthjTextView) finder.a(R.id.evection_project_tv);
        this.reasonText = (LthjTextView) finder.a(R.id.evection_reason_tv);
        this.addressText = (LthjTextView) finder.a(R.id.evection_address_tv);
        this.timeRangeText = (LthjTextView) finder.a(R.id.startend_time_tv);
        this.trafficText = (LthjTextView) finder.a(R.id.evection_traffic_tv);
        this.stayText = (LthjTextView) finder.a(R.id.evection_stay_tv);
        this.foodText = (LthjTextView) finder.a(R.id.evection_food_tv);
        this.entertainText = (LthjTextView) finder.a(R.id.evection_entertain_tv);
        this.otherText = (LthjTextView) finder.a(R.id.evection_other_tv);
        this.footListView = (SrcrollListView) finder.a(R.id.billdetails_footview_lv);
        this.approvalLayout = (RelativeLayout) finder.a(R.id.workdateils_approval);
        this.scrollView = (ScrollView) finder.a(R.id.scrollview);
        // This view is optional; layouts without it simply get no click listener.
        View positionIv = finder.a(R.id.remote_position_iv);
        if (positionIv != null) {
            positionIv.setOnClickListener(new EvectionDetailClickListener(this));
        }
        initView();
    }

    public static class EvectionDetailIntentBuilder extends j.a.b.a.a_2<EvectionDetailIntentBuilder> {
        private Fragment fragment;

        public EvectionDetailIntentBuilder(Context context) {
            super(context, EvectionDetailActivity_.class);
        }

        public EvectionDetailIntentBuilder(Fragment fragment) {
            // The fragment must be attached, because getActivity returns null otherwise.
            super(fragment.getActivity(), EvectionDetailActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(this.b, requestCode);
            } else if (this.a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.a, this.b, requestCode, this.c);
            } else {
                this.a.startActivity(this.b);
            }
            return new j.a.b.a.f_2(this.a);
        }

        public EvectionDetailIntentBuilder setBid(Long bid) {
            super.a("bid", bid);
            return this;
        }

        public EvectionDetailIntentBuilder setTaskId(Long taskId) {
            super.a("taskid", taskId);
            return this;
        }

        public EvectionDetailIntentBuilder setFrom(String from) {
            super.a("from", from);
            return this;
        }
    }

    private void readExtras() {
        // A key present with a null value sets the field to null. A non-Long stored under bid or
        // taskid throws ClassCastException.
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
