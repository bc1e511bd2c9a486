/*
 * Screen that shows one project fetched by id: its sponsor, note, code and time range, a pager of
 * project items with a synced horizontal strip, the selected item's records and the approval
 * records. initView sets up the adapters and starts loadProject, and showProject takes the loaded
 * ProjectVo. showProject fills the views and uses the state, the end time and the current user to
 * decide whether to show the progress ring, the edit button and the approve/reject buttons.
 * Editing and approval then run through hasPermissions and onClick, and the two onActivityResult
 * handlers either reload or close the screen.
 */
package com.cytedex.workit.activity.project;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.adapter.ApproverRecordAdapter2;
import com.cytedex.workit.adapter.ProjectRecordAdapter;
import com.cytedex.workit.fragment.TaskItemFragment2;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.CustomPager;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.NoCacheSyncHorizontalScrollView;
import com.cytedex.workit.view.NoCacheViewPager;
import com.cytedex.workit.view.RoundProgressBar;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.projectdetails)
public class ProjectDetailsActivity extends BaseActivity implements View.OnClickListener, NoCacheViewPager.OnPageChangeListener {
	/**
	 * These fields are filled from intent extras; fromPage and style together decide whether
	 * approval buttons can appear.
	 */
	@Extra
	String fromPage;
	@Extra
	Long approvalTargetId, projectId;
	@Extra
	int style;
	@ViewById(R.id.projectdetails_imageview)
	ImageView avatarImage;
	@ViewById(R.id.projectdetails_name)
	LthjTextView nameText;
	@ViewById(R.id.projectdetails_state)
	LthjTextView stateText;
	@ViewById(R.id.projectdetails_code)
	LthjTextView codeText;
	@ViewById(R.id.projectdetails_note)
	LthjTextView noteText;
	@ViewById(R.id.projectdetails_time)
	LthjTextView timeText;
	@ViewById(R.id.projectdetails_viewpager)
	CustomPager viewPager;
	@ViewById(R.id.projectdatails_lv)
	SrcrollListView itemListView;
	@ViewById(R.id.viewpager_item_lv)
	SrcrollListView recordList;
	@ViewById(R.id.projectdetails_progress)
	RoundProgressBar progressBar;
	@ViewById(R.id.projectdetails_sc)
	NoCacheSyncHorizontalScrollView scrollView;
	@ViewById(R.id.projectdetails_layout)
	RelativeLayout approvalLayout;
	@ViewById(R.id.projectdetails_edit)
	ImageView editImage;
	/**
	 * Set by showProject; the pager, the record list and the edit actions read it.
	 */
	ProjectVo project;
	ProjectRecordAdapter recordAdapter;
	ArrayList<ProjectItemVo> projectItems;
	ApproverRecordAdapter2 approverAdapter;
	/**
	 * Project state copied in showProject; hasPermissions, the progress ring and the edit button
	 * all branch on its value.
	 */
	int state;
	/**
	 * One third of the display width, set in initView.
	 */
	public int itemWidth;
	Integer defaultPage = 1;
	int initialPage = 1;
	/**
	 * Holds the project's worker id, which is compared with currentUserId from AppConfig so that,
	 * for state -1, only the sponsor sees the edit button.
	 */
	Long sponsorId;
	long currentUserId;

	/**
	 * Shows loading and posts the id to the findbyid endpoint; projectId is unboxed, so it must be
	 * non-null.
	 */
	private void loadProject(Long projectId) {
		showLoading();
		RequestParams params = new RequestParams();
		params.putLong("id", projectId.longValue());
		HttpUtils.getInstance().postWithParams(this, "rest/project/findbyid.htm", params, new ProjectCallback(this));
	}

	void showProject(ProjectVo info) {
		// A null result is ignored, and a non-zero error code shows a toast and closes the screen.
		if (info != null) {
			if (info.getErrorCode() == 0) {
				project = info;
				projectItems = (ArrayList<ProjectItemVo>) info.getItems();
				sponsorId = info.getWorker().getId();
				nameText.setText(info.getWorker().getName());
				noteText.setText(info.getNote());
				codeText.setText(info.getCode());
				Long startTime = info.getStartDate();
				final Long endTime = info.getEndDate();
				String start = TimeUtil.formatDateTimeCnMinute(startTime);
				String end = TimeUtil.formatDateTimeCnMinute(endTime);
				timeText.setText(start + "-" + end);
				String url = UiHelper.getInstance().toFullUrl(info.getWorker().getAvatar());
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, avatarImage, AppConfig.imageOptions);
				state = info.getState();
				// A new adapter is built on each load, so a reload rebuilds the pages from the new
				// item list.
				ProjectItemPagerAdapter adapter = new ProjectItemPagerAdapter(getSupportFragmentManager());
				viewPager.setAdapter(adapter);
				scrollView.init(viewPager, projectItems, ProjectDetailsActivity.this);
				viewPager.setOnPageChangeListener(ProjectDetailsActivity.this);
				// The list starts with the first item's records, matching pager page 0. It is
				// skipped when there are no items.
				if (!info.getItems().isEmpty())
					recordAdapter.updateRecords((ArrayList) info.getItems().get(0).getRecords(), recordList);
				// State 2 shows the progress ring, coloured from the start and end times and set
				// to the project's percentage. Any other state hides the ring and shows the state
				// as text.
				if (state == 2) {
					UiHelper.getInstance().updateProgressColors(ProjectDetailsActivity.this, startTime,
							endTime, progressBar);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(info.getPercentage());
				} else {
					progressBar.setVisibility(View.GONE);
					UiHelper.getInstance().setApprovalStatusText(info.getState(), stateText);
				}
				// The edit button only appears when compareDateTimes returns 1 for the end time
				// against now. Within that case, state -1 shows it only to the sponsor, while
				// states 0 and 2 hide the approval area and show it with a different icon.
				int cp = TimeUtil.compareDateTimes(end, TimeUtil.nowDateTime());
				if (cp == 1) {
					if (state == -1) {
						if (sponsorId == currentUserId)
							editImage.setVisibility(View.VISIBLE);
					} else if (state == 0 || state == 2) {
						approvalLayout.setVisibility(View.GONE);
						editImage.setVisibility(View.VISIBLE);
						editImage.setImageResource(R.drawable.newadd_icoon);
					}
				}
				ArrayList<ApproverRecordVo> records = (ArrayList<ApproverRecordVo>) info.getRecords();
				if (records != null) {
					approverAdapter.setRecords(records);
					// Approval buttons are offered only for states 0 and 1, and only when the
					// screen was opened from TaskFragment with style 1.
					if ((state == 1 || state == 0) && "TaskFragment".equals(fromPage) && style == 1)
						showApprovalView(records);
				}
			} else {
				UiHelper.getInstance().showToast(this, "数据异常", false);
				finish();
			}
		}
	}

	@Click(R.id.projectdetails_edit)
	void hasPermissions() {
		// Request code 1 comes back to onProjectUpdated and code 2 to onProjectDeleted; any other
		// state does nothing.
		if (state == -1) {
			NewProjectActivity_.createIntent(this).withProjectVo(project).withProjectId(projectId).startForResult(1);
		} else if (state == 0 || state == 2) {
			AddProjectTaskActivity_.builderFor(this).setProjectVo(project)
					.startForResult(2);
		}
	}

	public int computeItemWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int width = display.getWidth();
		// For example, a display 1080 pixels wide gives an itemWidth of 360.
		return width / 3;
	}

	@Click(R.id.projectdetails_layout2)
	void onMembersClick() {
		ProjectMemberActivity_.newBuilder(this).setProjectVo(project).start();
	}

	@AfterViews
	void initView() {
		UiHelper.getInstance().setTitle(this, "项目详情", false);
		itemWidth = computeItemWidth();
		currentUserId = AppConfig.getUserId();
		approverAdapter = new ApproverRecordAdapter2(this);
		itemListView.setAdapter(approverAdapter);
		// The pager listener is set here and set again in showProject after its adapter is
		// attached.
		viewPager.setOnPageChangeListener(this);
		loadProject(projectId);
		recordAdapter = new ProjectRecordAdapter(this);
		recordList.setAdapter(recordAdapter);
	}

	// Shows the approve/reject buttons when the current user still has a pending approval
	public void showApprovalView(ArrayList<ApproverRecordVo> infos) {
		// The layout starts hidden, and only the first matching record adds the inflated approval
		// view, because the loop breaks after it.
		approvalLayout.setVisibility(View.GONE);
		for (int i = 0; i < infos.size(); i++) {
			long uid = infos.get(i).getWorker().getId();
			// This local state belongs to the record and shadows the project state field.
			int state = infos.get(i).getState();
			if (uid == currentUserId && state == -1) {
				View approvalView = getLayoutInflater().inflate(R.layout.approval, null);
				approvalLayout.setVisibility(View.VISIBLE);
				approvalLayout.addView(approvalView);
				approvalView.findViewById(R.id.approval_ok).setOnClickListener(this);
				approvalView.findViewById(R.id.approval_no).setOnClickListener(this);
				break;
			}
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public void onPageSelected(int i) {
		scrollView.selectItem(i);
		// Keeps the record list in step with the pager: page i shows the records of item i.
		recordAdapter.updateRecords((ArrayList) project.getItems().get(i).getRecords(), recordList);
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	public class ProjectItemPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
		public ProjectItemPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// One page per project item; showProject sets projectItems before it creates this
			// adapter.
			return projectItems.size();
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = TaskItemFragment2.newInstance(Integer.valueOf(i));
			final ProjectItemVo info = projectItems.get(i);
			// Each item is stamped with the project id before it is handed to its fragment.
			info.setProjectid(project.getId());
			Bundle args = new Bundle();
			args.putSerializable("ProjectItemVo", info);
			args.putLong("Sponsor", sponsorId);
			// style is passed as a long, and sponsorId is unboxed above, so it must be non-null.
			args.putLong("style", style);
			args.putInt("prjectState", state);
			fragment.setArguments(args);
			return fragment;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.approval_ok:
				// Approve sends type 1 and reject sends type 0, both for approvalTargetId; request
				// code 2 returns to onProjectDeleted.
				ApprovalActivity_.builder(this).id(approvalTargetId).type(Integer.valueOf(1)).startForResult(2);
				break;
			case R.id.approval_no:
				ApprovalActivity_.builder(this).id(approvalTargetId).type(Integer.valueOf(0)).startForResult(2);
				break;
			default:
				break;
		}
	}

	@OnActivityResult(1)
	void onProjectUpdated(final int opt, @OnActivityResult.Extra("isUpdate") boolean update) {
		// Reloads only when the result carries isUpdate true and the result code equals
		// AppConfig.MAX_LEVEL.
		if (update && opt == AppConfig.MAX_LEVEL) {
			loadProject(projectId);
		}
	}

	@OnActivityResult(2)
	void onProjectDeleted(final int opt, @OnActivityResult.Extra("isUpdate") boolean update) {
		// Request 2 is shared by the add-task and approval screens, so a matching result from
		// either one closes this screen.
		if (update && opt == AppConfig.MAX_LEVEL) {
			approvalLayout.setVisibility(View.GONE);
			viewPager.removeAllViews();
			finish();
		}
	}
}
