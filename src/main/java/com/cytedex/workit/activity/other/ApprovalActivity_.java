/*
 * Subclass of ApprovalActivity that fills its fields from intent extras and its views from the
 * layout, and offers a builder to start it. In onCreate it installs its own notifier, registers
 * itself and reads the extras before the parent's onCreate, then restores the previous notifier
 * and sets the approval layout. Each setContentView overload then calls onViewChanged through that
 * notifier, which binds the edit field and submit view and calls initView. The builder writes the
 * same keys that loadExtras reads.
 */
package com.cytedex.workit.activity.other;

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
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApprovalActivity_ extends ApprovalActivity
	implements HasViews, OnViewChangedListener
{

	/**
	 * Holds this activity as its listener once onCreate registers it, so each notifyViewChanged
	 * here runs onViewChanged.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_ID = "id";
	public static final String EXTRA_TAG = "Tag";

	/**
	 * Only keys present in the bundle are copied, so absent keys leave fields unchanged. The type
	 * and id are read as Serializable and cast, so a builder call type(3) yields approvalType 3.
	 */
	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_TYPE)) {
				approvalType = (Integer) extras_.getSerializable(EXTRA_TYPE);
			}
			if (extras_.containsKey(EXTRA_ID)) {
				targetId = (Long) extras_.getSerializable(EXTRA_ID);
			}
			if (extras_.containsKey(EXTRA_TAG)) {
				sourceFragment = extras_.getString(EXTRA_TAG);
			}
		}
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// With this notifier swapped in, the registration made in injectExtras lands here instead
		// of in the notifier that was current; the old one is restored right after the parent's
		// onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.approval_activity);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the extras so an intent replaced on a running activity updates the type, id and
		// tag.
		loadExtras();
	}

	private void injectExtras(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadExtras();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	public static ApprovalIntentBuilder builder(Context context) {
		return new ApprovalIntentBuilder(context);
	}

	public static ApprovalIntentBuilder builder(Fragment fragment) {
		return new ApprovalIntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		contentEdit= ((LthjEditText) hasViews.internalFindViewById(R.id.approval_activity_ed));
		submitView= ((HuaWenZhongSongTextView) hasViews.internalFindViewById(R.id.approval_activity_submit));
		// The click listener is attached only when the submit view was found; initView runs after
		// both lookups.
		if (submitView!= null) {
			submitView.setOnClickListener(new ApprovalClickListener(this));
		}
		initView();
	}

	public static class ApprovalIntentBuilder
		extends ActivityIntentBuilder<ApprovalIntentBuilder>
	{

		private Fragment fragment;

		public ApprovalIntentBuilder(Context context) {
			super(context, ApprovalActivity_.class);
		}

		public ApprovalIntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), ApprovalActivity_.class);
			this.fragment= fragment;
		}

		/**
		 * When built from a fragment, the result returns to that fragment. From an Activity,
		 * lastOptions are passed as start options. From any other context there is no caller to
		 * receive a result, so the activity is started plainly and the request code is dropped.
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

		public ApprovalIntentBuilder type(Integer type) {
			super.extra(ApprovalActivity_.EXTRA_TYPE, type);
			return this;
		}

		public ApprovalIntentBuilder id(Long id) {
			super.extra(ApprovalActivity_.EXTRA_ID, id);
			return this;
		}

		public ApprovalIntentBuilder tag(String tag) {
			super.extra(ApprovalActivity_.EXTRA_TAG, tag);
			return this;
		}

	}

}
