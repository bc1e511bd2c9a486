/*
 * Prepares the meeting attendee list screen for its base class. The meeting id is read from the
 * Intent extras during onCreate, before super.onCreate, and again whenever setIntent replaces the
 * Intent. After the layout is set, the notifier installed during onCreate calls onViewChanged,
 * which finds the list view and runs initViews. A nested builder stores the meeting id under the
 * same key and starts the screen from a Context or a support Fragment.
 */
package com.cytedex.workit.activity.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeetingPersonListActivity_
        extends BaseMeetingPersonActivity
        implements HasViews, OnViewChangedListener {

    /**
     * The builder's meetingId() and readExtras share this key. Renaming one alone leaves meetingId
     * unset on this screen.
     */
    public static final String EXTRA_MEETING_ID = "meetingId";

    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectHelper is the current notifier only during super.onCreate. The previous one is
        // restored on the next line after it.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(injectHelper);
        // meetingId is filled from the Intent before super.onCreate, so the base onCreate can
        // already use it.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
        // Setting the layout triggers onViewChanged, so recyclerView is assigned before initViews
        // runs.
        setContentView(R.layout.activity_meeting_person);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement Intent updates meetingId only if it carries the key. Otherwise the earlier
        // id stays.
        super.setIntent(newIntent);
        readExtras();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectHelper.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    private void readExtras() {
        // getExtras gives null for an Intent with no extras, so that case is skipped.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_MEETING_ID)) {
                meetingId = extras_.getString(EXTRA_MEETING_ID);
            }
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This screen's list id is R.id.recycleView, and it must exist in activity_meeting_person.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycleView);
        initViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MeetingPersonListActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MeetingPersonListActivity_.class);
            this.fragment = fragment;
        }

        /**
         * The result goes to the held fragment, else to an Activity context with stored options.
         * Any other Context only starts the screen, and the requestCode is not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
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

        /**
         * Returns the builder for chaining, for example intent(fragment).meetingId(id) and then a
         * start call.
         */
        public IntentBuilder meetingId(String meetingId) {
            return super.extra(EXTRA_MEETING_ID, meetingId);
        }

    }

}
