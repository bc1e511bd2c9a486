/*
 * Wires the organization screen onto OrganizationActivity at run time. It reads the "from" extra
 * into fromSource, binds three views and calls initView once the layout is set, and reroutes the
 * superclass's load and show methods through executors. The load methods hand tasks to the
 * AndroidAnnotations BackgroundExecutor, and the show methods post runnables to the main thread;
 * those callbacks reach the superclass logic through the matching *Now methods. The nested builder
 * creates and starts the Intent for this activity, either from a context or from a support
 * fragment.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.workit.R;

import java.util.ArrayList;

public final class OrganizationActivity_
        extends OrganizationActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Intent extra key read by readFromExtra; the builder's from() writes the same literal key, so
     * both must change together.
     */
    public final static String EXTRA_FROM = "from";

    /**
     * Holds the listeners registered during onCreate; calling notifyViewChanged on it is what
     * triggers onViewChanged after each setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void readFromExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves fromSource untouched, so a later setIntent without the extra
            // keeps the earlier value.
            if (extras_.containsKey(EXTRA_FROM)) {
                this.fromSource = extras_.getString(EXTRA_FROM);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewBinder the current notifier so the registration inside setupInjection lands on
        // it; the previous notifier is restored right after super.onCreate so listeners created
        // later are not attached here.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Runs before super.onCreate so fromSource is already filled when the superclass's
        // onCreate code runs.
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Every setContentView overload follows with viewBinder.notifyViewChanged(this).
        setContentView(R.layout.organization);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so fromSource follows the newest Intent, for example one delivered to an
        // instance that already exists.
        super.setIntent(newIntent);
        readFromExtra();
    }

    @Override
    void loadChildren(Integer topId) {
        // Moves the superclass's loadChildren off the calling thread; the queued task is what
        // later invokes the superclass code, so this returns at once.
        org.androidannotations.api.BackgroundExecutor.execute(new OrganizationTopLoadTask(this, "", 0, "", topId));
    }

    @Override
    void loadTop(Integer pid) {
        // Same pattern as loadChildren: the work is queued for a background thread and the caller
        // does not wait for it.
        org.androidannotations.api.BackgroundExecutor.execute(new OrganizationWorkLoadTask(this, "", 0, "", pid));
    }

    @Override
    void loadWorkers(Integer topId) {
        org.androidannotations.api.BackgroundExecutor.execute(new OrganizationPidLoadTask(this, "", 0, "", topId));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    private void setupInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readFromExtra();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type than the caller's target fails with
        // ClassCastException at the assignment, and an id not in the layout yields null.
        return ((T) findViewById(id));
    }

    public static OrganizationActivityBuilder intentBuilder(Context context) {
        return new OrganizationActivityBuilder(context);
    }

    public static OrganizationActivityBuilder intentBuilder(Fragment supportFragment) {
        return new OrganizationActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // These fields must be assigned before initView runs, since the call below may use them;
        // any id absent from the layout leaves its field null.
        this.scrollView = finder.internalFindViewById(R.id.organization_scrollView);
        this.listView = finder.internalFindViewById(R.id.organizationListView);
        this.breadcrumbLayout = finder.internalFindViewById(R.id.organization_layout);
        initView();
    }

    @Override
    void showPath(ArrayList<OrganizationDto> list) {
        // Runs the update on the main thread with zero delay, so the show methods may be called
        // from background tasks.
        org.androidannotations.api.UiThreadExecutor.runTask("", new OrganizationListUpdater(this, list), 0);
    }

    @Override
    void showOrgPage(OrganizationPageVo listPage) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new OrganizationPageUpdater(this, listPage), 0);
    }

    @Override
    void showWorkers(WorkerPageVo workers) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new WorkerPageUpdater(this, workers), 0);
    }

    // The tasks and runnables above call back into these on their thread; each runs the
    // superclass method the matching override handed over.
    void loadChildrenNow(Integer topId) {
        super.loadChildren(topId);
    }

    void loadTopNow(Integer pid) {
        super.loadTop(pid);
    }

    void loadWorkersNow(Integer topId) {
        super.loadWorkers(topId);
    }

    void showPathNow(ArrayList<OrganizationDto> list) {
        super.showPath(list);
    }

    void showOrgPageNow(OrganizationPageVo listPage) {
        super.showOrgPage(listPage);
    }

    void showWorkersNow(WorkerPageVo workers) {
        super.showWorkers(workers);
    }

    /**
     * Fluent builder for Intents that open OrganizationActivity_; each setter stores an extra and
     * returns the same builder for chaining.
     */
    public static class OrganizationActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<OrganizationActivity_.OrganizationActivityBuilder>
    {

        private Fragment fragment;

        public OrganizationActivityBuilder(Context context) {
            super(context, OrganizationActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Precedence: a fragment starts the activity so the result comes back to the fragment;
            // otherwise an Activity context starts it for a result with the builder's options; any
            // other context falls back to plain startActivity, where the request code is dropped
            // and no result is delivered.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public OrganizationActivity_.OrganizationActivityBuilder from(String from) {
            super.extra("from", from);
            return this;
        }

        public OrganizationActivityBuilder(Fragment fragment) {
            // The fragment must already be attached, since its host activity serves as the context
            // for the Intent.
            super(fragment.getActivity(), OrganizationActivity_.class);
            this.fragment = fragment;
        }

    }

}
