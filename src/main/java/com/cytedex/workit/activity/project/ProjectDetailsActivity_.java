/*
 * Activity subclass that feeds ProjectDetailsActivity its intent extras and views and routes its
 * activity results. onCreate loads extras into projectId, approvalTargetId, style and fromPage.
 * setContentView then triggers onViewChanged, which finds the views, attaches the edit and member
 * click listeners and only then calls initView. Results for request codes 1 and 2 go to
 * onProjectUpdated and onProjectDeleted with the isUpdate flag. The nested builder puts the same
 * extra keys into an intent and starts the screen, delivering the result to a fragment or activity
 * when it can.
 */
package com.cytedex.workit.activity.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.CustomPager;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.NoCacheSyncHorizontalScrollView;
import com.cytedex.workit.view.RoundProgressBar;
import com.cytedex.workit.view.SrcrollListView;

public final class ProjectDetailsActivity_
    extends ProjectDetailsActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Intent key for approvalTargetId; the project id itself travels under OID_EXTRA.
     */
    public static final String ID_EXTRA = "id";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    public static final String FROM_EXTRA = "from";
    public static final String STYLE_EXTRA = "style";
    /**
     * Read only from result intents in onActivityResult, never from the launching intent.
     */
    public static final String IS_UPDATE_EXTRA = "isUpdate";
    public static final String OID_EXTRA = "oId";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code gets only the superclass handling.
        switch (requestCode) {
            case  1:
                // A missing intent or extras bundle becomes an empty Bundle, so the flag reads
                // false instead of throwing. Case 2 reuses the variable declared here, since both
                // cases share the switch scope.
                Bundle extras = (data == null || data.getExtras() == null) ? new Bundle() : data.getExtras();
                onProjectUpdated(resultCode, extras.getBoolean(IS_UPDATE_EXTRA));
                break;
            case 2:
                extras = (data == null || data.getExtras() == null) ? new Bundle() : data.getExtras();
                onProjectDeleted(resultCode, extras.getBoolean(IS_UPDATE_EXTRA));
                break;
        }
    }

    public static ProjectDetailsActivity_.ProjectDetailsActivityBuilder newBuilder(Context context) {
        return new ProjectDetailsActivity_.ProjectDetailsActivityBuilder(context);
    }

    public static ProjectDetailsActivity_.ProjectDetailsActivityBuilder newBuilder(Fragment fragment) {
        return new ProjectDetailsActivity_.ProjectDetailsActivityBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The replace-then-restore around super.onCreate makes registerOnViewChangedListener in
        // initialize attach this activity to its own viewHelper. The previous notifier is then put
        // back.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Called last, so the extras are already in their fields by the time onViewChanged and
        // initView run.
        setContentView(R.layout.projectdetails);
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite fields, and absent keys leave earlier values. The
        // id extras are read as Serializable and cast to Long, so a value of another type throws
        // ClassCastException.
        if (extras_!= null) {
            if (extras_.containsKey(OID_EXTRA)) {
                projectId = ((Long) extras_.getSerializable(OID_EXTRA));
            }
            if (extras_.containsKey(ID_EXTRA)) {
                approvalTargetId = ((Long) extras_.getSerializable(ID_EXTRA));
            }
            if (extras_.containsKey(STYLE_EXTRA)) {
                style = extras_.getInt(STYLE_EXTRA);
            }
            if (extras_.containsKey(FROM_EXTRA)) {
                fromPage = extras_.getString(FROM_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloading after a new intent keeps the fields in step with it, except where a key is
        // missing and the old value stays.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        avatarImage = ((ImageView) hasViews.internalFindViewById(R.id.projectdetails_imageview));
        nameText = ((LthjTextView) hasViews.internalFindViewById(R.id.projectdetails_name));
        stateText = ((LthjTextView) hasViews.internalFindViewById(R.id.projectdetails_state));
        codeText = ((LthjTextView) hasViews.internalFindViewById(R.id.projectdetails_code));
        noteText = ((LthjTextView) hasViews.internalFindViewById(R.id.projectdetails_note));
        timeText = ((LthjTextView) hasViews.internalFindViewById(R.id.projectdetails_time));
        viewPager = ((CustomPager) hasViews.internalFindViewById(R.id.projectdetails_viewpager));
        itemListView = ((SrcrollListView) hasViews.internalFindViewById(R.id.projectdatails_lv));
        progressBar = ((RoundProgressBar) hasViews.internalFindViewById(R.id.projectdetails_progress));
        scrollView = ((NoCacheSyncHorizontalScrollView) hasViews.internalFindViewById(R.id.projectdetails_sc));
        approvalLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.projectdetails_layout));
        editImage = ((ImageView) hasViews.internalFindViewById(R.id.projectdetails_edit));
        recordList = ((SrcrollListView) hasViews.internalFindViewById(R.id.viewpager_item_lv));
        View memberLayout = hasViews.internalFindViewById(R.id.projectdetails_mumber);
        // Views missing from the layout come back null, and listeners are attached only to views
        // that were found. initView runs after every field is assigned.
        if (editImage != null) {
            editImage.setOnClickListener(new EditClickListener(this));
        }
        if (memberLayout != null) {
            memberLayout.setOnClickListener(new MembersClickListener(this));
        }
        initView();
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails only where the result is used.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies viewHelper, so views are rebound whichever form is
        // used.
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

    public static class ProjectDetailsActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder< ProjectDetailsActivity_.ProjectDetailsActivityBuilder > {

        private Fragment fragment;

        public ProjectDetailsActivityBuilder(Context context) {
            super(context, ProjectDetailsActivity_.class);
        }

        public ProjectDetailsActivityBuilder(Fragment fragment) {
            // getActivity() is used as the context, so the fragment must be attached when the
            // builder is made.
            super(fragment.getActivity(), ProjectDetailsActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself, and an Activity context gets it through
            // ActivityCompat with any stored options. Any other context just starts the screen, so
            // requestCode is dropped and no result comes back.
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

        /**
         * These setters write under the same keys loadExtras reads: setOId supplies projectId and
         * setId supplies approvalTargetId.
         */
        public ProjectDetailsActivity_.ProjectDetailsActivityBuilder setOId(Long oId) {
            super.extra(OID_EXTRA, oId);
            return this;
        }

        public ProjectDetailsActivity_.ProjectDetailsActivityBuilder setId(Long id) {
            super.extra(ID_EXTRA, id);
            return this;
        }

        public ProjectDetailsActivity_.ProjectDetailsActivityBuilder setStyle(int style) {
            super.extra(STYLE_EXTRA, style);
            return this;
        }

        public ProjectDetailsActivity_.ProjectDetailsActivityBuilder setFrom(String from) {
            super.extra(FROM_EXTRA, from);
            return this;
        }

    }

}
