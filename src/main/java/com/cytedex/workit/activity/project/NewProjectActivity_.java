/*
 * Subclass of NewProjectActivity that reads the project and project id from intent extras, binds
 * layout views into the superclass fields, attaches click listeners and routes activity results by
 * request code. onCreate loads the extras before the superclass runs. setContentView then inflates
 * the layout, and the notifier calls onViewChanged, which binds the views and calls initView last.
 * Callers start the screen through the nested NewProjectIntentBuilder, which stores extras under
 * the same keys that loadExtras reads.
 */
package com.cytedex.workit.activity.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewProjectActivity_ extends NewProjectActivity
		implements HasViews, OnViewChangedListener {
	/**
	 * These are extra keys: loadExtras reads the first two, and the request-2 result reads
	 * EXTRA_ITEM_VOS.
	 */
	public static final String EXTRA_PROJECT_VO = "projectVo";
	public static final String EXTRA_PROJECT_ID = "projectId";
	public static final String EXTRA_ITEM_VOS = "itemVos";
	/**
	 * This notifier collects this activity as a view listener during onCreate, so that
	 * setContentView can call onViewChanged on it.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	/**
	 * A field is only overwritten when its key is present, so a missing key keeps the earlier
	 * value, and a null bundle changes nothing.
	 */
	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_PROJECT_VO)) {
				project = (ProjectVo)extras_.getSerializable(EXTRA_PROJECT_VO);
			}
			if (extras_.containsKey(EXTRA_PROJECT_ID)) {
				projectId = (Long)extras_.getSerializable(EXTRA_PROJECT_ID);
			}
		}
	}

	@Override
	public <T extends View> T internalFindViewById(int viewId) {
		return findViewById(viewId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		// Request 1 goes to onApproversSelected and request 2 unpacks the returned task items;
		// other codes are ignored.
		switch(requestCode) {
			case 1:
				onApproversSelected(resultCode, data);
				break;
			case 2:
				// Falls back to an empty Bundle when there is no data or no extras, so newItems_
				// is then null instead of the lookup throwing.
				Bundle extras_ = ((data!= null)&&(data.getExtras() != null))?data.getExtras():new Bundle();
				java.util.ArrayList<com.cytedex.rest.domain.vo.ProjectItemVo> newItems_  = ((java.util.ArrayList<com.cytedex.rest.domain.vo.ProjectItemVo>) extras_ .getSerializable(EXTRA_ITEM_VOS));
				onTaskItemsReturned(resultCode, newItems_);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this instance's notifier so the registration below lands in it, and puts the
		// old notifier back once super.onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		// Runs before super.onCreate, so project and projectId are already set when the superclass
		// code executes.
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating the layout triggers notifyViewChanged, which binds the views and calls
		// initView.
		setContentView(R.layout.newproject);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView overload notifies the listeners, so view binding follows whatever
		// content is set.
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Reads the extras again, so a replacement intent updates project and projectId.
		loadExtras();
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadExtras();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	public static NewProjectIntentBuilder createIntent(Context context) {
		return new NewProjectIntentBuilder(context);
	}

	public static NewProjectIntentBuilder createIntent(Fragment fragment) {
		return new NewProjectIntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Views that are missing from the layout come back null, and each listener below is
		// attached only when its view exists.
		codeEdit = ((LthjEditText) finder.internalFindViewById(R.id.newproject_code));
		contentEdit = ((LthjEditText) finder.internalFindViewById(R.id.newproject_ed));
		startView = ((LthjTextView) finder.internalFindViewById(R.id.project_timeBigin));
		endView = ((LthjTextView) finder.internalFindViewById(R.id.project_timeEnd));
		approverList = ((SrcrollListView) finder.internalFindViewById(R.id.Approver_lv));
		taskList = ((SrcrollListView) finder.internalFindViewById(R.id.newproject_lv));
		submitButton = ((HuaWenZhongSongTextView) finder.internalFindViewById(R.id.newproject_submit));
		typeView = ((LthjTextView) finder.internalFindViewById(R.id.newproject_Spinner));
		View view_selectIcon = finder.internalFindViewById(R.id.newproject_select);
		View view_addTaskIcon = finder.internalFindViewById(R.id.newproject_addtask);
		View view_addIcon = finder.internalFindViewById(R.id.newproject_add);

		if (startView != null) {
			startView.setOnClickListener(new ProjectStartClickListener(this));
		}
		if (endView != null) {
			endView.setOnClickListener(new ProjectEndClickListener(this));
		}
		if (view_selectIcon != null) {
			view_selectIcon.setOnClickListener(new ApproverRemoveClickListener(this));
		}
		if (typeView != null) {
			typeView.setOnClickListener(new TypePickerClickListener(this));
		}
		if (view_addTaskIcon != null) {
			view_addTaskIcon.setOnClickListener(new AddTaskClickListener(this));
		}
		if (view_addIcon != null) {
			view_addIcon.setOnClickListener(new SelectApproverClickListener(this));
		}
		if (submitButton != null) {
			submitButton.setOnClickListener(new SubmitClickListener2(this));
		}
		if (taskList != null) {
			taskList.setOnItemClickListener(new TaskItemClickListener(this));
		}
		// Called last, after every field and listener is in place.
		initView();
	}

	public static class NewProjectIntentBuilder
			extends ActivityIntentBuilder<NewProjectIntentBuilder> {
		private Fragment fragment;

		public NewProjectIntentBuilder(Context context) {
			super(context, NewProjectActivity_.class);
		}

		/**
		 * Prefers the fragment so the result returns to it. Otherwise an Activity context starts
		 * for a result with the stored options, and any other context can only start plainly, so
		 * no result comes back.
		 */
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

		public NewProjectIntentBuilder(Fragment fragment) {
			// Uses the fragment's host activity as the context and keeps the fragment for
			// startForResult.
			super(fragment.getActivity(), NewProjectActivity_.class);
			this.fragment = fragment;
		}

		public NewProjectActivity_.NewProjectIntentBuilder withProjectVo(ProjectVo projectVo) {
			// Stored under the key that loadExtras reads back into project.
			super.extra(EXTRA_PROJECT_VO, projectVo);
			return this;
		}

		public NewProjectActivity_.NewProjectIntentBuilder withProjectId(Long projectId) {
			super.extra(EXTRA_PROJECT_ID, projectId);
			return this;
		}
	}
}
