/*
 * Shows one overtime request with its approval records and, when allowed, approve and reject
 * buttons. init reads the user id, attaches the record adapter and calls loadOverTime, whose
 * OverTimeDetailCallback passes the response to bindData. bindData fills the fields, loads the
 * records and calls showApproval, then hasPermissions posts a ScrollToTopRunnable. The buttons
 * start ApprovalActivity_ for formId with request code 1, and onApprovalResult reloads the record
 * when the result qualifies.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.OverTimeDataVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.adapter.ApproverRecordAdapter3;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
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

@EActivity(R.layout.activity_overtimedetail)
public class OverTimeDetailActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewById(R.id.head_iv)
	public ImageView headIv;
	@ViewById(R.id.name_tv)
	public LthjTextView nameTv;
	@ViewById(R.id.job_tv)
	public LthjTextView jobTv;
	@ViewById(R.id.add_time)
	public LthjTextView addTimeTv;
	@ViewById(R.id.overtime_project_tv)
	public LthjTextView projectTv;
	@ViewById(R.id.overtime_reason_tv)
	public LthjTextView reasonTv;
	@ViewById(R.id.startend_time_tv)
	public LthjTextView startEndTimeTv;
	@ViewById(R.id.overtime_type_tv)
	public LthjTextView typeTv;
	@ViewById(R.id.overtime_ticket_tv)
	public LthjTextView ticketTv;
	@ViewById(R.id.billdetails_footview_lv)
	public SrcrollListView footListView;
	@ViewById(R.id.workdateils_approval)
	public RelativeLayout approvalLayout;
	@ViewById(R.id.scrollview)
	public ScrollView scrollView;

	/**
	 * Intent extras: overTimeId is the record fetched, fromTag must be "TaskFragment" for buttons
	 * to show, and formId goes to ApprovalActivity_.
	 */
	@Extra
	Long overTimeId;
	@Extra
	String fromTag;
	@Extra
	Long formId;

	private ApproverRecordAdapter3 approverAdapter;
	/**
	 * Set in init from AppConfig.getUserId and matched against record worker ids in showApproval;
	 * it stays 0 until init runs.
	 */
	private long currentUserId;

	/**
	 * The loading indicator shown here is cleared by OverTimeDetailCallback on both success and
	 * failure.
	 */
	private void loadOverTime(Long id) {
		RequestParams params = new RequestParams();
		params.putLong("id", id);
		showLoading();
		HttpUtils.getInstance().postWithParams(this,
				"rest/formdata/findbyovertime.htm", params,
				new OverTimeDetailCallback(this));
	}

	// Scrolls the page back to the top
	public void hasPermissions() {
		// The runnable is posted so the scroll happens on a later UI-thread pass, after bindData
		// returns.
		scrollView.post(new ScrollToTopRunnable(this));
	}

	@AfterViews
	public void init() {
		UiHelper.getInstance().setTitle(this, "加班单", false);
		currentUserId = AppConfig.getUserId();

		approverAdapter = new ApproverRecordAdapter3(this);
		footListView.setAdapter(approverAdapter);
		loadOverTime(overTimeId);
	}

	@Override
	public void onClick(View v) {
		// Both buttons come from the layout inflated in showApproval. approval_ok sends type 1 and
		// approval_no sends type 0, each with request code 1, which onApprovalResult matches.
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
	 * Package-private so OverTimeDetailCallback can call it. A null vo changes nothing and a null
	 * worker skips the header. Catalog and ticket state are shown as returned, without the
	 * code-to-label mapping the leave screen applies.
	 */
	void bindData(OverTimeDataVo vo) {
		if (vo != null) {
			if (vo.getWorker() != null) {
				String photoUrl = UiHelper.getInstance().toFullUrl(
						vo.getWorker().getAvatar());
				ImageLoader.getInstance().displayImage(photoUrl, headIv, AppConfig.roundedOptions);
				nameTv.setText(vo.getWorker().getName());
				jobTv.setText(vo.getWorker().getJob());
			}
			addTimeTv.setText(TimeUtil.formatDateTimeCnMinute(vo.getDate()));
			projectTv.setText(vo.getProject());
			startEndTimeTv.setText(TimeUtil.formatSlashDateTimeShort(vo
					.getStart())
					+ "-"
					+ TimeUtil.formatSlashDateTimeShort(vo.getEnd()));
			reasonTv.setText(vo.getNote());
			typeTv.setText(vo.getCatalog());
			ticketTv.setText(vo.getTicketState());
			Integer state = vo.getState();
			ArrayList<ApproverRecordVo> children = (ArrayList<ApproverRecordVo>) vo
					.getRecords();
			if (children != null) {
				approverAdapter.setRecords(children);
				// Buttons are offered only for state 0 or 1 on a screen opened from
				// "TaskFragment". Null records leave both the adapter and the approval area
				// untouched.
				if ((state == 0 || state == 1) && "TaskFragment".equals(fromTag)) {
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
		// Starting hidden means no match leaves the area gone. The first record with currentUserId
		// and state -1 inflates and shows the buttons, and the loop then stops, so they are added
		// once per call.
		approvalLayout.setVisibility(View.GONE);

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
		// is hidden until the fresh bindData decides again.
		if (isUpdate && AppConfig.MAX_LEVEL == resultCode) {
			approvalLayout.setVisibility(View.GONE);
			loadOverTime(overTimeId);
		}
	}

}
