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
 * Same wiring as EvectionDetailActivity_, except that bid maps to projectId, taskid to recordId
 * and from to source.
 */
public final class GoOutDetailActivity_ extends GoOutDetailActivity implements j.a.b.e.a_2, j.a.b.e.b_2 {
    public static final String EXTRA_BID = "bid";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_UPDATE = "isUpdate";
    public static final String EXTRA_TASK_ID = "taskid";
    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    public static GoOutDetailIntentBuilder intentFor(Context context) {
        return new GoOutDetailIntentBuilder(context);
    }

    public static GoOutDetailIntentBuilder intentFor(Fragment fragment) {
        return new GoOutDetailIntentBuilder(fragment);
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
                onApprovalUpdated(resultCode, ((data == null || data.getExtras() == null) ? new Bundle() : data.getExtras()).getBoolean("isUpdate"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        j.a.b.e.c_2 previousViewHelper = j.a.b.e.c_2.a(this.viewHelper);
        setUpInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewHelper);
        setContentView(R.layout.activity_gooutdetail);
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
        this.headIv = (ImageView) finder.a(R.id.head_iv);
        this.nameTv = (LthjTextView) finder.a(R.id.name_tv);
        this.jobTv = (LthjTextView) finder.a(R.id.job_tv);
        this.addTimeTv = (LthjTextView) finder.a(R.id.add_time);
        this.projectTv = (LthjTextView) finder.a(R.id.goout_project_tv);
        this.reasonTv = (LthjTextView) finder.a(R.id.goout_reason_tv);
        this.addressTv = (LthjTextView) finder.a(R.id.goout_address_tv);
        this.timeTv = (LthjTextView) finder.a(R.id.startend_time_tv);
        this.footList = (SrcrollListView) finder.a(R.id.billdetails_footview_lv);
        this.approvalLayout = (RelativeLayout) finder.a(R.id.workdateils_approval);
        this.scrollView = (ScrollView) finder.a(R.id.scrollview);
        // Not every layout has to contain this view; without it, no listener is attached.
        View positionIv = finder.a(R.id.remote_position_iv);
        if (positionIv != null) {
            positionIv.setOnClickListener(new PositionClickListener(this));
        }
        initView();
    }

    public static class GoOutDetailIntentBuilder extends j.a.b.a.a_2<GoOutDetailIntentBuilder> {
        private Fragment fragment;

        public GoOutDetailIntentBuilder(Context context) {
            super(context, GoOutDetailActivity_.class);
        }

        public GoOutDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), GoOutDetailActivity_.class);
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

        public GoOutDetailIntentBuilder setBid(Long bid) {
            super.a("bid", bid);
            return this;
        }

        public GoOutDetailIntentBuilder setTaskId(Long taskId) {
            super.a("taskid", taskId);
            return this;
        }

        public GoOutDetailIntentBuilder setFrom(String from) {
            super.a("from", from);
            return this;
        }
    }

    private void readExtras() {
        // containsKey guards only against absence, so a stored null still overwrites the field.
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
