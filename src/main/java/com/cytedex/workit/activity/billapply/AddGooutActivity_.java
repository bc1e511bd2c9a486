/*
 * Wires the go-out form's views to fields and click handlers after a layout is set, forwards
 * activity results to superclass handlers by request code, and exposes IntentBuilder for launching
 * the screen. onCreate registers this instance on its private viewHelper, keeping that notifier
 * current only while init_ and super.onCreate run. Each setContentView overload fires viewHelper,
 * which calls onViewChanged to look up views, attach listeners where the view exists, and call
 * initView.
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

public final class AddGooutActivity_ extends AddGooutActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Key under which the returned Intent for request 10000 must carry a Serializable
     * ProjectSimple.
     */
    public static final String PROJECT_VO_KEY = "projectVo";

    /**
     * Per-instance notifier. It receives this activity's registration in init_ and is fired after
     * each setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass handles the result before the dispatch below.
        super.onActivityResult(requestCode, resultCode, data);
        // Only 10002, 1002 and 10000 are handled. resultCode is forwarded unexamined, so the
        // handlers decide what a cancelled result means.
        switch (requestCode) {
            case 10002:
                onLocationSelected(resultCode, data);
                break;
            case 1002:
                onWorkerSelected(resultCode, data);
                break;
        case 10000:
                // Missing data or extras gives an empty Bundle, so onProjectSelected gets a null
                // project rather than a crash here.
                Bundle projectExtra = (data != null && data.getExtras() != null)? data.getExtras(): new Bundle();
                // Throws ClassCastException if a different Serializable type sits under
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
        // The previous notifier returned here is restored after super.onCreate. init_ must run
        // between these calls so that registration lands on viewHelper.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Set after the superclass onCreate has finished, so the view binding in onViewChanged
        // happens at this point.
        setContentView(R.layout.activity_addgoout);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflate first, then notify, so onViewChanged sees the new views. The same order holds in
        // the other two overloads.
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
        // Any id missing from the layout leaves its field null. A widget of another type throws
        // ClassCastException on the cast.
        projectTextView = ((LthjTextView) viewFinder.internalFindViewById(R.id.relproject_tv));
        contentEditText = ((LthjEditText) viewFinder.internalFindViewById(R.id.goout_content_et));
        addressTextView = ((LthjTextView) viewFinder.internalFindViewById(R.id.goout_address_tv));
        startTimeTextView = ((LthjTextView) viewFinder.internalFindViewById(R.id.goout_timeBigin));
        endTimeTextView = ((LthjTextView) viewFinder.internalFindViewById(R.id.goout_timeEnd));
        submitButton = ((HuaWenZhongSongTextView) viewFinder.internalFindViewById(R.id.submit_tv));
        approvalListView = ((SrcrollListView) viewFinder.internalFindViewById(R.id.approval_lv));

        // Kept local because it is needed only for its click listener.
        android.view.View view_approval_process_lin = viewFinder.internalFindViewById(R.id.approval_process_lin);
        // Each listener is attached only when its view was found.
        if (projectTextView != null) {

            projectTextView.setOnClickListener(new AddGooutProjectClickListener(this));
        }
        if (addressTextView != null) {

            addressTextView.setOnClickListener(new AddGooutLocationClickListener(this));
        }
        if (startTimeTextView != null) {

            startTimeTextView.setOnClickListener(new AddGooutStartTimeClickListener(this));
        }
        if (endTimeTextView != null) {

            endTimeTextView.setOnClickListener(new AddGooutEndTimeClickListener(this));
        }
        if (view_approval_process_lin != null) {

            view_approval_process_lin.setOnClickListener(new AddGooutDialogListener(this));
        }
        if (submitButton != null) {

            submitButton.setOnClickListener(new AddGooutEndTimeListener(this));
        }
        if (approvalListView != null) {

            approvalListView.setOnItemClickListener(new AddGooutWorkerClickListener(this));
        }
        // Runs after every field is bound and every listener attached.
        initView();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int viewId) {
        // Unchecked cast whose type comes from the caller's assignment.
        return (T) findViewById(viewId);
    }

    public static AddGooutActivity_.IntentBuilder intentBuilder(Context context) {
        return new AddGooutActivity_.IntentBuilder(context);
    }

    public static AddGooutActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new AddGooutActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Intent builder for AddGooutActivity_. A non-null fragment means the launch and its result go
     * through that fragment.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddGooutActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddGooutActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the Fragment's activity as the context.
            super(fragment.getActivity(), AddGooutActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order of preference: fragment, then Activity context with options, then plain
            // startActivity. The last case ignores requestCode, so no result returns.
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
            // Wraps the launch context for any follow-up calls.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
