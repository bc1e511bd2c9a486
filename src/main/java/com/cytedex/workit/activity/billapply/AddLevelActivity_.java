/*
 * Binds the leave form's views and click handlers when a layout is set, forwards activity results
 * to superclass handlers by request code, and builds launch Intents through IntentBuilder.
 * onCreate swaps in its own viewHelper while init_ registers this instance and super.onCreate
 * runs, then restores the previous notifier and sets the layout. Setting the layout fires
 * viewHelper, which calls onViewChanged to look up the views, attach listeners to those found and
 * call initViews. onApproversLoaded and onSubmitResult each hand their superclass call to the main
 * thread.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

public final class AddLevelActivity_ extends AddLevelActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * This instance's own notifier, fired by each setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass runs first. The switch below forwards the raw Intent without unpacking
        // any extras.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 goes to onApproverResult and request 2 to onWorkerResult, each with
        // resultCode unchecked. Any other code is ignored.
        switch (requestCode) {
            case 1001:
                onApproverResult(resultCode, data);
                break;
            case 2:
                onWorkerResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // replaceNotifier receives this returned value again after super.onCreate; init_ and
        // super.onCreate must stay between the two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after the superclass onCreate, so views and listeners are bound only
        // from this point.
        setContentView(R.layout.activity_addlevel);
    }

    /**
     * Registers while viewHelper is current, which ties this activity to its own notifier.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notify call follows inflation so that onViewChanged can find views in the new
        // layout. The other overloads keep this order.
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
        // A missing id yields a null field. A widget of an unexpected type throws
        // ClassCastException at the cast.
        levelType = ((LthjTextView) viewFinder.internalFindViewById(R.id.levelTypeTextView));
        levelReason = ((LthjEditText) viewFinder.internalFindViewById(R.id.levelReasonEditText));
        beginTime = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_timeBigin));
        endTime = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_timeEnd));
        receiveName = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_receive_name));
        receiveImage = ((ImageView) viewFinder.internalFindViewById(R.id.level_receive_imageview));
        submitButton = ((HuaWenZhongSongTextView) viewFinder.internalFindViewById(R.id.submit_tv));
        approvalListView = ((SrcrollListView) viewFinder.internalFindViewById(R.id.approval_lv));

        // Both of these views are used only to attach click listeners, so they are locals.
        android.view.View view_selReceiveRel = viewFinder.internalFindViewById(R.id.selReceiveRel);
        android.view.View view_approval_process_lin = viewFinder.internalFindViewById(R.id.approval_process_lin);
        // Each listener is attached only if its view was found, so a layout lacking an id still
        // loads.
        if (levelType != null) {

            levelType.setOnClickListener(new AddLevelFirstClickListener(this));
        }
        if (beginTime != null) {

            beginTime.setOnClickListener(new AddLevelSecondClickListener(this));
        }
        if (endTime != null) {

            endTime.setOnClickListener(new AddLevelThirdClickListener(this));
        }
        if (view_selReceiveRel != null) {

            view_selReceiveRel.setOnClickListener(new PickApproverClickListener(this));
        }
        if (view_approval_process_lin != null) {

            view_approval_process_lin.setOnClickListener(new PermissionsClickListener(this));
        }
        if (submitButton != null) {

            submitButton.setOnClickListener(new SubmitLeaveClickListener(this));
        }
        if (approvalListView != null) {

            approvalListView.setOnItemClickListener(new PeopleItemClickListener(this));
        }
        // Runs once all fields are bound and listeners attached.
        initViews();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int viewId) {
        // Unchecked cast, with T inferred from the caller's assignment.
        return (T) findViewById(viewId);
    }

    public static AddLevelActivity_.IntentBuilder intentBuilder(Context context) {
        return new AddLevelActivity_.IntentBuilder(context);
    }

    public static AddLevelActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new AddLevelActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Can be invoked off the main thread. The superclass version is posted via UiThreadExecutor
     * with zero delay so that it runs on the main thread.
     */
    @Override
    public void onApproversLoaded(final com.cytedex.workit.model.leave.LeavePeopleBean beans) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddLevelActivity_.super.onApproversLoaded(beans);
            }

        }, 0);
    }

    /**
     * Handled like onApproversLoaded: the submit result reaches the superclass on the main thread.
     */
    @Override
    public void onSubmitResult(final com.cytedex.workit.rcprequest.domain.core.BaseVo vo) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddLevelActivity_.super.onSubmitResult(vo);
            }

        }, 0);
    }

    /**
     * Intent builder for AddLevelActivity_. The optional fragment decides who starts the activity
     * and who receives the result.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddLevelActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddLevelActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The Fragment's host activity serves as the context.
            super(fragment.getActivity(), AddLevelActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment launch routes the result to that fragment. An Activity context launches
            // with lastOptions. Any other Context uses startActivity, which drops requestCode, so
            // no result returns.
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
            // Wraps the context that performed the launch.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
