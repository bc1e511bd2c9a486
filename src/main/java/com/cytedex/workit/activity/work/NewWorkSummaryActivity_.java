/*
 * Generated subclass that wires NewWorkSummaryActivity to its layout and launch extras. In
 * onCreate it installs its own view-change notifier, registers itself and reads the taskVo extra
 * before the parent's onCreate runs, then restores the old notifier and sets the layout. Each
 * setContentView variant then fires onViewChanged, which binds the time views, worker layout and
 * buttons and finally calls initView. onActivityResult routes request code 1 to onWorkersSelected
 * and request code 2 to onEditResult, and callers start the screen through the nested builder,
 * optionally with a TaskVo.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.TaskVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewWorkSummaryActivity_
    extends NewWorkSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * loadExtras reads the taskVo literal and onActivityResult reads the isUpdate literal, so
     * changing these constants alone does not change the keys that are actually read.
     */
    public final static String TASK_VO_KEY = "taskVo";
    public final static String IS_UPDATE_KEY = "isUpdate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void loadExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // task is overwritten only when the key is present, so a missing extra or a null
            // bundle leaves its current value.
            if (extras_.containsKey("taskVo")) {
                task = ((TaskVo) extras_.getSerializable("taskVo"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1): {
                // data is passed on as is, null included.
                this.onWorkersSelected(resultCode, data);
                break;
            }
            case (2): {
                // isUpdate falls back to false when the result has no data or no extras, because
                // getBoolean on an empty Bundle returns false for the missing key.
                if (data!= null) {
                    Bundle extras_;
                    if (data.getExtras()!= null) {
                        extras_ = data.getExtras();
                    } else {
                        extras_ = new Bundle();
                    }
                    final Bundle bundle = extras_;
                    this.onEditResult(resultCode, bundle.getBoolean("isUpdate"));
                } else {
                    this.onEditResult(resultCode, false);
                }
                break;
            }
            default:
                return ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the swap makes registerOnViewChangedListener in injectFromBundle attach
        // to this activity's notifier, and the extras are loaded before the parent's onCreate; the
        // previous notifier is restored afterwards so later objects are not attached here.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so views are bound and initView runs only after
        // task has been read.
        setContentView(R.layout.newworksummary);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A new intent reloads the extras, replacing task only if that intent carries a taskVo.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewWorkSummaryActivity_.NewWorkSummaryIntentBuilder intentBuilder(Context context) {
        return new NewWorkSummaryActivity_.NewWorkSummaryIntentBuilder(context);
    }

    public static NewWorkSummaryActivity_.NewWorkSummaryIntentBuilder intentBuilder(Fragment supportFragment) {
        return new NewWorkSummaryActivity_.NewWorkSummaryIntentBuilder(supportFragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup may return null if the layout lacks the id; click listeners are attached only
        // to views that were found, but initView is called regardless.
        beginTimeView = ((LthjTextView) hasViews.internalFindViewById(R.id.worksummary_timeBigin));
        endTimeView = ((LthjTextView) hasViews.internalFindViewById(R.id.worksummary_timeEnd));
        workerLayout = ((TagCloudLayout) hasViews.internalFindViewById(R.id.worksummary_gridview));
        View view_addBtn = hasViews.internalFindViewById(R.id.worksummary_add);
        View view_nextBtn = hasViews.internalFindViewById(R.id.worksummary_next);
        if (beginTimeView!= null) {
            beginTimeView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    chooseBeginTime();
                }

            }
            );
        }
        if (endTimeView!= null) {
            endTimeView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    chooseEndTime();
                }

            }
            );
        }
        if (view_addBtn!= null) {
            view_addBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    chooseApprover();
                }

            }
            );
        }
        if (view_nextBtn!= null) {
            view_nextBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    submitSummary();
                }

            }
            );
        }
        initView();
    }

    /**
     * Builder returned by intentBuilder; withTaskVo stores the task under the same key that
     * loadExtras reads.
     */
    @SuppressWarnings("unchecked")
    public static class NewWorkSummaryIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<NewWorkSummaryActivity_.NewWorkSummaryIntentBuilder>
    {

        private Fragment fragment_;

        public NewWorkSummaryIntentBuilder(Context context) {
            super(context, NewWorkSummaryActivity_.class);
        }

        public NewWorkSummaryActivity_.NewWorkSummaryIntentBuilder withTaskVo(TaskVo taskVo) {
            super.extra("taskVo", taskVo);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-built starter delivers the result to that fragment. Otherwise an Activity
            // context receives it through ActivityCompat with any stored options, and a
            // non-Activity context starts the screen without a result, so requestCode is dropped.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public NewWorkSummaryIntentBuilder(Fragment fragment) {
            // The intent's context is the fragment's host activity, so the fragment must be
            // attached when this is called.
            super(fragment.getActivity(), NewWorkSummaryActivity_.class);
            fragment_ = fragment;
        }

    }

}
