/*
 * Generated subclass of TaskSummaryDetailsActivity that fills its fields from launch extras and
 * binds its views. Before the parent's onCreate it registers with its own notifier and copies the
 * approverVos, begin, end and day extras into workers, startDate, endDate and dayCount. After the
 * parent's onCreate it restores the previous notifier and sets the layout, which triggers
 * onViewChanged to bind the container and submit button and then call initView. Callers build the
 * launch intent with the nested builder, whose with-methods write the same keys that loadExtras
 * reads.
 */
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

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewWorkSummaryDetailsActivity_
    extends TaskSummaryDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys match the literals used in loadExtras and in the builder's with-methods.
     */
    public final static String APPROVER_VOS_KEY = "approverVos";
    public final static String END_KEY = "end";
    public final static String BEGIN_KEY = "begin";
    public final static String DAY_KEY = "day";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void loadExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("approverVos")) {
                // The casts are unchecked: a value stored under one of these keys with another
                // type fails here with ClassCastException, while an absent key leaves the field
                // unchanged.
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
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lets injectFromBundle register this activity with its own notifier and
        // load the extras before the parent's onCreate runs.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires onViewChanged, so initView sees both the bound views and the
        // loaded extras.
        setContentView(R.layout.newtasksummarydetails);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloads extras from a new intent; fields whose keys are missing keep their old values.
        super.setIntent(newIntent);
        loadExtras();
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If submitButton is not found, no click listener is set, but initView still runs.
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.newtasksummarydetails_layout));
        submitButton = ((HuaWenZhongSongTextView) hasViews.internalFindViewById(R.id.newtasksummarydetails_submit));
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    submitSummary();
                }

            }
            );
        }
        initView();
    }

    @SuppressWarnings("unchecked")
    public static class NewWorkSummaryDetailsIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder>
    {

        private Fragment fragment_;

        public NewWorkSummaryDetailsIntentBuilder(Context context) {
            super(context, NewWorkSummaryDetailsActivity_.class);
        }

        /**
         * Day, end and begin are stored as boxed Longs and read back with getSerializable casts to
         * Long.
         */
        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withDay(Long day) {
            super.extra("day", day);
            return this;
        }

        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withEnd(Long end) {
            super.extra("end", end);
            return this;
        }

        /**
         * The result goes to the fragment when one was given, to an Activity context through
         * ActivityCompat, and nowhere for any other context, which gets a plain start.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public NewWorkSummaryDetailsIntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment must be attached.
            super(fragment.getActivity(), NewWorkSummaryDetailsActivity_.class);
            fragment_ = fragment;
        }

        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withApproverVos(ArrayList<WorkerSimple> approverVos) {
            // The cast selects the Serializable extra overload, which matches the getSerializable
            // read in loadExtras.
            super.extra("approverVos", ((Serializable) approverVos));
            return this;
        }

        public NewWorkSummaryDetailsActivity_.NewWorkSummaryDetailsIntentBuilder withBegin(Long begin) {
            super.extra("begin", begin);
            return this;
        }

    }

}
