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
 * Activity shown with R.layout.activity_overtimedetail. The bid extra fills overTimeId, from fills
 * fromTag and taskid fills formId.
 */
public final class OverTimeDetailActivity_ extends OverTimeDetailActivity
        implements j.a.b.e.a_2, j.a.b.e.b_2 {

    public final static String EXTRA_TASK_ID = "taskid";

    public final static String EXTRA_FROM = "from";

    public final static String EXTRA_BID = "bid";

    public final static String EXTRA_IS_UPDATE = "isUpdate";

    private final j.a.b.e.c_2 viewInjector = new j.a.b.e.c_2();

    /**
     * Only keys present in the intent overwrite fields. A null bundle returns early and leaves all
     * three as they were. Values under bid and taskid must be Long, otherwise the cast throws
     * ClassCastException.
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

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast: a mismatch between the requested type and the real view only fails at
        // the caller's assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Missing result data becomes an empty bundle, so getBoolean yields false and
                // onApprovalResult still runs.
                Bundle data_ = ((data != null) && (data.getExtras() != null)) ? data.getExtras() : new Bundle();
                onApprovalResult(resultCode, data_.getBoolean(EXTRA_IS_UPDATE));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Use this activity's notifier while the base class is created, then restore the previous one
        j.a.b.e.c_2 previousNotifier = j.a.b.e.c_2.a(viewInjector);
        // Extras are read before super.onCreate, so the base onCreate can already use overTimeId,
        // fromTag and formId.
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousNotifier);
        // Set after the previous notifier is restored. The call goes through the overridden
        // setContentView, which calls viewInjector.a(this).
        setContentView(((int) R.layout.activity_overtimedetail));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes only the keys it carries; absent keys keep the values from the
        // earlier intent.
        this.loadExtras();
    }

    private void initInjector(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        this.loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(this);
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
        viewInjector.a(this);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        headIv = ((ImageView) viewFinder.a(R.id.head_iv));
        nameTv = ((LthjTextView) viewFinder.a(R.id.name_tv));
        jobTv = ((LthjTextView) viewFinder.a(R.id.job_tv));
        addTimeTv = ((LthjTextView) viewFinder.a(R.id.add_time));
        projectTv = ((LthjTextView) viewFinder.a(R.id.overtime_project_tv));
        reasonTv = ((LthjTextView) viewFinder.a(R.id.overtime_reason_tv));
        startEndTimeTv = ((LthjTextView) viewFinder.a(R.id.startend_time_tv));
        typeTv = ((LthjTextView) viewFinder.a(R.id.overtime_type_tv));
        ticketTv = ((LthjTextView) viewFinder.a(R.id.overtime_ticket_tv));
        footListView = ((SrcrollListView) viewFinder.a(R.id.billdetails_footview_lv));
        approvalLayout = ((RelativeLayout) viewFinder.a(R.id.workdateils_approval));
        scrollView = ((ScrollView) viewFinder.a(R.id.scrollview));
        // init is called after all view fields are assigned. Fields whose id is missing from the
        // layout stay null.
        init();
    }

    public static class OverTimeDetailIntentBuilder
            extends j.a.b.a.a_2<OverTimeDetailActivity_.OverTimeDetailIntentBuilder> {

        private Fragment fragment;

        public OverTimeDetailIntentBuilder(Context context) {
            super(context, OverTimeDetailActivity_.class);
        }

        public OverTimeDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), OverTimeDetailActivity_.class);
            // getActivity is read at construction, so the fragment should be attached before a
            // builder is made from it.
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment != null) {
                // Using the fragment makes the result arrive in the fragment's onActivityResult.
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    // A non-Activity context cannot get a result back, so the request code is
                    // ignored on this path.
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

        public OverTimeDetailActivity_.OverTimeDetailIntentBuilder setTaskId(Long taskid) {
            super.a(EXTRA_TASK_ID, taskid);
            return this;
        }

        public OverTimeDetailActivity_.OverTimeDetailIntentBuilder setFrom(String from) {
            super.a(EXTRA_FROM, from);
            return this;
        }

        public OverTimeDetailActivity_.OverTimeDetailIntentBuilder setBid(Long bid) {
            super.a(EXTRA_BID, bid);
            return this;
        }

    }

}
