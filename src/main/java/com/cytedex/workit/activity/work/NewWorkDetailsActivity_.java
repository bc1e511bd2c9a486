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

/**
 * Reads the day list, approvers, time range and type from extras, binds the submit button when
 * content is set, and starts the screen with IntentBuilder.
 */
public final class NewWorkDetailsActivity_
        extends NewWorkDetailsActivity
        implements j.a.b.e.a_2, j.a.b.e.b_2 {


    public final static String DAY_VOS_EXTRA = "dayVos";
    public final static String OID_EXTRA = "oId";
    public final static String TYPE_EXTRA = "type";
    public final static String APPROVER_VOS_EXTRA = "approverVos";
    public final static String END_EXTRA = "end";
    public final static String BEGIN_EXTRA = "begin";
    public final static String DAY_EXTRA = "day";
    private final j.a.b.e.c_2 viewChangedNotifier = new j.a.b.e.c_2();

    /**
     * Only present keys overwrite fields. "type" must hold an Integer and "oId", "begin", "end"
     * and "day" must hold Longs, or the cast here throws ClassCastException.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DAY_VOS_EXTRA)) {
                this.days = ((ArrayList<ReportingDayVo>) extras_.getSerializable(DAY_VOS_EXTRA));
            }
            if (extras_.containsKey(OID_EXTRA)) {
                this.reportingId = ((Long) extras_.getSerializable(OID_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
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
            // The "day" extra fills dayCount.
            if (extras_.containsKey(DAY_EXTRA)) {
                this.dayCount = ((Long) extras_.getSerializable(DAY_EXTRA));
            }
        }
    }

    @Override
    void refreshDays(final boolean isWeek) {
        j.a.b.f_2 .a("", new Runnable() {


            @Override
            public void run() {
                NewWorkDetailsActivity_.super.refreshDays(isWeek);
            }

        }
        , 0);
    }

    /**
     * Extras are read before super.onCreate, so days, approvers and the time range are set before
     * the base class starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        j.a.b.e.c_2 injector = j.a.b.e.c_2.a(viewChangedNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        
        j.a.b.e.c_2.a(injector);
        setContentView(R.layout.newworkdetails);
    }

    /**
     * Every setContentView overload notifies viewChangedNotifier right after the layout is set.
     * Keep that pairing in any new overload.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.a(this);
    }

    /**
     * A new intent re-reads extras. Fields whose keys are absent keep their old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.a(this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.a(this);
    }

    /**
     * The cast is unchecked. A wrong view type fails at the caller's assignment, and an unknown id
     * yields null.
     */
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    public static NewWorkDetailsActivity_ .IntentBuilder createBuilder(Context context) {
        return (new IntentBuilder(context));
    }

    public static NewWorkDetailsActivity_ .IntentBuilder createBuilder(Fragment context) {
        return (new IntentBuilder(context));
    }

    /**
     * The submit listener is attached only if the button exists. initView runs after both fields
     * have been assigned.
     */
    @Override
    public void a(j.a.b.e.a_2 finder) {
        dayContainer = ((LinearLayout) finder.a(R.id.newworkdetails_layout));
        submitButton = ((HuaWenZhongSongTextView) finder.a(R.id.newworkdetails_Submit));
        TextView view_newworkdetails_Submit = ((TextView) submitButton);
        if (view_newworkdetails_Submit!= null) {
            view_newworkdetails_Submit.setOnClickListener(new NewWorkDetailsClickListener(this));
        }
        initView();
    }

    @Override
    void onReportResult(final BaseVo vo) {
        j.a.b.f_2 .a("", new Runnable() {


            @Override
            public void run() {
                NewWorkDetailsActivity_.super.onReportResult(vo);
            }

        }
        , 0);
    }

    @Override
    void reportNewWork(final ReportingVo vo) {
        j.a.b.c_2 .a(new com.cytedex.workit.activity.work.ReportWorkTask(this, "", 0, "", vo));
    }

    @Override
    void updateWork(final ReportingUpdateDto vo) {
        j.a.b.c_2 .a(new com.cytedex.workit.activity.work.UpdateWorkTask(this, "", 0, "", vo));
    }

    @Override
    void loadTimeTasks(final Long workerId, final Long startedDate, final Long endDate) {
        j.a.b.c_2 .a(new com.cytedex.workit.activity.work.LoadTimeTask(this, "", 0, "", workerId, startedDate, endDate));
    }

    public static class IntentBuilder
            extends j.a.b.a.a_2<NewWorkDetailsActivity_ .IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, NewWorkDetailsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewWorkDetailsActivity_.class);
            this.fragment= (fragment);
        }

        /**
         * Builder keys must equal the *_EXTRA constants above, or readExtras leaves the matching
         * fields unset. The lists go in as Serializable and are cast back to ArrayList on read.
         */
        public NewWorkDetailsActivity_ .IntentBuilder setDayVos(ArrayList<ReportingDayVo> dayVos) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("dayVos", (Serializable) dayVos));
        }

        public NewWorkDetailsActivity_ .IntentBuilder setOId(Long oId) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("oId", oId));
        }

        public NewWorkDetailsActivity_ .IntentBuilder setType(Integer type) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("type", type));
        }

        public NewWorkDetailsActivity_ .IntentBuilder setApproverVos(ArrayList<ApproverVo> approverVos) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("approverVos", (Serializable) approverVos));
        }

        public NewWorkDetailsActivity_ .IntentBuilder setEnd(Long end) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("end", end));
        }

        public NewWorkDetailsActivity_ .IntentBuilder setBegin(Long begin) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("begin", begin));
        }

        public NewWorkDetailsActivity_ .IntentBuilder setDay(Long day) {
            return ((NewWorkDetailsActivity_ .IntentBuilder) super.a("day", day));
        }

        /**
         * A fragment launch returns the result to the fragment, and an Activity gets it in
         * onActivityResult. Any other Context starts the screen without a request code, so no
         * result is delivered.
         */
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

    }

}
