/*
 * Subclass of ProjectActivity that binds the project list view and the add button, and posts
 * showNoMoreData onto the UI thread. onCreate registers this activity with its own notifier around
 * super.onCreate. setContentView then inflates the layout, and onViewChanged binds listView,
 * attaches ProjectAddClickListener and calls initView. ProjectIntentBuilder starts the screen and
 * carries no extras.
 */
package com.cytedex.workit.activity.project;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.workit.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProjectActivity_ extends ProjectActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	// Lets the posted runnable call the superclass implementation
	static void accessSuperShowNoMoreData(ProjectActivity_ activity) {
		activity.superShowNoMoreData();
	}

	@Override
	void showNoMoreData() {
		// The superclass logic does not run directly here; the task goes to UiThreadExecutor with
		// an empty id and zero delay.
		UiThreadExecutor.runTask("", new ProjectReloadRunnable(this), 0L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after super.onCreate, so only this activity's listener
		// registration is captured here.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflation notifies the notifier, which then calls onViewChanged.
		setContentView(R.layout.project);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int viewId) {
		return findViewById(viewId);
	}

	private void registerViewListener(Bundle savedInstanceState) {
		// Unlike NewProjectActivity_, nothing is read from extras here; only the view listener is
		// registered.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	public static ProjectIntentBuilder createIntent(Context context) {
		return new ProjectIntentBuilder(context);
	}

	public static ProjectIntentBuilder createIntent(Fragment fragment) {
		return new ProjectIntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Cast to the pull-to-refresh list type; the add button gets its listener only if the
		// layout contains it.
		listView = ((com.handmark.pulltorefresh.library.PullToRefreshListView) finder.internalFindViewById(R.id.project_listView));
		View view_addIcon = finder.internalFindViewById(R.id.project_add);
		if (view_addIcon != null) {
			view_addIcon.setOnClickListener(new ProjectAddClickListener(this));
		}
		initView();
	}

	public static class ProjectIntentBuilder
			extends ActivityIntentBuilder<ProjectIntentBuilder> {
		private Fragment fragment;

		public ProjectIntentBuilder(Context context) {
			super(context, ProjectActivity_.class);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public ProjectIntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), ProjectActivity_.class);
			this.fragment = fragment;
		}
	}

	/**
	 * Reached only through accessSuperShowNoMoreData from the posted runnable.
	 */
	private void superShowNoMoreData() {
		super.showNoMoreData();
	}
}
