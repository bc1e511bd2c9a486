/*
 * Subclass of AddProjectTaskActivity that does its setup work: it reads the project and item from
 * the intent extras, sets the layout, finds the task container and submit button, and then calls
 * initView. Results for request code 1 go to onWorkerSelected. addItem2 is moved onto a background
 * executor and onAddItemResult onto the UI thread, and each then reaches the superclass method
 * through the static bridge methods. The nested builder writes the same extra keys that loadExtras
 * reads.
 */
package com.cytedex.workit.activity.project;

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
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.workit.R;

public final class AddProjectTaskActivity_ extends AddProjectTaskActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final String EXTRA_PROJECT_VO = "projectVo";
    public static final String EXTRA_ITEM_VO = "itemVo";
    /**
     * Holds the listeners registered during onCreate and calls them after every setContentView, so
     * the view fields are filled again each time the content changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects; a wrong expected type fails at the
        // caller with a ClassCastException.
        return (T) findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; every other code reaches only the superclass.
        switch (requestCode) {
            case 1:
                onWorkerSelected(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The notifier is swapped first so that initOnCreate registers this
        // activity with viewHelper, and extras are loaded before super.onCreate runs. The previous
        // notifier is then restored, and setContentView comes last, which triggers onViewChanged
        // and initView with the extras already in place.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.addprojecttask);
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
     * Re-reads the extras so the fields follow a replacement intent; keys missing from the new
     * intent leave the old field values in place.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * A field is overwritten only when its key is present, so an absent key keeps the current
     * value, which is null on first creation.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PROJECT_VO)) {
                projectVo = (ProjectVo) extras_.getSerializable(EXTRA_PROJECT_VO);
            }
            if (extras_.containsKey(EXTRA_ITEM_VO)) {
                item = (ProjectItemVo) extras_.getSerializable(EXTRA_ITEM_VO);
            }
        }
    }

    private void initOnCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Views missing from the layout leave their fields null, and the submit listener is attached
     * only when the button exists; initView runs after every lookup.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        taskContainer = (LinearLayout) hasViews.internalFindViewById(R.id.addprojecttask_task);
        submitButton = (TextView) hasViews.internalFindViewById(R.id.addprojecttask_submit);
        if (submitButton != null) {
            submitButton.setOnClickListener(new SubmitClickListener(this));
        }
        initView();
    }

    public static AddProjectTaskBuilder builderFor(Context context) {
        return new AddProjectTaskBuilder(context);
    }

    public static AddProjectTaskBuilder builderFor(Fragment fragment) {
        return new AddProjectTaskBuilder(fragment);
    }

    /**
     * Callers on any thread get the superclass result handling on the UI thread, with an empty
     * task id and no delay.
     */
    @Override
    public void onAddItemResult(final BaseVo result) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new ShowResultRunnable(
                this, result), 0l);
    }

    /**
     * Runs the superclass addItem2 off the UI thread, with an empty task id and serial and no
     * delay.
     */
    @Override
    public void addItem2(final ProjectItemVo itemVo) {
        org.androidannotations.api.BackgroundExecutor.execute(new AddItemTask(
                this, "", 0l, "", itemVo));
    }

    // Let AddItemTask and ShowResultRunnable reach the superclass implementations.
    static void callSuperAddItem2(AddProjectTaskActivity_ activity, ProjectItemVo itemVo) {
        activity.superAddItem2(itemVo);
    }

    static void callSuperOnAddItemResult(AddProjectTaskActivity_ activity, BaseVo result) {
        activity.superOnAddItemResult(result);
    }

    /**
     * A super call can only be written inside this class, so these private wrappers carry it and
     * the static methods above expose it to the helper classes.
     */
    private void superAddItem2(ProjectItemVo itemVo) {
        super.addItem2(itemVo);
    }

    private void superOnAddItemResult(BaseVo result) {
        super.onAddItemResult(result);
    }

    /**
     * Builds the intent that opens this activity; setProjectVo and setItemVo store the values
     * under EXTRA_PROJECT_VO and EXTRA_ITEM_VO.
     */
    public static class AddProjectTaskBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddProjectTaskBuilder> {

        private Fragment fragment;

        public AddProjectTaskBuilder(Context context) {
            super(context, AddProjectTaskActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context, but keeps the fragment so that
         * startForResult delivers the result to the fragment.
         */
        public AddProjectTaskBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddProjectTaskActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Picks one of three paths. A fragment starts the activity itself. An Activity context
         * goes through ActivityCompat with any options already set. Any other context falls back
         * to a plain startActivity, where the request code is dropped and no result comes back.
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

        public AddProjectTaskBuilder setProjectVo(ProjectVo value) {
            super.extra(EXTRA_PROJECT_VO, value);
            return this;
        }

        public AddProjectTaskBuilder setItemVo(ProjectItemVo value) {
            super.extra(EXTRA_ITEM_VO, value);
            return this;
        }

    }
}
