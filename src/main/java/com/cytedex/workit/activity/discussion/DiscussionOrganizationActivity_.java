/*
 * Adds view binding, extra injection and thread routing to DiscussionCreateOrgActivity. The
 * discussionId extra is copied into the base field during onCreate and again on setIntent. After
 * the organization layout is set, onViewChanged binds the scroll view, list, breadcrumb row and
 * finish button, then calls initView. The three load methods run their base versions on
 * BackgroundExecutor, while renderBreadcrumbs, showOrganizationList, showWorkerList and
 * hasPermissions run theirs on the UI thread. Because these are overrides, a call to one of them
 * on this object, even from base-class code running in a background task, is dispatched here and
 * reaches the views on the UI thread.
 */
package com.cytedex.workit.activity.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import java.util.ArrayList;

/**
 * Load methods wrap the base call in a BackgroundExecutor.Task, and display and title methods wrap
 * it in a UiThreadExecutor.runTask Runnable. Each wrapper only forwards its arguments unchanged.
 */
public final class DiscussionOrganizationActivity_ extends DiscussionCreateOrgActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public static final String EXTRA_DISCUSSION_ID = "discussionId";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void loadDiscussionId() {
        // getExtras returns null when the Intent has no extras. In that case, or when the key is
        // absent, discussionId is left as it was.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("discussionId")) {
            this.discussionId = extras_.getString("discussionId");
        }

    }

    @Override
    void hasPermissions() {
        // Whatever thread calls it, the base hasPermissions executes on the UI thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DiscussionOrganizationActivity_.super.hasPermissions();
            }
        }, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        // discussionId is loaded inside registerViewListener, before super.onCreate, so the base
        // onCreate can already use it.
        this.registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after super.onCreate and after the notifier is restored; the
        // overridden setContentView then fires onViewChanged.
        this.setContentView(R.layout.organization);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.loadDiscussionId();
    }

    @Override
    void loadSubOrganizations(Integer orgId) {
        // Each call queues its own task and returns at once. orgId is captured as passed, null
        // included, so the base loader runs off the calling thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Any Throwable from the base call, Errors included, goes to the default
                    // uncaught-exception handler of the thread running execute(), instead of
                    // escaping execute().
                    DiscussionOrganizationActivity_.super.loadSubOrganizations(orgId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    void loadTopOrganizations(Integer orgId) {
        // Follows the same queue-and-return pattern as loadSubOrganizations, and any Throwable is
        // reported the same way.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DiscussionOrganizationActivity_.super.loadTopOrganizations(orgId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int lv) {
        return this.findViewById(lv);
    }

    private void registerViewListener(Bundle savedInstance) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.loadDiscussionId();
    }

    public static DiscussionOrganizationActivity_.Builder builder(Context context) {
        return new DiscussionOrganizationActivity_.Builder(context);
    }

    public static DiscussionOrganizationActivity_.Builder builder(Fragment fragment) {
        return new DiscussionOrganizationActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews t) {
        this.orgScrollView = (HorizontalScrollView)t.internalFindViewById(R.id.organization_scrollView);
        this.orgListView = (ListView)t.internalFindViewById(R.id.organizationListView);
        this.breadcrumbLayout = (LinearLayout)t.internalFindViewById(R.id.organization_layout);
        this.finishButton = (HuaWenZhongSongTextView)t.internalFindViewById(R.id.discussionorganization_finsh);
        // finishButton is null if the layout lacks the id, so the listener is set only when the
        // view was found.
        if (this.finishButton != null) {
            this.finishButton.setOnClickListener(new DiscussionOrganizationClickListener(this));
        }

        // initView is called after every field above is assigned.
        this.initView();
    }

    @Override
    void renderBreadcrumbs(ArrayList<OrganizationDto> breadcrumbs) {
        // The list is captured by reference, so the base method sees the same object, including
        // any changes made to it before the UI thread runs the task.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DiscussionOrganizationActivity_.super.renderBreadcrumbs(breadcrumbs);
            }
        }, 0L);
    }

    @Override
    void showOrganizationList(OrganizationPageVo page) {
        // A background load can hand its page to view code this way: the base showOrganizationList
        // runs on the UI thread with the same page object.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DiscussionOrganizationActivity_.super.showOrganizationList(page);
            }
        }, 0L);
    }

    @Override
    void showWorkerList(WorkerPageVo page) {
        // Worker pages take the same UI-thread path that showOrganizationList gives organization
        // pages.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DiscussionOrganizationActivity_.super.showWorkerList(page);
            }
        }, 0L);
    }

    @Override
    void loadWorkersByOrg(Integer orgId) {
        // Worker loading also runs on the background executor, so the calling thread is not
        // blocked by the base loader.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DiscussionOrganizationActivity_.super.loadWorkersByOrg(orgId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    // Entry points for the named runnables and tasks to reach the base class implementations.
    static void accessSuperRenderBreadcrumbs(DiscussionOrganizationActivity_ activity, ArrayList<OrganizationDto> breadcrumbs) {
        activity.callSuperRenderBreadcrumbs(breadcrumbs);
    }

    static void accessSuperShowOrganizationList(DiscussionOrganizationActivity_ activity, OrganizationPageVo page) {
        activity.callSuperShowOrganizationList(page);
    }

    private void callSuperRenderBreadcrumbs(ArrayList<OrganizationDto> breadcrumbs) {
        super.renderBreadcrumbs(breadcrumbs);
    }

    private void callSuperShowOrganizationList(OrganizationPageVo page) {
        super.showOrganizationList(page);
    }

    public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<DiscussionOrganizationActivity_.Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, DiscussionOrganizationActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result is delivered to that fragment. With an Activity context,
            // ActivityCompat adds the builder's last options. Any other context gets a plain
            // startActivity, and requestCode is not used.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }

        public DiscussionOrganizationActivity_.Builder discussionId(String discussionId) {
            // Stores the id under the key loadDiscussionId reads, so the started activity picks it
            // up in onCreate.
            super.extra("discussionId", discussionId);
            return this;
        }

        public Builder(Fragment fragment) {
            // The fragment's host activity becomes the context; keeping the fragment reference is
            // what lets startForResult return results to it.
            super(fragment.getActivity(), DiscussionOrganizationActivity_.class);
            this.fragment = fragment;
        }
    }
}
