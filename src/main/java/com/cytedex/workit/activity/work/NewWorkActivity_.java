/*
 * Subclass of NewWorkActivity that adds AndroidAnnotations support around it. It copies the oId
 * and reportingBo extras into planId and report, binds the layout's views and click listeners each
 * time content is set, and routes results for request codes 1 and 2 to onWorkerSelected and
 * onResultUpdated. requestCheck is queued on a background executor as a CheckRequestTask, while
 * onCheckResult is posted to the UI thread before the superclass handles it. Extras must be read
 * before super.onCreate, and initView runs only after every view field is bound. IntentBuilder
 * launches the screen with the same extra keys.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ReportingBo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

import java.util.ArrayList;

public final class NewWorkActivity_
        extends NewWorkActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * WORKER_VO_EXTRA and IS_UPDATE_EXTRA are read from result intents in onActivityResult.
     * OID_EXTRA and REPORTING_BO_EXTRA are read from the launching intent, but IntentBuilder
     * writes them as string literals, so renaming one side breaks the other.
     */
    public final static String WORKER_VO_EXTRA = "WorkerVo";
    public final static String REPORTING_BO_EXTRA = "reportingBo";
    public final static String IS_UPDATE_EXTRA = "isUpdate";
    public final static String OID_EXTRA = "oId";
    /**
     * Notifier owned by this activity; every setContentView overload fires it so onViewChanged
     * rebinds the new view tree.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * A key that is absent leaves its field unchanged, so a later call from setIntent overwrites
     * only the values the new intent carries. A key present with a null value sets the field to
     * null.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OID_EXTRA)) {
                // Throws ClassCastException if the sender stored oId as any type other than Long,
                // for example an Integer.
                this.planId = ((Long) extras_.getSerializable(OID_EXTRA));
            }
            if (extras_.containsKey(REPORTING_BO_EXTRA)) {
                this.report = ((ReportingBo) extras_.getSerializable(REPORTING_BO_EXTRA));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes are ignored here after the superclass has seen the result.
        switch (requestCode) {
            case  1 :
                // A result with no intent, or no extras, gets an empty Bundle, so onWorkerSelected
                // receives a null WorkerVo instead of the lookup throwing.
                Bundle extras_ = ((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle();
                onWorkerSelected(resultCode, ((WorkerVo) extras_.getSerializable(WORKER_VO_EXTRA)));
                break;
            case  2 :
                Bundle extras_1 = ((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle();
                // On an empty Bundle getBoolean returns false, so a result without the flag counts
                // as no update.
                onResultUpdated(resultCode, extras_1 .getBoolean(IS_UPDATE_EXTRA));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while the superclass creates, and keeps the
        // previous one so it can be restored.
        org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs before super.onCreate, so this activity registers on the swapped-in notifier and
        // planId and report already hold their extras when the superclass onCreate runs.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        
        // Restores the outer notifier, so later registrations elsewhere do not land on this
        // activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // The notify inside setContentView calls onViewChanged, which binds the views and then
        // runs initView.
        setContentView(R.layout.newwork);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the content is set, so the lookups in onViewChanged see the new
        // layout.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes the fields from the replacement intent.
        readExtras();
    }

    /**
     * Unchecked cast: a view of the wrong type fails with ClassCastException where the result is
     * assigned, not inside this method.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static NewWorkActivity_ .IntentBuilder createBuilder(Context context) {
        return (new IntentBuilder(context));
    }

    /**
     * The fragment variant makes startForResult deliver the result to that fragment instead of its
     * activity.
     */
    public static NewWorkActivity_ .IntentBuilder createBuilder(Fragment context) {
        return (new IntentBuilder(context));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // A lookup returns null when the layout lacks the id; each listener below is attached only
        // to a view that was found.
        spinnerText = ((LthjTextView) finder.internalFindViewById(R.id.newwork_Spinner));
        beginTimeText = ((LthjTextView) finder.internalFindViewById(R.id.newwork_timeBigin));
        endTimeText = ((LthjTextView) finder.internalFindViewById(R.id.newwork_timeEnd));
        workerGrid = ((TagCloudLayout) finder.internalFindViewById(R.id.newwork_gridview));
        timeRangeLabel = ((LthjTextView) finder.internalFindViewById(R.id.startEndTimeLableTextView));
        View view_newwork_add = finder.internalFindViewById(R.id.newwork_add);
        View view_newwork_next = finder.internalFindViewById(R.id.newwork_next);
        {
            TextView view = beginTimeText;
            if (view!= null) {
                view.setOnClickListener(new BeginTimeClickListener(this));
            }
        }
        {
            TextView view = endTimeText;
            if (view!= null) {
                view.setOnClickListener(new EndTimeClickListener(this));
            }
        }
        {
            TextView view = spinnerText;
            if (view!= null) {
                view.setOnClickListener(new SpinnerClickListener(this));
            }
        }
        if (view_newwork_add!= null) {
            view_newwork_add.setOnClickListener(new OrganizationClickListener(this));
        }
        if (view_newwork_next!= null) {
            view_newwork_next.setOnClickListener(new SubmitClickListener2(this));
        }
        // Called last, so initView sees every bound field and listener.
        initView();
    }

    @Override
    void onCheckResult(final PageCalendarVo listCalendars, final ArrayList<ApproverVo> finalSuits) {
        // Posts the superclass handler to the main thread with an empty id and no delay, whichever
        // thread delivers the result.
        org.androidannotations.api.UiThreadExecutor .runTask("", new Runnable() {


            @Override
            public void run() {
                NewWorkActivity_.super.onCheckResult(listCalendars, finalSuits);
            }

        }
        , 0);
    }

    @Override
    void requestCheck(final Long startedTime, final Long endTime, final ArrayList<ApproverVo> finalSuits) {
        // Runs the check off the main thread; the task receives this activity and the call's
        // arguments.
        org.androidannotations.api.BackgroundExecutor .execute(new com.cytedex.workit.activity.work.CheckRequestTask(this, "", 0, "", startedTime, endTime, finalSuits));
    }

    // Let CheckRequestTask and CheckResultRunnable reach the superclass implementations.
    static void callSuperRequestCheck(NewWorkActivity_ activity, Long startedTime, Long endTime, ArrayList<ApproverVo> finalSuits) {
        activity.superRequestCheck(startedTime, endTime, finalSuits);
    }

    /**
     * Reaches the superclass onCheckResult directly, skipping the UI-thread posting in the
     * override above.
     */
    static void callSuperOnCheckResult(NewWorkActivity_ activity, PageCalendarVo listCalendars, ArrayList<ApproverVo> finalSuits) {
        activity.superOnCheckResult(listCalendars, finalSuits);
    }

    /**
     * A super call is only legal inside this class, so the static helpers go through these private
     * bridges.
     */
    private void superRequestCheck(Long startedTime, Long endTime, ArrayList<ApproverVo> finalSuits) {
        super.requestCheck(startedTime, endTime, finalSuits);
    }

    private void superOnCheckResult(PageCalendarVo listCalendars, ArrayList<ApproverVo> finalSuits) {
        super.onCheckResult(listCalendars, finalSuits);
    }

    /**
     * Builds the launch intent; each setter returns this builder so calls chain.
     */
    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<NewWorkActivity_ .IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, NewWorkActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context and keeps the fragment so
         * startForResult can send the result back to it.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewWorkActivity_.class);
            this.fragment= (fragment);
        }

        public NewWorkActivity_ .IntentBuilder setOId(Long oId) {
            return super.extra("oId", oId);
        }

        public NewWorkActivity_ .IntentBuilder setReportingBo(ReportingBo reportingBo) {
            return super.extra("reportingBo", reportingBo);
        }

        /**
         * Chooses who receives the result. A fragment is used if one was given; otherwise an
         * Activity context launches through ActivityCompat with any stored options. Any other
         * context cannot receive a result, so the activity is started plainly and requestCode is
         * dropped.
         */
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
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

    }

}
