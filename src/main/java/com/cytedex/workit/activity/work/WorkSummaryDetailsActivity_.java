/*
 * Extends WorkSummaryDetailsActivity with view binding and Intent handling. readExtras maps the id
 * extra to mode as an int, oId to jobId and from to source. It runs from registerListener before
 * super.onCreate and again from setIntent. After the notifier swap in onCreate, setting the
 * workdateils layout fires onViewChanged, which binds the list and approval layout and calls
 * initView, with no click listener. Results for request code 1 go to onSummaryResult, and the
 * builder setters write the keys that readExtras reads.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorkSummaryDetailsActivity_
    extends WorkSummaryDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The same key strings as in WorkDetailsActivity_, but here id carries an int, not a Long.
     */
    public final static String EXTRA_ID = "id";
    public final static String EXTRA_OID = "oId";
    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_IS_UPDATE = "isUpdate";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void readExtras() {
        // With no extras on the Intent, mode, jobId and source are left as they were.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_ID)) {
                // Read with getInt, matching setId(int); containsKey guards this line, so an
                // absent key leaves mode unchanged instead of setting it to 0.
                mode = extras_.getInt(EXTRA_ID);
            }
            if (extras_.containsKey(EXTRA_OID)) {
                // oId must be stored as a serializable Long, which setOId(Long) does, for this
                // cast to succeed.
                jobId = ((Long) extras_.getSerializable(EXTRA_OID));
            }
            if (extras_.containsKey(EXTRA_FROM)) {
                source = extras_.getString(EXTRA_FROM);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. An empty Bundle replaces missing data, so isUpdate reads
        // false and onSummaryResult(resultCode, false) is called.
        if (requestCode == 1) {
            Bundle extras_ = ((data!= null)&&(data.getExtras()!= null)? data.getExtras(): new Bundle());
            this.onSummaryResult(resultCode, extras_.getBoolean(EXTRA_IS_UPDATE));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Puts viewHelper in place so registerListener attaches this activity to it, then restores
        // the earlier notifier after super.onCreate.
        OnViewChangedNotifier initialize = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(initialize);
        // The layout is shared with WorkDetailsActivity_; setting it after the restore fires
        // onViewChanged through viewHelper.
        setContentView(R.layout.workdateils);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent refreshes only the fields whose keys it contains.
        readExtras();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate, so mode, jobId and source are set before the
        // parent's onCreate runs.
        readExtras();
    }

    @Override
    public void setContentView(View viewId, ViewGroup.LayoutParams params) {
        super.setContentView(viewId, params);
        viewHelper.notifyViewChanged(this);
    }

    public static WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder builder(Context context) {
        return new WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder(context);
    }

    public static WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder builder(Fragment fragment) {
        return new WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View viewId) {
        super.setContentView(viewId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Only the list and approval layout are bound; a missing id leaves its field null.
        listView = ((ListView) view.internalFindViewById(R.id.workdateils_lv));
        approvalLayout = ((RelativeLayout) view.internalFindViewById(R.id.workdateils_approval));
        // Runs after the fields are assigned, and again on each later setContentView.
        initView();
    }

    public static class WorkSummaryDetailsActivityBuilder
        extends ActivityIntentBuilder<WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder>
    {

        private Fragment fragment;

        public WorkSummaryDetailsActivityBuilder(Context context) {
            super(context, WorkSummaryDetailsActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int step) {
            // A fragment builder starts through the fragment so the result comes back to it.
            if (fragment!= null) {
                Fragment fragment = this.fragment;
                fragment.startActivityForResult(intent, step);
            }
            else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    Activity activity_ = ((Activity) context_);
                    ActivityCompat.startActivityForResult(activity_, intent, step, lastOptions);
                }
                else {
                    // A context that is not an activity cannot receive a result, so the request
                    // code is dropped.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder setId(int value) {
            // Stored as an int extra, which readExtras reads back with getInt into mode.
            super.extra("id", value);
            return this;
        }

        public WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder setOId(Long value) {
            super.extra("oId", value);
            return this;
        }

        public WorkSummaryDetailsActivity_ .WorkSummaryDetailsActivityBuilder setFrom(String value) {
            super.extra("from", value);
            return this;
        }

        public WorkSummaryDetailsActivityBuilder(Fragment fragment) {
            // Uses the fragment's host activity from getActivity as the Intent's context.
            super(fragment.getActivity(), WorkSummaryDetailsActivity_ .class);
            this.fragment = fragment;
        }

    }

}
