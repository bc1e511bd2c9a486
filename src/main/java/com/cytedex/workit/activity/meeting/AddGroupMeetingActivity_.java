/*
 * Opens the add-group screen and loads its form views. The static intentFor methods return a
 * builder that stores a title and a worker list as intent extras. onCreate reads those extras into
 * the inherited titleName and workers fields before the parent's onCreate runs. Setting the layout
 * fires the notifier, which calls onViewChanged to look up the views and then initViews. The
 * builder's startForResult picks a fragment, activity or plain-context launch, so a result goes
 * back to whoever asked for it.
 */
package com.cytedex.workit.activity.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.GroupListBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGroupMeetingActivity_ extends AddGroupMeetingActivity implements HasViews, OnViewChangedListener {

    public static final String TITLE_NAME = "titleName";

    public static final String WORKERS = "workers";

    /**
     * Notifier owned by this activity. onCreate installs it while the parent is created, and every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static AddGroupMeetingIntentBuilder intentFor(Context context) {
        return new AddGroupMeetingIntentBuilder(context);
    }

    public static AddGroupMeetingIntentBuilder intentFor(Fragment supportFragment) {
        return new AddGroupMeetingIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered between this call and the restore below go to this activity's
        // notifier. Putting the previous notifier back stops this one from collecting
        // registrations made later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are loaded before super.onCreate, so the parent already sees titleName and
        // workers during its own onCreate.
        registerViewChangeListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires notifyViewChanged, so views are bound and initViews runs
        // after the rest of onCreate has finished.
        setContentView(R.layout.activity_add_group);
    }

    private void registerViewChangeListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * A field is overwritten only when its key is present. Missing extras or a missing key leave
     * the earlier value. The workers cast throws ClassCastException if the extra holds another
     * Serializable type.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(TITLE_NAME)) {
                titleName = extras.getString(TITLE_NAME);
            }
            if (extras.containsKey(WORKERS)) {
                workers = ((GroupListBean.WorkerListBean) extras.getSerializable(WORKERS));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reading the extras keeps titleName and workers in line with the new intent. The views
        // are not bound again here.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is not in the current layout, its field stays null. initViews runs only after
        // all five fields are assigned.
        groupName = ((EditText) hasViews.internalFindViewById(R.id.groupName));
        personNumber = ((TextView) hasViews.internalFindViewById(R.id.personNumber));
        personRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.personRecyclerView));
        addPerson = ((ImageView) hasViews.internalFindViewById(R.id.addPerson));
        saveGroup = ((TextView) hasViews.internalFindViewById(R.id.saveGroup));
        initViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static class AddGroupMeetingIntentBuilder extends ActivityIntentBuilder<AddGroupMeetingIntentBuilder> {

        private Fragment fragment;

        public AddGroupMeetingIntentBuilder(Context context) {
            super(context, AddGroupMeetingActivity_.class);
        }

        public AddGroupMeetingIntentBuilder(Fragment fragment) {
            // The builder's context is the fragment's host activity, so the fragment should be
            // attached when the builder is made.
            super(fragment.getActivity(), AddGroupMeetingActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment launch sends the result to the fragment. An Activity context uses
            // ActivityCompat with any options set on the builder. Any other context starts the
            // screen without a result and ignores requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public AddGroupMeetingIntentBuilder setTitleName(String titleName) {
            // The key matches TITLE_NAME, so loadExtras reads this value back.
            return super.extra("titleName", titleName);
        }

        public AddGroupMeetingIntentBuilder setWorkers(GroupListBean.WorkerListBean workers) {
            return super.extra("workers", workers);
        }

    }

}
