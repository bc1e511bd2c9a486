/*
 * Adds view binding, intent-extra injection and UI-thread dispatch to DiscussionAdminActivity. The
 * discussionId extra is read into the base field when the activity registers during onCreate and
 * again whenever setIntent supplies a new Intent. After the discussionadmin layout is set,
 * onViewChanged binds the tag layout, exit button and name view, attaches click listeners, and
 * calls initView. showMessage always reaches the base implementation through the UI thread.
 * Builder puts the discussion id into the Intent under the key this class reads back.
 */
package com.cytedex.workit.activity.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

public final class DiscussionAdminActivity_ extends DiscussionAdminActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public static final String EXTRA_DISCUSSION_ID = "discussionId";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The id is read only when the extras exist and hold the key. Otherwise discussionId keeps its
     * earlier value; for example, a setIntent with no such extra leaves the previous id in place.
     */
    private void loadDiscussionId() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("discussionId")) {
            this.discussionId = extras_.getString("discussionId");
        }

    }

    @Override
    void showMessage(String message) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The base method runs on the UI thread with the message captured by the Runnable.
                DiscussionAdminActivity_.super.showMessage(message);
            }
        }, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        // registerViewListener also loads discussionId before super.onCreate, so the base onCreate
        // already sees the id from the starting Intent.
        this.registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        this.setContentView(R.layout.discussionadmin);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // getIntent now returns newIntent, so the id is re-read from it.
        this.loadDiscussionId();
    }

    @Override
    public <T extends View> T internalFindViewById(int lv) {
        return this.findViewById(lv);
    }

    private void registerViewListener(Bundle savedInstance) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.loadDiscussionId();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewBinder.notifyViewChanged(this);
    }

    public static DiscussionAdminActivity_.Builder builder(Context context) {
        return new DiscussionAdminActivity_.Builder(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.notifyViewChanged(this);
    }

    public static DiscussionAdminActivity_.Builder builder(Fragment fragment) {
        return new DiscussionAdminActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews t) {
        this.tagLayout = (TagCloudLayout)t.internalFindViewById(R.id.discussionadmin_taglayout);
        this.exitButton = (HuaWenZhongSongTextView)t.internalFindViewById(R.id.discussionadmin_exit);
        this.nameView = (LthjTextView)t.internalFindViewById(R.id.discussionadmin_name);
        View nameLayout = t.internalFindViewById(R.id.discussionadmin_name_layout);
        // Listeners are attached only when the view exists in the layout. The name row is kept as
        // a local because only its click handler is needed.
        if (this.exitButton != null) {
            this.exitButton.setOnClickListener(new DiscussionAdminClickListener(this));
        }

        if (nameLayout != null) {
            nameLayout.setOnClickListener(new DiscussionNameClickListener(this));
        }

        // initView is called last so it can rely on the bound fields and the attached listeners.
        this.initView();
    }

    // Entry point for the named runnable to reach the base class implementation.
    static void accessSuperShowMessage(DiscussionAdminActivity_ activity, String message) {
        activity.callSuperShowMessage(message);
    }

    private void callSuperShowMessage(String message) {
        super.showMessage(message);
    }

    public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<DiscussionAdminActivity_.Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, DiscussionAdminActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment start routes the result to the fragment. An Activity context goes through
            // ActivityCompat with the builder's options. Any other context just starts the
            // activity, and requestCode is dropped.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }

        public DiscussionAdminActivity_.Builder discussionId(String discussionId) {
            // This uses the same key that loadDiscussionId reads, matching EXTRA_DISCUSSION_ID.
            super.extra("discussionId", discussionId);
            return this;
        }

        public Builder(Fragment fragment) {
            super(fragment.getActivity(), DiscussionAdminActivity_.class);
            this.fragment = fragment;
        }
    }
}
