/*
 * Shows one leave request with its approval history and, when the current user may act, approve
 * and reject buttons. After view injection, init reads the user id, attaches the record adapter
 * and calls loadLeave, whose callback hands the response to bindData. bindData fills the fields,
 * feeds the records to the adapter and lets showApproval decide on the buttons. A button opens
 * ApprovalActivity_ with request code 1, and onApprovalResult reloads the leave when the result
 * qualifies.
 */
package com.cytedex.workit.activity.billapply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.LeaveDataVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.adapter.ApproverRecordAdapter3;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.activity_leveldetail)
public class LeaveDetailActivity extends BaseActivity implements View.OnClickListener {

	@ViewById(R.id.level_head_iv)
	public ImageView headIv;
	@ViewById(R.id.level_name_tv)
	public LthjTextView nameTv;
	@ViewById(R.id.level_job_tv)
	public LthjTextView jobTv;
	@ViewById(R.id.level_add_time)
	public LthjTextView addTimeTv;
	@ViewById(R.id.level_content_tv)
	public LthjTextView contentTv;
	@ViewById(R.id.startend_time_tv)
	public LthjTextView startEndTimeTv;
	@ViewById(R.id.receive_head_imageview)
	public ImageView receiveHeadIv;
	@ViewById(R.id.receive_name_tv)
	public LthjTextView receiveNameTv;
	@ViewById(R.id.receive_job_tv)
	public LthjTextView receiveJobTv;
	
	@ViewById(R.id.level_type_tv)
	public LthjTextView typeTv;
	@ViewById(R.id.billdetails_footview_lv)
	public SrcrollListView footListView;
	@ViewById(R.id.workdateils_approval)
	public RelativeLayout approvalLayout;
	@ViewById(R.id.scrollview)
	public ScrollView scrollView;

	/**
	 * Intent extras: leaveId is the record fetched, fromTag must be "TaskFragment" for buttons to
	 * appear, and formId is what ApprovalActivity_ receives.
	 */
	@Extra
	Long leaveId;
	@Extra
	String fromTag;
	@Extra
	Long formId;

	private ApproverRecordAdapter3 approverAdapter;
	/**
	 * Filled from AppConfig.getUserId() and compared with approver worker ids in showApproval.
	 */
	private long currentUserId;

	/**
	 * Loading is shown before the post and both callback branches dismiss it; only success reaches
	 * bindData. Runs from init and again after a qualifying approval result.
	 */
	private void loadLeave(Long id) {
		RequestParams params = new RequestParams();
		params.putLong("id", id);
		showLoading();
		HttpUtils.getInstance().postWithParams(this, "rest/formdata/findbyleave.htm",
				params, new JsonCallback<LeaveDataVo>() {

					@Override
					public void handleSuccess(LeaveDataVo vo) {
						dismissLoading();
						bindData(vo);
					}

					@Override
					public void handleFailure(BaseVo vo) {
						dismissLoading();
						ToastUtils.showShort(vo.getMsg());
					}
				});
	}

	// Scrolls the page back to the top
	public void hasPermissions() {
		// Posting defers the scroll to a later UI-thread pass, after bindData has returned,
		// instead of scrolling in the middle of the update.
		scrollView.post(new Runnable() {

			@Override
			public void run() {
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
	}

	@AfterViews
	public void init() {
		UiHelper.getInstance().setTitle(this, "请假单", false);
		// The user id and the adapter are set before loadLeave because its response reaches
		// setRecords and showApproval, which use them.
		currentUserId = AppConfig.getUserId();

		approverAdapter = new ApproverRecordAdapter3(this);
		footListView.setAdapter(approverAdapter);
		loadLeave(leaveId);
	}

	@Override
	public void onClick(View v) {
		// Only the buttons inflated by showApproval use this listener. approval_ok sends type 1
		// and approval_no sends type 0, both with request code 1, which onApprovalResult handles.
		switch (v.getId()) {
		case R.id.approval_ok:
			ApprovalActivity_.builder(this).id(formId).type(1).startForResult(1);
			break;
		case R.id.approval_no:
			ApprovalActivity_.builder(this).id(formId).type(0).startForResult(1);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Maps the codes "0" to "8" to leave-type labels. Any other non-empty code passes through
	 * unchanged, e.g. "9" stays "9", and null or empty yields "". bindData appends ": " to the
	 * result.
	 */
	String getCatalogName(LeaveDataVo vo) {
		String catalogName = vo.getCatalog();
		if (!TextUtils.isEmpty(catalogName)) {
			switch (catalogName) {
			case "0":
				catalogName = "事假";
				break;
			case "1":
				catalogName = "病假";
				break;
			case "2":
				catalogName = "婚假";
				break;
			case "3":
				catalogName = "丧假";
				break;
			case "4":
				catalogName = "产假";
				break;
			case "5":
				catalogName = "陪产假";
				break;
			case "6":
				catalogName = "计划生育假";
				break;
			case "7":
				catalogName = "工伤假";
				break;
			case "8":
				catalogName = "其他";
				break;
			default:
				break;
			}
		} else {
			catalogName = "";
		}
		return catalogName;
	}

	private void bindData(LeaveDataVo vo) {

		if (vo != null) {
			// The worker and receiver blocks are each skipped when null, leaving those views
			// unchanged. A null vo skips everything, including the scroll.
			if (vo.getWorker() != null) {
				String photoUrl = UiHelper.getInstance().toFullUrl(
						vo.getWorker().getAvatar());
				ImageLoader.getInstance().displayImage(photoUrl, headIv, AppConfig.roundedOptions);
				nameTv.setText(vo.getWorker().getName());
				jobTv.setText(vo.getWorker().getJob());
			}
			addTimeTv.setText(TimeUtil.formatDateTimeCnMinute(vo.getDate()));
			contentTv.setText(vo.getNote());
			startEndTimeTv.setText(TimeUtil.formatSlashDateTimeShort(vo
					.getStart())
					+ "-"
					+ TimeUtil.formatSlashDateTimeShort(vo.getEnd()));
			typeTv.setText(getCatalogName(vo) + ": ");
			if (vo.getReceiver() != null) {
				String photoUrl = UiHelper.getInstance().toFullUrl(
						vo.getReceiver().getAvatar());
				ImageLoader.getInstance().displayImage(photoUrl, receiveHeadIv, AppConfig.roundedOptions);
				receiveNameTv.setText(vo.getReceiver().getName());
				receiveJobTv.setText(vo.getReceiver().getJob());
			}
			Integer state = vo.getState();
			ArrayList<ApproverRecordVo> children = (ArrayList<ApproverRecordVo>) vo
					.getRecords();
			if (children != null) {
				approverAdapter.setRecords(children);
				// Buttons are considered only when the leave's own state is 0 or 1 and fromTag is
				// "TaskFragment"; e.g. state 2 hides the area. Null records leave both the adapter
				// and the area untouched.
				if ((state == 0 || state == 1)
						&& "TaskFragment".equals(fromTag)) {
					showApproval(children);
				} else {
					approvalLayout.setVisibility(View.GONE);
				}
			}
			hasPermissions();
		}
	}

	// Shows the approve/reject buttons when the current user still has a pending record
	public void showApproval(ArrayList<ApproverRecordVo> records) {
		// Hidden first, so the area stays gone when no record matches.
		approvalLayout.setVisibility(View.GONE);

		// Stops at the first record whose worker id equals currentUserId and whose state is -1.
		// E.g. with currentUserId 7, records (7, state 1) then (7, state -1) match at the second,
		// so one button layout is added per call.
		for (int i = 0; i < records.size(); i++) {
			long uid = records.get(i).getWorker().getId();
			int stateApr = records.get(i).getState();
			if (uid == currentUserId && stateApr == -1) {
				View view = getLayoutInflater().inflate(R.layout.approval, null);
				approvalLayout.setVisibility(View.VISIBLE);
				approvalLayout.addView(view);
				view.findViewById(R.id.approval_ok).setOnClickListener(this);
				view.findViewById(R.id.approval_no).setOnClickListener(this);
				break;
			}
		}
	}
	
	@OnActivityResult(1)
	void onApprovalResult(int resultCode, @OnActivityResult.Extra("isUpdate") boolean isUpdate) {
		// Reloads only when isUpdate is true and resultCode equals AppConfig.MAX_LEVEL. The area
		// is hidden first, and showApproval decides again on the fresh data.
		if (isUpdate && AppConfig.MAX_LEVEL == resultCode) {
			approvalLayout.setVisibility(View.GONE);
			loadLeave(leaveId);
		}
	}

}
