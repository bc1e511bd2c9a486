/*
 * Wires the overtime form's views and click handlers after a layout is set, routes activity
 * results to superclass handlers by request code, and provides IntentBuilder for launching.
 * onCreate registers this instance on its private viewHelper while that notifier is current, runs
 * super.onCreate, restores the previous notifier and sets the layout. Setting a layout fires
 * viewHelper, whose onViewChanged call looks up the views, attaches listeners where views exist
 * and runs initViews.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

public final class AddOverTimeActivity_ extends AddOvertimeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * The returned Intent for request 10000 must carry a Serializable ProjectSimple under this
     * key.
     */
    public static final String PROJECT_VO_KEY = "projectVo";

    /**
     * Notifier private to this instance, fired after every setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass sees the result before the two request codes below are dispatched.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 forwards the raw Intent to onApproversSelected. Request 10000 unpacks a
        // project first. resultCode is not checked, and other codes are ignored.
        switch (requestCode) {
            case 1002:
                onApproversSelected(resultCode, data);
                break;
            case 10000:
                // A null Intent or missing extras gives an empty Bundle, so onProjectSelected
                // receives null and this line does not throw.
                Bundle projectExtra = (data != null && data.getExtras() != null)? data.getExtras(): new Bundle();
                // ClassCastException results if another Serializable type is stored under
                // PROJECT_VO_KEY.
                com.cytedex.rest.domain.vo.ProjectSimple projectvo = (com.cytedex.rest.domain.vo.ProjectSimple) projectExtra.getSerializable(PROJECT_VO_KEY);
                 onProjectSelected(resultCode, projectvo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // replaceNotifier gets this returned value back after super.onCreate; init_ and
        // super.onCreate must stay between the two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set only after the superclass onCreate, so view binding starts here.
        setContentView(R.layout.activity_addovertime);
    }

    /**
     * Registers this activity on viewHelper, because viewHelper is the current notifier while this
     * runs.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflation precedes notification so onViewChanged can find the views. The other overloads
        // follow the same order.
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // A missing id leaves its field null. An unexpected widget type throws ClassCastException.
        projectView = ((LthjTextView) viewFinder.internalFindViewById(R.id.relproject_tv));
        contentEdit = ((LthjEditText) viewFinder.internalFindViewById(R.id.overtime_content_et));
        startTimeView = ((LthjTextView) viewFinder.internalFindViewById(R.id.overtime_timeBigin));
        endTimeView = ((LthjTextView) viewFinder.internalFindViewById(R.id.overtime_timeEnd));
        submitView = ((HuaWenZhongSongTextView) viewFinder.internalFindViewById(R.id.submit_tv));
        // The radio groups and their buttons are only looked up here. No listener is attached to
        // them in this method.
        typeGroup = ((android.widget.RadioGroup) viewFinder.internalFindViewById(R.id.overtime_type_rg));
        typeRadioOne = ((android.widget.RadioButton) viewFinder.internalFindViewById(R.id.overtime_type_rb1));
        typeRadioTwo = ((android.widget.RadioButton) viewFinder.internalFindViewById(R.id.overtime_type_rb2));
        ticketGroup = ((android.widget.RadioGroup) viewFinder.internalFindViewById(R.id.overtime_ticket_rg));
        ticketRadioOne = ((android.widget.RadioButton) viewFinder.internalFindViewById(R.id.overtime_ticket_rb1));
        ticketRadioTwo = ((android.widget.RadioButton) viewFinder.internalFindViewById(R.id.overtime_ticket_rb2));
        approvalListView = ((SrcrollListView) viewFinder.internalFindViewById(R.id.approval_lv));

        // A local, since it is needed only for its click listener.
        android.view.View view_approval_process_lin = viewFinder.internalFindViewById(R.id.approval_process_lin);
        // Each listener is attached only when its view exists.
        if (projectView != null) {

            projectView.setOnClickListener(new AddOverTimeSubmitListener(this));
        }
        if (startTimeView != null) {

            startTimeView.setOnClickListener(new AddOverTimeDateListener(this));
        }
        if (endTimeView != null) {

            endTimeView.setOnClickListener(new AddOverTimeTypeListener(this));
        }
        if (view_approval_process_lin != null) {

            view_approval_process_lin.setOnClickListener(new AddOverTimeCancelListener(this));
        }
        if (submitView != null) {

            submitView.setOnClickListener(new AddOverTimeWorkerListener(this));
        }
        if (approvalListView != null) {

            approvalListView.setOnItemClickListener(new AddOverTimeWorkerSelectListener(this));
        }
        // Runs after all fields are bound and listeners attached.
        initViews();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int viewId) {
        // Unchecked cast, with T taken from the caller's assignment.
        return (T) findViewById(viewId);
    }

    public static AddOverTimeActivity_.IntentBuilder intentBuilder(Context context) {
        return new AddOverTimeActivity_.IntentBuilder(context);
    }

    public static AddOverTimeActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new AddOverTimeActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Intent builder for AddOverTimeActivity_. A fragment, if given, starts the activity and
     * receives the result.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddOverTimeActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddOverTimeActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Takes the Fragment's host activity as the context.
            super(fragment.getActivity(), AddOverTimeActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Launch order: fragment first, then an Activity context with options, then plain
            // startActivity. The last drops requestCode, so no result is delivered.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Wraps the context used for the launch.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
