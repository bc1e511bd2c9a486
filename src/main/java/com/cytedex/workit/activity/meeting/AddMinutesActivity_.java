/*
 * Opens the add-minutes screen for a meeting. The builder stores a MeetingDetailBean extra.
 * onCreate installs this activity's notifier, loads that extra into the inherited meetingBean
 * field and runs the parent's onCreate. It then restores the previous notifier and sets
 * activity_add_minutes. Setting the layout fires onViewChanged, which binds the result list, the
 * result text box and the cancel and submit buttons, then calls initViews.
 */
package com.cytedex.workit.activity.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class AddMinutesActivity_ extends AddMinutesActivity implements HasViews, OnViewChangedListener {

    public final static String MEETING_BEAN = "meetingBean";

    /**
     * Fired by each setContentView overload. It is the current notifier only while onCreate runs
     * the parent's creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static AddMinutesIntentBuilder intentFor(Context context) {
        return new AddMinutesIntentBuilder(context);
    }

    public static AddMinutesIntentBuilder intentFor(Fragment supportFragment) {
        return new AddMinutesIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made until the restore below, including this activity's own, attach to
        // this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads meetingBean before super.onCreate, so the parent can already use it.
        registerViewChangeListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is back. Its notify call binds the views and runs
        // initViews.
        setContentView(R.layout.activity_add_minutes);
    }

    private void registerViewChangeListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * meetingBean changes only when the key is present. No extras or no key keeps the earlier
     * value. A non-MeetingDetailBean value throws ClassCastException.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(MEETING_BEAN)) {
                meetingBean = ((MeetingDetailBean) extras.getSerializable(MEETING_BEAN));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Reloads meetingBean from the new intent, but the views are not rebound.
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
        // Notifying after every overload means onViewChanged and initViews run again each time
        // content is set.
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
        // Missing ids leave null fields. initViews is called only after all four are assigned.
        resultRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.resultRecycleView);
        meetingResult = (EditText) hasViews.internalFindViewById(R.id.meetingResult);
        cancel = (TextView) hasViews.internalFindViewById(R.id.cancel);
        submit = (TextView) hasViews.internalFindViewById(R.id.submit);
        initViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static class AddMinutesIntentBuilder extends ActivityIntentBuilder<AddMinutesIntentBuilder> {

        private Fragment fragment;

        public AddMinutesIntentBuilder(Context context) {
            super(context, AddMinutesActivity_.class);
        }

        public AddMinutesIntentBuilder(Fragment fragment) {
            // The builder's context comes from the fragment's activity, so the fragment should be
            // attached.
            super(fragment.getActivity(), AddMinutesActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the fragment when one was given. Otherwise it goes to the
            // Activity context through ActivityCompat with the builder's options. A plain context
            // gets no result and ignores requestCode.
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

        public AddMinutesIntentBuilder setMeetingBean(MeetingDetailBean meetingBean) {
            // The key matches MEETING_BEAN, which loadExtras reads.
            return super.extra("meetingBean", meetingBean);
        }

    }

}
