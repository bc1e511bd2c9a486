/*
 * Opens the add-meeting screen and binds its larger form. intentFor returns a builder that stores
 * a type string and a MeetingDetailBean as extras. onCreate installs this activity's notifier and
 * loads those extras into the inherited type and meetingBean fields. It then runs the parent's
 * onCreate, restores the previous notifier and sets activity_addmeeting. That last step fires
 * onViewChanged, which fills the layout, text, image, edit, radio and list fields before calling
 * initViews. Every later setContentView call repeats the binding.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.MeetingDetailBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddMeetingActivity_
    extends AddMeetingActivity
    implements HasViews, OnViewChangedListener
{

    public final static String TYPE = "type";
    public final static String MEETING_BEAN = "meetingBean";
    /**
     * Current notifier only during onCreate. The setContentView overloads use it to trigger
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static AddMeetingIntentBuilder intentFor(Context context) {
        return new AddMeetingIntentBuilder(context);
    }

    public static AddMeetingIntentBuilder intentFor(Fragment supportFragment) {
        return new AddMeetingIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Between this call and the restore at the end of onCreate, registrations land on this
        // activity's notifier, including the one this activity makes for itself.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Loads type and meetingBean before super.onCreate, so the parent already has them while
        // it is created.
        registerViewChangeListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is back. The resulting notifyViewChanged binds the
        // views and calls initViews exactly once on this path.
        setContentView(R.layout.activity_addmeeting);
    }

    private void registerViewChangeListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * An absent bundle or key leaves the field as it was. Only keys that are present replace
     * values.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(TYPE)) {
                type = extras.getString(TYPE);
            }
            if (extras.containsKey(MEETING_BEAN)) {
                // Throws ClassCastException if the extra under meetingBean is some other
                // Serializable.
                meetingBean = ((MeetingDetailBean) extras.getSerializable(MEETING_BEAN));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Refreshes type and meetingBean from a replacement intent without binding the views
        // again.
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
        // Each overload notifies after the content is set, so onViewChanged runs, and initViews
        // runs again, after every call.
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
        // Fields do not always share their id's name, for example meetingType_LL becomes
        // meetingTypeLayout and MinutesName becomes minutesName. An id missing from the layout
        // leaves its field null.
        meetingTypeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.meetingType_LL));
        meetingStartTimeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.meetingStartTime_LL));
        meetingHostLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.meetingHost_LL));
        meetingMinutesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.meetingMinutes_LL));
        meetingEndTimeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.meetingEndTime_LL));
        meetingType = ((TextView) hasViews.internalFindViewById(R.id.meetingType));
        meetingStartTime = ((TextView) hasViews.internalFindViewById(R.id.meetingStartTime));
        hostName = ((TextView) hasViews.internalFindViewById(R.id.hostName));
        minutesName = ((TextView) hasViews.internalFindViewById(R.id.MinutesName));
        meetingEndTime = ((TextView) hasViews.internalFindViewById(R.id.meetingEndTime));
        hostImageText = ((ImageView) hasViews.internalFindViewById(R.id.hostImageText));
        minutesImageText = ((ImageView) hasViews.internalFindViewById(R.id.MinutesImageText));
        meetingTheme = ((EditText) hasViews.internalFindViewById(R.id.meetingTheme));
        meetingTopic = ((EditText) hasViews.internalFindViewById(R.id.meetingTopic));
        meetingLocation = ((EditText) hasViews.internalFindViewById(R.id.meetingLocation));
        attendRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.attendRecyclerView));
        copyRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.copyRecyclerView));
        fileRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fileRecyclerView));
        radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radioGroup));
        minutesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.Minutes_LL));
        subMeeting = ((TextView) hasViews.internalFindViewById(R.id.subMeeting));
        subMeetingShare = ((TextView) hasViews.internalFindViewById(R.id.subMeetingShare));
        meetingGroup = ((TextView) hasViews.internalFindViewById(R.id.meetingGroup));
        // Called only after all the fields above are assigned, so initViews can use any of them.
        initViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. If the id names a view of another type, the failure shows up as
        // ClassCastException at the caller's cast.
        return ((T) findViewById(id));
    }

    public static class AddMeetingIntentBuilder
        extends ActivityIntentBuilder<AddMeetingIntentBuilder>
    {

        private Fragment fragment;

        public AddMeetingIntentBuilder(Context context) {
            super(context, AddMeetingActivity_.class);
        }

        public AddMeetingIntentBuilder(Fragment fragment) {
            // The builder takes its context from the fragment's host activity, so the fragment
            // should be attached.
            super(fragment.getActivity(), AddMeetingActivity_.class);
            this.fragment = fragment;
        }


        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment path returns the result to the fragment. An Activity context passes the
            // builder's options through ActivityCompat. A non-activity context just starts the
            // screen, so requestCode is dropped.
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

        // Stores the "type" extra; replaces the builder's intent type setter
        @Override
        public AddMeetingIntentBuilder type(String type) {
            // Written under the same key as TYPE, so loadExtras fills the type field from it.
            return super.extra("type", type);
        }

        public AddMeetingIntentBuilder setMeetingBean(MeetingDetailBean meetingBean) {
            // The key equals MEETING_BEAN, which loadExtras reads back.
            return super.extra("meetingBean", meetingBean);
        }

    }

}
