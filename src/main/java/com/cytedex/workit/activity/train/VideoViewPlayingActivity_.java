/*
 * Reads a LiveSimple extra from the launching intent, binds the resolution selector and two click
 * targets once a content view is set, and offers a builder for starting the screen. onCreate makes
 * viewHelper the current notifier while bindViews registers this activity with it, so every later
 * setContentView call notifies viewHelper and reaches onViewChanged. The extra is read at creation
 * and again whenever setIntent replaces the intent.
 */
package com.cytedex.workit.activity.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.LiveSimple;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoViewPlayingActivity_
    extends VideoViewPlayingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; each setContentView override fires it.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static final String EXTRA_LIVE_SIMPLE = "liveSimple";

    /**
     * Leaves liveSimple unchanged when the intent has no extras or lacks the key, so a missing
     * extra does not clear an earlier value.
     */
    private void readLiveSimpleExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_LIVE_SIMPLE)) {
                liveSimple = ((LiveSimple) extras_.getSerializable(EXTRA_LIVE_SIMPLE));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is restored after
        // super.onCreate so the swap stays scoped to this call.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Must precede super.onCreate so the listener is registered and liveSimple read before the
        // superclass setup runs.
        bindViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extra so liveSimple follows the newly set intent.
        readLiveSimpleExtra();
    }

    private void bindViews(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readLiveSimpleExtra();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    public static VideoViewPlayingActivity_.VideoViewPlayingIntentBuilder with(Context context) {
        return new VideoViewPlayingActivity_.VideoViewPlayingIntentBuilder(context);
    }

    public static VideoViewPlayingActivity_.VideoViewPlayingIntentBuilder with(Fragment fragment) {
        return new VideoViewPlayingActivity_.VideoViewPlayingIntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null when the current layout has no resolution_selector view.
        resolutionSelector = ((LinearLayout) hasViews.internalFindViewById(R.id.resolution_selector));
        View view_holder = hasViews.internalFindViewById(R.id.view_holder);
        View controller_close = hasViews.internalFindViewById(R.id.controller_close);
        // Each listener is attached only if its view exists in the current layout.
        if (view_holder!= null) {
            view_holder.setOnClickListener(new ViewHolderClickListener(this));
        }
        if (controller_close!= null) {
            controller_close.setOnClickListener(new ControllerCloseClickListener(this));
        }
    }

    public static class VideoViewPlayingIntentBuilder
        extends ActivityIntentBuilder<VideoViewPlayingIntentBuilder>
    {

        private Fragment fragment;

        public VideoViewPlayingIntentBuilder(Context context) {
            super(context, VideoViewPlayingActivity_.class);
        }

        public VideoViewPlayingIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), VideoViewPlayingActivity_.class);
            this.fragment = fragment;
        }

        public VideoViewPlayingActivity_.VideoViewPlayingIntentBuilder liveSimple(LiveSimple liveSimple_) {
            // Stores under the same "liveSimple" key that readLiveSimpleExtra looks up.
            super.extra("liveSimple", liveSimple_);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-built intent starts from the fragment so the result returns to it; an
            // Activity context goes through ActivityCompat with any saved options; any other
            // context falls back to startActivity, which drops the request code and delivers no
            // result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
