/*
 * Activity subclass that supplies ProjectMemberActivity with its project extra and list view, and
 * defers hasPermissions to the UI thread. onCreate reads projectVo into project. setContentView
 * then triggers onViewChanged, which binds listView and calls setUpViews. hasPermissions posts a
 * ProjectMemberRefreshTask, which reaches the superclass body through callSuperHasPermissions and
 * superHasPermissions. The nested builder puts the projectVo extra into an intent and starts the
 * screen, delivering the result to a fragment or activity when it can.
 */
package com.cytedex.workit.activity.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.workit.R;

public final class ProjectMemberActivity_
    extends ProjectMemberActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Written by setProjectVo and read by loadExtras.
     */
    public static final String PROJECT_VO_EXTRA = "projectVo";

    // Lets the UI-thread task reach the superclass implementation.
    static void callSuperHasPermissions(ProjectMemberActivity_ activity) {
        activity.superHasPermissions();
    }

    public static ProjectMemberActivity_.ProjectMemberActivityBuilder newBuilder(Context context) {
        return new ProjectMemberActivity_.ProjectMemberActivityBuilder(context);
    }

    public static ProjectMemberActivity_.ProjectMemberActivityBuilder newBuilder(Fragment fragment) {
        return new ProjectMemberActivity_.ProjectMemberActivityBuilder(fragment);
    }

    @Override
    void hasPermissions() {
        // The superclass body is not run here. A ProjectMemberRefreshTask is handed to
        // UiThreadExecutor.runTask with an empty id and zero delay instead.
        ProjectMemberRefreshTask obj = new ProjectMemberRefreshTask(this);
        org.androidannotations.api.UiThreadExecutor.runTask("", obj, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewHelper around initialize and super.onCreate makes this activity register
        // with its own notifier; the previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Done last, so the extras are loaded before onViewChanged runs setUpViews.
        setContentView(R.layout.activity_projectmember);
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // project is set only when the key exists, and an absent key keeps the earlier value. A
        // value that isn't a ProjectVo throws ClassCastException on the cast.
        if ((extras_!= null) && extras_.containsKey(PROJECT_VO_EXTRA)) {
            project = ((ProjectVo) extras_.getSerializable(PROJECT_VO_EXTRA));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent reloads project, under the same presence rule as loadExtras.
        loadExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.internalFindViewById(R.id.mail_listview));
        // setUpViews runs only after listView is assigned; listView is null if the layout lacks
        // that id.
        setUpViews();
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    public static class ProjectMemberActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder< ProjectMemberActivity_.ProjectMemberActivityBuilder > {

        private Fragment fragment;

        public ProjectMemberActivityBuilder(Context context) {
            super(context, ProjectMemberActivity_.class);
        }

        public ProjectMemberActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProjectMemberActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself, and an Activity context uses ActivityCompat
            // with any stored options. Any other context starts the screen without a result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat
                        .startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public ProjectMemberActivity_.ProjectMemberActivityBuilder setProjectVo(ProjectVo projectVo) {
            super.extra(PROJECT_VO_EXTRA, projectVo);
            return this;
        }

    }

    /**
     * super.hasPermissions can only be called from inside this class, so this private wrapper sits
     * behind the static callSuperHasPermissions.
     */
    private void superHasPermissions() {
        super.hasPermissions();
    }

}
