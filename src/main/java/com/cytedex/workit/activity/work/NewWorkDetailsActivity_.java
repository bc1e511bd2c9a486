/*
 * Subclass of NewWorkDetailsActivity that fills its fields from seven launch extras, binds the day
 * container and submit button whenever content is set, and moves work between threads.
 * reportNewWork, updateWork and loadTimeTasks are queued on a background executor as task objects,
 * each given this activity and the call's arguments. refreshDays and onReportResult are posted to
 * the UI thread before the superclass runs them. Extras are read before super.onCreate, and
 * initView runs after the views are bound. IntentBuilder writes the same seven keys.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ReportingUpdateDto;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ReportingDayVo;
import com.cytedex.rest.domain.vo.ReportingVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import java.io.Serializable;
import java.util.ArrayList;

public final class NewWorkDetailsActivity_
        extends NewWorkDetailsActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * Keys map to differently named fields: dayVos to days, oId to reportingId, type to catalog,
     * approverVos to approvers, end to endTime, begin to startTime, day to dayCount. IntentBuilder
     * writes these as literals, so a rename must change both places.
     */
    public final static String DAY_VOS_EXTRA = "dayVos";
    public final static String OID_EXTRA = "oId";
    public final static String TYPE_EXTRA = "type";
    public final static String APPROVER_VOS_EXTRA = "approverVos";
    public final static String END_EXTRA = "end";
    public final static String BEGIN_EXTRA = "begin";
    public final static String DAY_EXTRA = "day";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Absent keys leave their fields unchanged; present keys overwrite them, even with null.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DAY_VOS_EXTRA)) {
                // Unchecked cast: only the outer ArrayList type is checked here, so a list holding
                // other element types fails later, where an element is used.
                this.days = ((ArrayList<ReportingDayVo>) extras_.getSerializable(DAY_VOS_EXTRA));
            }
            if (extras_.containsKey(OID_EXTRA)) {
                this.reportingId = ((Long) extras_.getSerializable(OID_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                // type must arrive as an Integer; a Long or other boxed type throws
                // ClassCastException here.
                this.catalog = ((Integer) extras_.getSerializable(TYPE_EXTRA));
            }
            if (extras_.containsKey(APPROVER_VOS_EXTRA)) {
                this.approvers = ((ArrayList<ApproverVo>) extras_.getSerializable(APPROVER_VOS_EXTRA));
            }
            if (extras_.containsKey(END_EXTRA)) {
                this.endTime = ((Long) extras_.getSerializable(END_EXTRA));
            }
            if (extras_.containsKey(BEGIN_EXTRA)) {
                this.startTime = ((Long) extras_.getSerializable(BEGIN_EXTRA));
            }
            if (extras_.containsKey(DAY_EXTRA)) {
                // day is read as a Long, matching setDay(Long); an int extra would fail this cast.
                this.dayCount = ((Long) extras_.getSerializable(DAY_EXTRA));
            }
        }
    }

    @Override
    void refreshDays(final boolean isWeek) {
        // Posts to the main thread with no delay, so the superclass refreshDays always runs there,
        // whichever thread calls it.
        org.androidannotations.api.UiThreadExecutor .runTask("", new Runnable() {


            @Override
            public void run() {
                NewWorkDetailsActivity_.super.refreshDays(isWeek);
            }

        }
        , 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current for the superclass onCreate and keeps the outer one for
        // restoring.
        org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Before super.onCreate, so registration reaches the swapped-in notifier and all seven
        // fields already hold their extras when the superclass creates.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        
        // Puts the outer notifier back before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // setContentView's notify runs onViewChanged, which binds the views and calls initView.
        setContentView(R.layout.newworkdetails);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keys missing from the new intent keep their earlier values.
        readExtras();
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

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static NewWorkDetailsActivity_ .IntentBuilder createBuilder(Context context) {
        return (new IntentBuilder(context));
    }

    public static NewWorkDetailsActivity_ .IntentBuilder createBuilder(Fragment context) {
        return (new IntentBuilder(context));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Both fields are null if the layout lacks those ids.
        dayContainer = ((LinearLayout) finder.internalFindViewById(R.id.newworkdetails_layout));
        submitButton = ((HuaWenZhongSongTextView) finder.internalFindViewById(R.id.newworkdetails_Submit));
        // Treated as a TextView only to attach the click listener; the null check covers a missing
        // submit button.
        TextView view_newworkdetails_Submit = ((TextView) submitButton);
        if (view_newworkdetails_Submit!= null) {
            view_newworkdetails_Submit.setOnClickListener(new NewWorkDetailsClickListener(this));
        }
        // Runs after both fields are bound.
        initView();
    }

    @Override
    void onReportResult(final BaseVo vo) {
        // The superclass handler runs on the main thread even when called from a background task.
        org.androidannotations.api.UiThreadExecutor .runTask("", new Runnable() {


            @Override
            public void run() {
                NewWorkDetailsActivity_.super.onReportResult(vo);
            }

        }
        , 0);
    }

    @Override
    void reportNewWork(final ReportingVo vo) {
        // Queues a ReportWorkTask so the report request runs off the main thread.
        org.androidannotations.api.BackgroundExecutor .execute(new com.cytedex.workit.activity.work.ReportWorkTask(this, "", 0, "", vo));
    }

    @Override
    void updateWork(final ReportingUpdateDto vo) {
        // Queues an UpdateWorkTask carrying the update DTO.
        org.androidannotations.api.BackgroundExecutor .execute(new com.cytedex.workit.activity.work.UpdateWorkTask(this, "", 0, "", vo));
    }

    @Override
    void loadTimeTasks(final Long workerId, final Long startedDate, final Long endDate) {
        // Queues a LoadTimeTask with the worker id and date range.
        org.androidannotations.api.BackgroundExecutor .execute(new com.cytedex.workit.activity.work.LoadTimeTask(this, "", 0, "", workerId, startedDate, endDate));
    }

    // Let the background tasks run the superclass work, not these overrides that queue them.
    static void callSuperReportNewWork(NewWorkDetailsActivity_ activity, ReportingVo vo) {
        activity.superReportNewWork(vo);
    }

    static void callSuperUpdateWork(NewWorkDetailsActivity_ activity, ReportingUpdateDto vo) {
        activity.superUpdateWork(vo);
    }

    static void callSuperLoadTimeTasks(NewWorkDetailsActivity_ activity, Long workerId, Long startedDate, Long endDate) {
        activity.superLoadTimeTasks(workerId, startedDate, endDate);
    }

    /**
     * A super call is only legal inside this class, so the static helpers reach the superclass
     * through these private methods.
     */
    private void superReportNewWork(ReportingVo vo) {
        super.reportNewWork(vo);
    }

    private void superUpdateWork(ReportingUpdateDto vo) {
        super.updateWork(vo);
    }

    private void superLoadTimeTasks(Long workerId, Long startedDate, Long endDate) {
        super.loadTimeTasks(workerId, startedDate, endDate);
    }

    /**
     * Builder for the launch intent; every setter returns the builder so calls chain.
     */
    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<NewWorkDetailsActivity_ .IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, NewWorkDetailsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewWorkDetailsActivity_.class);
            this.fragment= (fragment);
        }

        public NewWorkDetailsActivity_ .IntentBuilder setDayVos(ArrayList<ReportingDayVo> dayVos) {
            // The cast to Serializable selects the overload that stores the whole list as one
            // Serializable value, which readExtras reads back with getSerializable.
            return super.extra("dayVos", (Serializable) dayVos);
        }

        public NewWorkDetailsActivity_ .IntentBuilder setOId(Long oId) {
            return super.extra("oId", oId);
        }

        /**
         * Stored as an Integer, matching the Integer cast in readExtras.
         */
        public NewWorkDetailsActivity_ .IntentBuilder setType(Integer type) {
            return super.extra("type", type);
        }

        public NewWorkDetailsActivity_ .IntentBuilder setApproverVos(ArrayList<ApproverVo> approverVos) {
            return super.extra("approverVos", (Serializable) approverVos);
        }

        public NewWorkDetailsActivity_ .IntentBuilder setEnd(Long end) {
            return super.extra("end", end);
        }

        public NewWorkDetailsActivity_ .IntentBuilder setBegin(Long begin) {
            return super.extra("begin", begin);
        }

        public NewWorkDetailsActivity_ .IntentBuilder setDay(Long day) {
            return super.extra("day", day);
        }

        /**
         * Sends the result to the fragment if one was given, else to an Activity context through
         * ActivityCompat. A non-Activity context cannot take a result, so it starts plainly and
         * requestCode is lost.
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
