/*
 * Extends DepartActivity to wire up intent extras, views and threading for a department list
 * screen. onCreate registers the activity with its own view notifier, reads the title, tag and
 * parent id extras, then sets the depart layout, which fires onViewChanged to bind the list and
 * click listeners and call initView. loadDepartments and updateDepartment2 are queued on the
 * background executor, and onDepartsLoaded and onUpdateResult are posted to the UI thread, each
 * through a small task or runnable that calls back into a static invokeSuper helper. IntentBuilder
 * writes the same extra keys that loadExtras reads.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.workit.R;

public final class DepartActivity_
        extends DepartActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds this activity's view-changed listeners; each setContentView override fires it so
     * onViewChanged runs after every layout change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    // Lets the separate task classes run the superclass implementation instead of the override.
    static void invokeSuperOnDepartsLoaded(DepartActivity_ activity, OrganizationPageVo vo) {
        activity.superOnDepartsLoaded(vo);
    }

    /**
     * A field is copied only when its key is present, so a missing key leaves its current value;
     * PID comes back through getSerializable and is cast to Integer.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_TITLE)) {
                this.title = extras_.getString(EXTRA_TITLE);
            }
            if (extras_.containsKey(EXTRA_TAG)) {
                this.TAG = extras_.getString(EXTRA_TAG);
            }
            if (extras_.containsKey(EXTRA_PID)) {
                this.parentId = ((Integer) extras_.getSerializable(EXTRA_PID));
            }
        }
    }

    @Override
    void updateDepartment2(Integer p1, String p2) {
        org.androidannotations.api.BackgroundExecutor.execute(new DepartUpdateTask(this, "", 0L, "", p1, p2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled. Missing data or extras become an empty Bundle, so
        // onDepartPicked then gets id 0 and a null name instead of failing; the literal keys equal
        // EXTRA_DEPART_ID and EXTRA_DEPART_NAME.
        switch (requestCode) {
            case 2:
                Bundle dataBundle_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                onDepartPicked(resultCode, dataBundle_.getInt("departId"), dataBundle_.getString("departName"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While viewBinder is the current notifier, initInjection registers this activity on it;
        // the previous notifier is restored right after the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // The layout is set only after the base onCreate. Every setContentView override then calls
        // viewBinder.notifyViewChanged(this).
        setContentView(R.layout.depart);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TAG = "TAG";
    public static final String EXTRA_PID = "PID";
    public static final String EXTRA_DEPART_ID = "departId";
    public static final String EXTRA_DEPART_NAME = "departName";

    /**
     * Re-reads the extras so title, TAG and parentId follow a newly set intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    static void invokeSuperOnUpdateResult(DepartActivity_ activity, BaseVo vo, String s, Integer integer) {
        activity.superOnUpdateResult(vo, s, integer);
    }

    static void invokeSuperLoadDepartments(DepartActivity_ activity, Integer integer) {
        activity.superLoadDepartments(integer);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    static void invokeSuperUpdateDepartment2(DepartActivity_ activity, Integer integer, String s) {
        activity.superUpdateDepartment2(integer, s);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    public static DepartActivity_.IntentBuilder intentBuilder(Context context) {
        return new DepartActivity_.IntentBuilder(context);
    }

    public static DepartActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new DepartActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Each view is null-checked before a listener is attached, so a layout without the add button
     * or the list still binds; initView runs last, after departListView is assigned.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        this.departListView = ((ListView) views.internalFindViewById(R.id.depart_listview));
        View view = views.internalFindViewById(R.id.depart_add);
        if (view != null) {
            view.setOnClickListener(new DepartClickListener(this));
        }
        if (this.departListView != null) {
            this.departListView.setOnItemClickListener(new DepartItemClickListener(this));
        }
        initView();
    }

    @Override
    void onDepartsLoaded(OrganizationPageVo p1) {
        // Posts the page to the UI thread with no delay, so handling runs on the main thread
        // whatever thread produced the page.
        org.androidannotations.api.UiThreadExecutor.runTask("", new DepartPageRunnable(this, p1), 0L);
    }

    @Override
    void onUpdateResult(BaseVo p1, String p2, Integer p3) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new DepartUpdateRunnable(this, p1, p2, p3), 0L);
    }

    @Override
    void loadDepartments(Integer p1) {
        org.androidannotations.api.BackgroundExecutor.execute(new DepartTask(this, "", 0L, "", p1));
    }

    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<DepartActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, DepartActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DepartActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment-built builder launches through the fragment so the result returns there; an
         * Activity context uses ActivityCompat with any stored options; any other context can only
         * startActivity, so requestCode is unused and no result comes back.
         */
        @Override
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

        /**
         * These keys equal EXTRA_PID, EXTRA_TITLE and EXTRA_TAG, which loadExtras reads in the
         * started activity.
         */
        public DepartActivity_.IntentBuilder withPid(Integer pid) {
            super.extra("PID", pid);
            return this;
        }

        public DepartActivity_.IntentBuilder withTitle(String title) {
            super.extra("title", title);
            return this;
        }

        public DepartActivity_.IntentBuilder withTag(String TAG) {
            super.extra("TAG", TAG);
            return this;
        }

    }

    private void superOnDepartsLoaded(OrganizationPageVo vo) {
        super.onDepartsLoaded(vo);
    }

    private void superOnUpdateResult(BaseVo vo, String s, Integer integer) {
        super.onUpdateResult(vo, s, integer);
    }

    private void superLoadDepartments(Integer integer) {
        super.loadDepartments(integer);
    }

    private void superUpdateDepartment2(Integer integer, String s) {
        super.updateDepartment2(integer, s);
    }

}
