/*
 * Shows one project task as a pager page: its note, percentage, worker avatar, date range, type
 * and weight, a state label and action buttons. onViewCreated reads the task, sponsor id and
 * project state from the arguments, takes the current user from AppConfig, finds the views and
 * calls bindItem. bindItem joins the task state, catalog and project state into a text code.
 * updateState maps that code to a label and, for some codes, to a method that adds buttons to
 * actionLayout. Each of those methods adds buttons only for the worker, the sponsor or the
 * creator, as it requires. Every button opens ApprovalActivity_ or AddProjectTaskActivity_ for
 * this item.
 */
package com.cytedex.workit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.activity.project.AddProjectTaskActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * [显示单个问题的不同状态下viewpagerItem的布局]
 */
public class TaskItemFragment2 extends Fragment implements OnClickListener {

	private LthjTextView contentView;// item内容
	private LthjTextView timeView;// item时间
	private LthjTextView percentageView;// item百分比
	private ImageView avatarView;// 头像
	private DisplayImageOptions imageOptions;
	private RelativeLayout actionLayout;// 立即行动
	/**
	 * Read from the arguments under ProjectItemVo; the click handlers read its id when a button is
	 * pressed.
	 */
	ProjectItemVo projectItem;
	/**
	 * getLong gives 0 when Sponsor is absent. Comparisons with currentUserId unbox it.
	 */
	private Long sponsorId;    // 发起人的id
	private LthjTextView stateView;
	private LthjTextView projectTypeView;// 重要度 资质
	private LthjTextView projectTypeNumberView;  //重要度 资质分数
	private long currentUserId;
	private int style;
	private Integer position;//当前页面的position

	/**
	 * Read with getInt, which gives 0 when prjectState is absent. It supplies the last part of the
	 * state code built in bindItem.
	 */
	Integer projectState;//项目状态

	public TaskItemFragment2() {
	}

	/**
	 * Stores only pos. count must be non-null because putInt unboxes it.
	 */
	public static TaskItemFragment2 newInstance(Integer count) {
		TaskItemFragment2 fragment = new TaskItemFragment2();
		Bundle args = new Bundle();
		args.putInt("pos", count);

		/**
		 * 将当前页面的位置放到bundle里面
		 */
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.viewpager_item, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			/**
			 * 获取传递过来的当前页面的索引值
			 */
			position = args.getInt("pos");
		}
		imageOptions = AppConfig.imageOptions;
		// These reads call getArguments() without the null check above, so arguments must be set.
		// A missing ProjectItemVo leaves projectItem null, and bindItem then fails on it.
		projectItem = (ProjectItemVo) getArguments().getSerializable("ProjectItemVo");
		sponsorId = getArguments().getLong("Sponsor");
		style = getArguments().getInt("style");
		projectState = getArguments().getInt("prjectState");
		// currentUserId comes from AppConfig.getUserId(). It is compared with the worker,
		// sponsor and creator ids to decide which buttons appear.
		currentUserId = AppConfig.getUserId();
		contentView = (LthjTextView) view.findViewById(R.id.viewpager_item_content);
		timeView = (LthjTextView) view.findViewById(R.id.viewpager_item_time);
		percentageView = (LthjTextView) view.findViewById(R.id.viewpager_item_percentage);
		avatarView = (ImageView) view.findViewById(R.id.viewpager_item_iv);
		actionLayout = (RelativeLayout) view.findViewById(R.id.viewpager_item_layout);
		stateView = (LthjTextView) view.findViewById(R.id.viewpager_item_state);
		projectTypeView = (LthjTextView) view.findViewById(R.id.viewpager_item_projectType);
		projectTypeNumberView = (LthjTextView) view.findViewById(R.id.viewpager_item_projectTypeNumber);
		// Runs last, after every view field has been found.
		bindItem(projectItem);

	}

	/**
	 * For example, state 0, catalog 0 and project state 2 give 002: the label 进行中 and the worker's
	 * buttons. The values -1, 0 and 2 give -102, with the same result. Codes 212 and 222 set only
	 * the label and leave actionLayout as it was; any code not listed hides it.
	 */
	public void updateState(String id) {
		// 未开始
		if ("001".equals(id) || "000".equals(id)) {
			stateView.setText("未开始");
			actionLayout.setVisibility(View.GONE);
		}
		// 进行中
		else if ("002".equals(id)) {
			stateView.setText("进行中");
			showCompleteButtons();
			// 成功申请中
		} else if ("112".equals(id)) {
			stateView.setText("任务成功申请中");
			showRetryButtons();
			// 任务成功
		} else if ("212".equals(id)) {
			stateView.setText("任务已完成");
			// 提交失败申请
		} else if ("122".equals(id)) {
			stateView.setText("任务失败申请中");
			showRetryButtons();
			// 任务失败
		} else if ("222".equals(id)) {
			stateView.setText("任务失败");
			// 待审核
		} else if ("0-12".equals(id)) {
			stateView.setText("待审核");
			showApprovalButtons();
			//任务的创建失败  显示编辑按钮
		} else if ("0-22".equals(id)) {
			stateView.setText("任务创建失败");
			showEditButton();
		} else if ("-102".equals(id)) {
			stateView.setText("进行中");
			showCompleteButtons();
		} else {
			actionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the sponsor sees these buttons: agree opens ApprovalActivity_ with type 5 and reject
	 * with type 6, both tagged AddTask. For anyone else, actionLayout is hidden.
	 */
	public void showApprovalButtons() {
		if (sponsorId == currentUserId) {
			View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval, null);
			LthjTextView okTv = (LthjTextView) approvalView.findViewById(R.id.approval_ok);
			okTv.setText("同意添加此任务");
			okTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(5).tag("AddTask").start();
				}
			});
			LthjTextView noTv = (LthjTextView) approvalView.findViewById(R.id.approval_no);
			noTv.setText("拒绝添加此任务");
			noTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(6).tag("AddTask").start();
				}
			});
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.addView(approvalView);
		} else {
			actionLayout.setVisibility(View.GONE);
		}
	}

	public void showCompleteButtons() {
		// Only the item's worker sees these buttons: complete uses type 3 and fail uses type 4.
		// The inflated view is added to actionLayout, and earlier views are not removed.
		if (projectItem.getWorker().getId() == currentUserId) {
			View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval, null);
			LthjTextView okTv = (LthjTextView) approvalView.findViewById(R.id.approval_ok);
			okTv.setText("任务完成");
			okTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(3).tag("TaskItemFinsh").start();
				}
			});
			LthjTextView noTv = (LthjTextView) approvalView.findViewById(R.id.approval_no);
			noTv.setText("任务失败");
			noTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(4).tag("TaskItemFail").start();
				}
			});
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.addView(approvalView);
		} else {
			actionLayout.setVisibility(View.GONE);
		}
	}

	public void showEditButton() {
		// Only the creator gets the re-edit view, which opens AddProjectTaskActivity_ with this
		// item. For anyone else, actionLayout keeps its current visibility.
		if (projectItem.getCreater() == currentUserId) {            //任务的创建者
			View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval_textview, null);
			TextView textView = (TextView) approvalView.findViewById(R.id.approval_tv);
			textView.setText("重新编辑");
			approvalView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AddProjectTaskActivity_.builderFor(getActivity()).setItemVo(projectItem).start();
				}
			});
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.addView(approvalView);
		}
	}

	/**
	 * 发起人处理任务成功或失败的申请
	 */
	public void showRetryButtons() {
		// Approval uses type 1 and rejection type 0, both tagged TaskItemFragment. The buttons
		// keep the layout's own text.
		if (sponsorId == currentUserId) {
			View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval, null);
			approvalView.findViewById(R.id.approval_ok).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(1).tag("TaskItemFragment").start();

				}
			});
			approvalView.findViewById(R.id.approval_no).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(0).tag("TaskItemFragment").start();
				}
			});
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.addView(approvalView);
		} else {
			actionLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Handles the buttons that showActionButtons wires to this fragment, with the same types as
	 * showRetryButtons: 0 for approval_no and 1 for approval_ok.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.approval_no:
				//不同意此任务
				ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(0).tag("TaskItemFragment").start();
				break;
			case R.id.approval_ok:
				//同意此任务
				ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(1).tag("TaskItemFragment").start();
				break;
			default:
				break;
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * pi and its worker must be non-null.
	 */
	public void bindItem(ProjectItemVo pi) {
		contentView.setText(pi.getNote());
		if (pi.getPercentage() != null) {
			percentageView.setText(pi.getPercentage() + "%");
		} else {
			percentageView.setText("审核通过后计算");
		}
		String url = pi.getWorker().getAvatar();
		String fullUrl = UiHelper.getInstance().toFullUrl(url);
		ImageLoader.getInstance().displayImage(
				fullUrl,
				avatarView, imageOptions);
		String startDate = TimeUtil.formatDateCn(pi.getStartDate());
		String endDate = TimeUtil.formatDateCn(pi.getEndDate());
		timeView.setText(startDate + "—" + endDate);
		bindType(pi.getType());
		Integer actionState = pi.getState();
		Integer state = pi.getCatalog();
		state = state == null ? 0 : state;
		// When the state or project state is null, updateState first runs with 222, then its label
		// is replaced with 数据异常 and the actions are hidden.
		if (actionState == null || state == null || projectState == null) {
			updateState("222");
			stateView.setText("数据异常");
			actionLayout.setVisibility(View.GONE);
		} else {
			// Joins the three numbers as text: state 1, catalog 1 and project state 2 give 112.
			String finalState = "" + actionState + state + projectState;
			updateState(finalState);
		}

	}

	/**
	 * The weight is set before the type check, shown as a float, so 3 appears as 3.0 even when
	 * type is null. Types outside the three cases leave the label unchanged.
	 */
	public void bindType(ProjectType type) {
		if (projectItem.getWeight() != null) {
			projectTypeNumberView.setText(projectItem.getWeight().floatValue() + "");
		}
		if (type == null) {
			return;
		}
		switch (type) {
			case workinghours:
				projectTypeView.setText("工时");
				break;
			case money:
				projectTypeView.setText("资金");
				break;
			case priority:
				projectTypeView.setText("重要度");
				break;
		}
	}

	/**
	 * Chooses buttons from actionState: -1 offers an approval request (type 1), -2 a re-edit that
	 * opens ApprovalActivity_ with type 0, and -3 nothing. Below 1, complete and fail appear only
	 * when the current user is the worker, the project state is 2 and actionState is exactly 0. At
	 * 1, the sponsor gets approve and reject through onClick. actionState must be non-null since
	 * it is unboxed.
	 */
	public void showActionButtons(Integer actionState) {
		long workerId = projectItem.getWorker().getId();
		if (actionState == -1) {
			View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval_textview, null);
			TextView textView = (TextView) approvalView.findViewById(R.id.approval_tv);
			textView.setText("申请审批");
			approvalView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(1).tag("TaskItemFragment").start();
				}
			});
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.addView(approvalView);

		} else if (actionState == -2) {   //重新编辑
			View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval_textview, null);
			TextView textView = (TextView) approvalView.findViewById(R.id.approval_tv);
			textView.setText("重新编辑");
			approvalView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(0).tag("TaskItemFragment").start();
				}
			});
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.addView(approvalView);

		} else if (actionState == -3) {
			// 该状态下不显示操作按钮
		} else if (actionState < 1 && workerId == currentUserId && (projectState == 2)) {      //当前的任务处于进行中
			if (projectItem.getWorker().getId() == currentUserId && actionState == 0) {
				View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval, null);
				LthjTextView okTv = (LthjTextView) approvalView.findViewById(R.id.approval_ok);
				okTv.setText("任务完成");
				okTv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(3).tag("TaskItemFinsh").start();
					}
				});
				LthjTextView noTv = (LthjTextView) approvalView.findViewById(R.id.approval_no);
				noTv.setText("任务失败");
				noTv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ApprovalActivity_.builder(getContext()).id(projectItem.getId()).type(4).tag("TaskItemFail").start();
					}
				});
				actionLayout.setVisibility(View.VISIBLE);
				actionLayout.addView(approvalView);
			}
		} else if (actionState == 1) {
			if (sponsorId == currentUserId) {
				View approvalView = getActivity().getLayoutInflater().inflate(R.layout.approval, null);
				approvalView.findViewById(R.id.approval_ok).setOnClickListener(this);
				approvalView.findViewById(R.id.approval_no).setOnClickListener(this);
				actionLayout.setVisibility(View.VISIBLE);
				actionLayout.addView(approvalView);
			}

		} else {
			actionLayout.setVisibility(View.GONE);
		}
	}

}
