/*
 * Subclass of ConversationActivity that injects the target id, name and type extras, binds the
 * title and discussion views, and provides an intent builder. onCreate installs its own notifier,
 * registers itself, reads the extras and runs the parent's onCreate. It then restores the old
 * notifier and sets the conversation layout, whose setContentView triggers onViewChanged. Two
 * parent methods are moved across threads: loadWorkerById is queued on the BackgroundExecutor
 * through a ConversationTask, and onWorkerLoaded is posted to the UI thread before the parent's
 * version runs.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationActivity_ extends ConversationActivity
	implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public static final String EXTRA_TARGET_ID = "mTargetId";
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_TYPE = "type";

	/**
	 * All three extras are read as strings; keys absent from the bundle leave the matching fields
	 * unchanged.
	 */
	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_TARGET_ID)) {
				targetId = extras_.getString(EXTRA_TARGET_ID);
			}
			if (extras_.containsKey(EXTRA_NAME)) {
				conversationName = extras_.getString(EXTRA_NAME);
			}
			if (extras_.containsKey(EXTRA_TYPE)) {
				conversationType = extras_.getString(EXTRA_TYPE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this activity's notifier makes the registration in injectExtras land here;
		// the previous notifier is restored after the parent's onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The setContentView override notifies this activity's notifier, which runs onViewChanged
		// to find the title and discussion views and then initView.
		setContentView(R.layout.conversation);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Keeps the target id, name and type in step with an intent replaced on a running
		// activity.
		loadExtras();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	private void injectExtras(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadExtras();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	public static ConversationIntentBuilder builder(Context context) {
		return new ConversationIntentBuilder(context);
	}

	public static ConversationIntentBuilder builder(Fragment fragment) {
		return new ConversationIntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		titleView= ((HuaWenZhongSongTextView) hasViews.internalFindViewById(R.id.title_tv));
		discussionIcon= ((ImageView) hasViews.internalFindViewById(R.id.conversation_discussion));
		// The discussion click listener is attached only if the icon exists in the layout;
		// initView runs after both lookups.
		if (discussionIcon!= null) {
			discussionIcon.setOnClickListener(new ConversationClickListener(this));
		}
		initView();
	}

	@Override
	void onWorkerLoaded(final WorkLoginVo workerLoginVo) {
		// Runs the parent's handler on the main thread with an empty id and zero delay, so a
		// result produced on a background thread can update views.
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {
				ConversationActivity_.super.onWorkerLoaded(workerLoginVo);
			}

		}
		, 0L);
	}

	@Override
	void loadWorkerById(final String id) {
		// Hands the id to a ConversationTask on the BackgroundExecutor and returns without waiting
		// for the lookup.
		BackgroundExecutor.execute(new ConversationTask(this, "", 0L, "", id));
	}

	// Run by ConversationTask on the background thread: the lookup itself.
	void loadWorkerByIdInBackground(final String id) {
		super.loadWorkerById(id);
	}

	public static class ConversationIntentBuilder
		extends ActivityIntentBuilder<ConversationIntentBuilder>
	{

		private Fragment fragment;

		public ConversationIntentBuilder(Context context) {
			super(context, ConversationActivity_.class);
		}

		public ConversationIntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), ConversationActivity_.class);
			this.fragment= fragment;
		}

		/**
		 * Result goes to the fragment when built from one, otherwise to the calling Activity with
		 * lastOptions; from a non-Activity context the activity starts without a result.
		 */
		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragment!= null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					Activity origin = ((Activity) context);
					ActivityCompat.startActivityForResult(origin, intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public ConversationIntentBuilder targetId(String targetId) {
			super.extra(ConversationActivity_.EXTRA_TARGET_ID, targetId);
			return this;
		}

		public ConversationIntentBuilder name(String name) {
			super.extra(ConversationActivity_.EXTRA_NAME, name);
			return this;
		}

		/**
		 * Overrides the base builder's type(String), so the value goes into the "type" extra read
		 * into conversationType instead of being applied to the intent itself.
		 */
		@Override
		public ConversationIntentBuilder type(String type) {
			super.extra(ConversationActivity_.EXTRA_TYPE, type);
			return this;
		}

	}

}
