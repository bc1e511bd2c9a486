/*
 * Prepares the meeting detail screen for its base class. It reads a meeting id string and a
 * serialized meeting row from the Intent extras, then, once the layout is set, looks up the detail
 * views into base-class fields and calls initViews. Extras are read during onCreate before
 * super.onCreate, and again whenever setIntent replaces the Intent. The nested builder stores both
 * extras under the same keys that readExtras reads.
 */
package com.cytedex.workit.activity.meeting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.MeetingListBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class MeetingDetailActivity_
        extends BaseMeetingDetailActivity2
        implements HasViews, OnViewChangedListener {

    /**
     * The builder's meetingId() and readExtras both use this key. Changing only one of them leaves
     * meetingId unset.
     */
    public static final String EXTRA_MEETING_ID = "meetingId";

    /**
     * The builder's listBean() and readExtras share this key in the same way.
     */
    public static final String EXTRA_LIST_BEAN = "ListBean";

    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped for injectHelper only while super.onCreate runs. It is
        // restored right after.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(injectHelper);
        // This reads the extras before super.onCreate, so meetingId and listBean are already set
        // when the base onCreate runs.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
        // This call triggers onViewChanged through the override below, which fills every view
        // field and then runs initViews.
        setContentView(R.layout.activity_meeting_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectHelper.notifyViewChanged(this);
    }

    /**
     * Replacing the Intent reads the extras again. readExtras only assigns a field when its key is
     * present, so a key missing from the new Intent keeps the old value.
     */
    @Override
    public void setIntent(Intent newIntent) {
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

    /**
     * Copies extras into the base-class fields. An Intent with no extras, or without a given key,
     * leaves the matching field unchanged.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_MEETING_ID)) {
                meetingId = extras_.getString(EXTRA_MEETING_ID);
            }
            if (extras_.containsKey(EXTRA_LIST_BEAN)) {
                // The value stored under this key must be the row class that listBean() puts
                // there, or the cast throws.
                listBean = (MeetingListBean.ListBean) extras_.getSerializable(EXTRA_LIST_BEAN);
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
        // Some field names and ids are spelled differently, for example meetingLocation reads
        // R.id.meetingLoaction and noJoin reads R.id.nojion. When renaming, follow the id in
        // activity_meeting_detail.
        joinRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.joinRecycleView);
        nestedScrollView = (NestedScrollView) hasViews.internalFindViewById(R.id.nestedScrollView);
        copyRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.copyRecycleView);
        resultRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.resultRecycleView);
        fileRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.fileRecycleView);
        meetingTitle = (TextView) hasViews.internalFindViewById(R.id.meetingTitle);
        meetingType = (TextView) hasViews.internalFindViewById(R.id.meetingType);
        meetingState = (TextView) hasViews.internalFindViewById(R.id.meetingState);
        meetingTopic = (TextView) hasViews.internalFindViewById(R.id.meetingTopic);
        meetingTime = (TextView) hasViews.internalFindViewById(R.id.meetingTime);
        meetingLocation = (TextView) hasViews.internalFindViewById(R.id.meetingLoaction);
        meetingHostName = (TextView) hasViews.internalFindViewById(R.id.meetingHostName);
        meetingMinName = (TextView) hasViews.internalFindViewById(R.id.meetingMinName);
        meetingEndTime = (TextView) hasViews.internalFindViewById(R.id.meetingendTime);
        total = (TextView) hasViews.internalFindViewById(R.id.total);
        join = (TextView) hasViews.internalFindViewById(R.id.join);
        noJoin = (TextView) hasViews.internalFindViewById(R.id.nojion);
        noSee = (TextView) hasViews.internalFindViewById(R.id.noSee);
        meetingResult = (TextView) hasViews.internalFindViewById(R.id.meetingResult);
        meetingResultChange = (TextView) hasViews.internalFindViewById(R.id.meetingResultChange);
        updateInfo = (TextView) hasViews.internalFindViewById(R.id.upDataInfo);
        addMeetingResult = (TextView) hasViews.internalFindViewById(R.id.addMeetingResult);
        meetingBg = (ImageView) hasViews.internalFindViewById(R.id.meetingBg);
        editLayout = (LinearLayout) hasViews.internalFindViewById(R.id.edit_ll);
        shareLL = (LinearLayout) hasViews.internalFindViewById(R.id.shareLL);
        cancelLL = (LinearLayout) hasViews.internalFindViewById(R.id.cancelLL);
        endLL = (LinearLayout) hasViews.internalFindViewById(R.id.endLL);
        editLL = (LinearLayout) hasViews.internalFindViewById(R.id.editLL);
        meetingCommentLL = (LinearLayout) hasViews.internalFindViewById(R.id.meetingComment_LL);
        linkAddress = (LinearLayout) hasViews.internalFindViewById(R.id.linkAddress);
        commentTitle = (TextView) hasViews.internalFindViewById(R.id.commentTitle);
        commentRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.commentRecycleView);
        joinAll = (ImageView) hasViews.internalFindViewById(R.id.joinAll);
        firstImg = (ImageView) hasViews.internalFindViewById(R.id.fistImg);
        secondImg = (ImageView) hasViews.internalFindViewById(R.id.secondImg);
        thirdImg = (ImageView) hasViews.internalFindViewById(R.id.thirdImg);
        fourImg = (ImageView) hasViews.internalFindViewById(R.id.fourImg);
        firstText = (TextView) hasViews.internalFindViewById(R.id.fistText);
        twoText = (TextView) hasViews.internalFindViewById(R.id.twoText);
        threeText = (TextView) hasViews.internalFindViewById(R.id.threeText);
        fourText = (TextView) hasViews.internalFindViewById(R.id.fourText);
        // initViews runs last, after every field above is assigned, because it depends on those
        // views.
        initViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MeetingDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MeetingDetailActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment gets the result itself. An Activity context starts for result with stored
         * options. Any other Context falls back to startActivity, and requestCode is not used.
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
         * Returns the builder so calls can chain, for example
         * intent(context).meetingId(id).listBean(bean) before starting.
         */
        public IntentBuilder meetingId(String meetingId) {
            return super.extra(EXTRA_MEETING_ID, meetingId);
        }

        public IntentBuilder listBean(MeetingListBean.ListBean listBean) {
            return super.extra(EXTRA_LIST_BEAN, listBean);
        }

    }

}
