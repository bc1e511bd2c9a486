/*
 * Connects the group meeting screen's layout to its base class. While the base onCreate runs, this
 * activity's own notifier is installed as the current one, so the listener registered in that
 * window lands on it. Each setContentView overload then asks that notifier to call onViewChanged,
 * which finds the recycler view and runs initViews. A nested builder makes the Intent and starts
 * this screen from a Context or a support Fragment.
 */
package com.cytedex.workit.activity.meeting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupMeetingActivity_ extends BaseGroupActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate. Every setContentView overload below notifies
     * it, which is how onViewChanged gets called.
     */
    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. It is put back right after
        // super.onCreate, so only registrations made inside this window reach injectHelper.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(injectHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
        // The layout is set only after the previous notifier is restored. The override below then
        // fires onViewChanged, so recyclerView is assigned before initViews uses it.
        setContentView(R.layout.activity_group_meeting);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectHelper.notifyViewChanged(this);
    }

    /**
     * The bundle is not read here because this screen takes no extras.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static GroupMeetingActivity_.IntentBuilder intent(Context context) {
        return new GroupMeetingActivity_.IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectHelper.notifyViewChanged(this);
    }

    public static GroupMeetingActivity_.IntentBuilder intent(Fragment supportFragment) {
        return new GroupMeetingActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This runs on every setContentView call. Setting a layout a second time finds the view
        // again and repeats initViews.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycleview);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectHelper.notifyViewChanged(this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, GroupMeetingActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), GroupMeetingActivity_.class);
            // Keeping the fragment makes startForResult call the fragment's own
            // startActivityForResult, so the result comes back to that fragment.
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses how to start the screen. A held fragment receives the result. An Activity
            // context starts for result with any stored options. Any other Context cannot receive
            // a result, so it uses a plain startActivity and the requestCode is not used.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), this.intent, requestCode,
                            lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
