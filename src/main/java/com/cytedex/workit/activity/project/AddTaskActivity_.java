/*
 * Subclass of AddTaskActivity that does its setup work: it reads the task list, the period dates
 * and the project type from the intent extras, sets the addtask layout, and finds the scroll view
 * and view pager. It also attaches the add, delete and save listeners and then calls initView.
 * Results for request code 1 go to onWorkerSelected. The nested builder writes the extras under
 * the same keys that loadExtras reads, so for example setPeriodBegin stores under "pb", which ends
 * up in startDateText.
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
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.SyncHorizontalScrollView;

import java.io.Serializable;
import java.util.ArrayList;

public final class AddTaskActivity_ extends AddTaskActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final String EXTRA_ITEM_VOS = "itemVos";
    public static final String EXTRA_PB = "pb";
    public static final String EXTRA_PE = "pe";
    public static final String EXTRA_PROJECT_TYPE = "projectType";
    /**
     * Collects the listeners registered while onCreate runs and notifies them after each
     * setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; the type comes from the caller's assignment, and a mismatch fails
        // where the value is used.
        return (T) findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the only one routed onward; results with other codes go only to
        // super.onActivityResult.
        switch (requestCode) {
            case 1:
                onWorkerSelected(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes initOnCreate's registration land in viewHelper, and extras are
        // read before super.onCreate. The old notifier is restored afterwards, and the final
        // setContentView fires onViewChanged, so initView sees both the views and the extras.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.addtask);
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
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewHelper.notifyViewChanged(this);
    }

    /**
     * Keeps the fields in step with an intent set later; values for keys absent from the new
     * intent are kept, not cleared.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Each field changes only when its key exists. The task list comes back as an ArrayList
     * through an unchecked cast, and the "pb" and "pe" strings fill the start and end date text.
     */
    private void loadExtras() {
        Bundle _extras = getIntent().getExtras();
        if (_extras != null) {
            if (_extras.containsKey(EXTRA_ITEM_VOS)) {
                taskItems = (ArrayList<ProjectItemVo>) _extras.getSerializable(EXTRA_ITEM_VOS);
            }
            if (_extras.containsKey(EXTRA_PB)) {
                startDateText = _extras.getString(EXTRA_PB);
            }
            if (_extras.containsKey(EXTRA_PE)) {
                endDateText = _extras.getString(EXTRA_PE);
            }
            if (_extras.containsKey(EXTRA_PROJECT_TYPE)) {
                projectType = (ProjectType) _extras.getSerializable(EXTRA_PROJECT_TYPE);
            }
        }
    }

    private void initOnCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Lookups that find nothing leave null fields and skip the matching listener; initView always
     * runs last.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        syncScrollView = (SyncHorizontalScrollView) hasViews.internalFindViewById(R.id.addtask_sc);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.addtask_viewPager);
        View addView = hasViews.internalFindViewById( R.id.addtask_add);
        View delView = hasViews.internalFindViewById( R.id.addtask_del);
        View savaView = hasViews.internalFindViewById( R.id.addtask_submit);
        if (addView != null) {
            addView.setOnClickListener(new AddSubTaskListener(this));
        }
        if (delView != null) {
            delView.setOnClickListener(new DeleteTaskListener(this));
        }
        if (savaView != null) {
            savaView.setOnClickListener(new SaveTasksListener(this));
        }
        initView();
    }

    public static AddTaskBuilder builderFor(Context context) {
        return new AddTaskBuilder(context);
    }

    /**
     * The fragment form gets the result back in the fragment rather than in its host activity.
     */
    public static AddTaskBuilder builderFor(Fragment fragment) {
        return new AddTaskBuilder(fragment);
    }

    public static class AddTaskBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddTaskBuilder> {

        private Fragment fragment;

        public AddTaskBuilder(Context context) {
            super(context, AddTaskActivity_.class);
        }

        public AddTaskBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddTaskActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment launches through itself, an Activity context through ActivityCompat with any
         * options already set, and any other context through a plain startActivity that ignores
         * the request code and returns no result.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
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

        public AddTaskBuilder setItemVos(ArrayList<ProjectItemVo> value) {
            // The cast selects the Serializable form of extra; an ArrayList is Serializable, so
            // the list travels whole and loadExtras casts it back.
            super.extra(EXTRA_ITEM_VOS, (Serializable) value);
            return this;
        }

        /**
         * The period begin and end go under the short keys "pb" and "pe", which loadExtras reads
         * into startDateText and endDateText.
         */
        public AddTaskBuilder setPeriodBegin(String value) {
            super.extra(EXTRA_PB, value);
            return this;
        }

        public AddTaskBuilder setPeriodEnd(String value) {
            super.extra(EXTRA_PE, value);
            return this;
        }

        public AddTaskBuilder setProjectType(ProjectType value) {
            super.extra(EXTRA_PROJECT_TYPE, value);
            return this;
        }

    }
}
