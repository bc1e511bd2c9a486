package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import java.io.Serializable;
import java.util.ArrayList;

import j.a.b.a.f_2;
import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Activity built on TaskSummaryDetailsActivity. It takes the approver list and the begin, end and
 * day values from the intent extras.
 */
public final class NewWorkSummaryDetailsActivity_
    extends TaskSummaryDetailsActivity
    implements a_2, b_2
{

    public final static String APPROVER_VOS_KEY = "approverVos";
    public final static String END_KEY = "end";
    public final static String BEGIN_KEY = "begin";
    public final static String DAY_KEY = "day";
    private final c_2 onViewChangedNotifier_ = new c_2();

    /**
     * Each field is set only when its key exists. A key holding null sets the field to null. A key
     * holding a non-Long value fails the cast with ClassCastException.
     */
    private void loadExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("approverVos")) {
                workers = ((ArrayList<WorkerSimple> ) extras_.getSerializable("approverVos"));
            }
            if (extras_.containsKey("end")) {
                endDate = ((Long ) extras_.getSerializable("end"));
            }
            if (extras_.containsKey("begin")) {
                startDate = ((Long ) extras_.getSerializable("begin"));
            }
            if (extras_.containsKey("day")) {
                dayCount = ((Long ) extras_.getSerializable("day"));
            }
        }
    }

    @Override
    public <T extends View> T a(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is restored after super.onCreate. Registration and extras
        // loading happen while this activity's notifier is in place.
        final c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        // Set after super.onCreate. View lookups follow this call, since findViewById finds
        // nothing before a layout exists.
        setContentView(R.layout.newtasksummarydetails);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs only after super.setContentView, so the views exist when they are looked up.
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Must follow super.setIntent so that loadExtras reads the new intent through getIntent().
        super.setIntent(newIntent);
        loadExtras();
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        c_2.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    public static NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder intentBuilder(Context context) {
        return new NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder(context);
    }

    public static NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder intentBuilder(Fragment supportFragment) {
        return new NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder(supportFragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    /**
     * The submit listener is attached only if the button was found. initView runs last, even when
     * views are missing.
     */
    @Override
    public void a(a_2 hasViews) {
        container = ((LinearLayout) hasViews.a(R.id.newtasksummarydetails_layout));
        submitButton = ((HuaWenZhongSongTextView) hasViews.a(R.id.newtasksummarydetails_submit));
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    submit();
                }

            }
            );
        }
        initView();
    }

    @SuppressWarnings("unchecked")
    public static class NewWorkSummaryDetailsIntentBuilder
        extends j.a.b.a.a_2<NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder>
    {

        private Fragment fragment_;

        public NewWorkSummaryDetailsIntentBuilder(Context context) {
            super(context, NewWorkSummaryDetailsActivity_.class);
        }

        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withDay(Long day) {
            super.a("day", day);
            return this;
        }

        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withEnd(Long end) {
            super.a("end", end);
            return this;
        }

        /**
         * A fragment, when set, gets the result. A non-Activity context starts the screen without
         * a request code, so no result comes back.
         */
        @Override
        public f_2 a(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new f_2(a);
        }

        /**
         * getActivity() is null before the fragment is attached, so the fragment must already be
         * attached here.
         */
        public NewWorkSummaryDetailsIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewWorkSummaryDetailsActivity_.class);
            fragment_ = fragment;
        }

        /**
         * The list is stored as a Serializable extra. Its WorkerSimple elements must be
         * serializable too, or writing the extras fails.
         */
        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withApproverVos(ArrayList<WorkerSimple> approverVos) {
            super.a("approverVos", ((Serializable) approverVos));
            return this;
        }

        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withBegin(Long begin) {
            super.a("begin", begin);
            return this;
        }

    }

}
