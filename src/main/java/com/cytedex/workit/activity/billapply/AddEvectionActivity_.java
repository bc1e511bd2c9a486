/*
 * Binds the business-trip form's views to fields and click handlers once a layout is set, passes
 * returned activity results to superclass handlers by request code, and offers IntentBuilder to
 * launch the screen. In onCreate the instance registers itself on its own viewHelper. Each
 * setContentView overload then makes viewHelper call onViewChanged. That method finds the views by
 * id, attaches listeners only to the ones it found, and ends with initView. onApproversLoaded
 * moves the superclass call onto the main thread.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

public final class AddEvectionActivity_ extends AddEvectionActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Extra key read for request 10000. The picking screen must put a Serializable ProjectSimple
     * under exactly this string, or the handler receives null.
     */
    public static final String PROJECT_VO_KEY = "projectVo";

    /**
     * Belongs to this instance alone. It holds the listener registered in init_ and is fired by
     * every setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass sees every result first. The switch only adds handling for the three
        // request codes this screen uses.
        super.onActivityResult(requestCode, resultCode, data);
        // Matching is by request code alone, and resultCode is passed on unchecked, so each
        // handler has to test it. Any other code reaches default and is ignored, e.g. 9999 does
        // nothing here.
        switch (requestCode) {
            case 10002:
                onLocationPicked(resultCode, data);
                break;
            case 1002:
                onWorkerPicked(resultCode, data);
                break;
        case 10000:
                // With a null Intent or no extras an empty Bundle is used, so getSerializable
                // returns null and onProjectPicked receives a null project instead of this line
                // throwing.
                Bundle projectExtra = (data != null && data.getExtras() != null)? data.getExtras(): new Bundle();
                // The cast throws ClassCastException if the extra under PROJECT_VO_KEY is some
                // other Serializable type.
                com.cytedex.rest.domain.vo.ProjectSimple projectvo = (com.cytedex.rest.domain.vo.ProjectSimple) projectExtra.getSerializable(PROJECT_VO_KEY);
                 onProjectPicked(resultCode, projectvo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier after super.onCreate; keep
        // init_ and super.onCreate between these two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set last, so the views bound in onViewChanged(viewFinder) come from it only
        // after the superclass onCreate has run.
        setContentView(R.layout.activity_addevection);
    }

    /**
     * Runs while viewHelper is the current notifier, so this activity is registered on its own
     * viewHelper and not on whichever notifier was current before onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated before the notify call so that onViewChanged can find its views.
        // The other two overloads keep the same order.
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
        // A lookup returns null when the id is absent from the current layout. The casts assume
        // the layout declares these widget types and throw ClassCastException if it does not.
        projectTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.relproject_tv));
        contentEt = ((LthjEditText) viewFinder.internalFindViewById(R.id.evection_content_et));
        addressTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.evection_address_tv));
        beginTimeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.evection_timeBigin));
        endTimeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.evection_timeEnd));
        trafficEt = ((LthjEditText) viewFinder.internalFindViewById(R.id.evection_traffic_et));
        stayEt = ((LthjEditText) viewFinder.internalFindViewById(R.id.evection_stay_et));
        foodEt = ((LthjEditText) viewFinder.internalFindViewById(R.id.evection_food_et));
        entertainEt = ((LthjEditText) viewFinder.internalFindViewById(R.id.evection_entertain_et));
        otherEt = ((LthjEditText) viewFinder.internalFindViewById(R.id.evection_other_et));
        submitBtn = ((HuaWenZhongSongTextView) viewFinder.internalFindViewById(R.id.submit_tv));
        approverList = ((SrcrollListView) viewFinder.internalFindViewById(R.id.approval_lv));

        // Only used to attach a click listener, so it stays a local and not a field.
        android.view.View view_approval_process_lin = viewFinder.internalFindViewById(R.id.approval_process_lin);
        // Listeners go only on views that were found, so a layout lacking one of these ids still
        // loads without a NullPointerException.
        if (projectTv != null) {

            projectTv.setOnClickListener(new ProjectClickListener(this));
        }
        if (addressTv != null) {

            addressTv.setOnClickListener(new LocationClickListener(this));
        }
        if (beginTimeTv != null) {

            beginTimeTv.setOnClickListener(new BeginTimeClickListener(this));
        }
        if (endTimeTv != null) {

            endTimeTv.setOnClickListener(new EndTimeClickListener(this));
        }
        if (view_approval_process_lin != null) {

            view_approval_process_lin.setOnClickListener(new EvectionAddClickListener(this));
        }
        if (submitBtn != null) {

            submitBtn.setOnClickListener(new EvectionSubmitClickListener(this));
        }
        if (approverList != null) {

            approverList.setOnItemClickListener(new WorkerItemClickListener(this));
        }
        // Called last, when all fields above are assigned and all listeners attached.
        initView();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int viewId) {
        // Unchecked cast: the caller's target type decides T, so a mismatch shows up as
        // ClassCastException where the result is assigned.
        return (T) findViewById(viewId);
    }

    public static AddEvectionActivity_.IntentBuilder intentBuilder(Context context) {
        return new AddEvectionActivity_.IntentBuilder(context);
    }

    public static AddEvectionActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new AddEvectionActivity_.IntentBuilder(supportFragment);
    }

    /**
     * May be called from a background thread. The superclass version is posted through
     * UiThreadExecutor with no delay so that it runs on the main thread.
     */
    @Override
    public void onApproversLoaded(final WorkerList approverList) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddEvectionActivity_.super.onApproversLoaded(approverList);
            }

        }, 0);
    }

    /**
     * Builds an Intent aimed at AddEvectionActivity_. The fragment field is set only by the
     * Fragment constructor, and it decides how startForResult launches.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddEvectionActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddEvectionActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The Fragment's host activity becomes the context, so the Fragment should be attached
            // when this runs.
            super(fragment.getActivity(), AddEvectionActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment launch sends the result back to the fragment. Otherwise an Activity
            // context starts for a result with any stored options. Any other Context falls back to
            // startActivity, so there requestCode is dropped and no result comes back.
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
            // The returned starter wraps the same context that was used for the launch.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
