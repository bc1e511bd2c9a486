/*
 * Loads one travel form by billId and shows its worker header, project, address, time range, note,
 * expense amounts and approver records. loadTravelData shows a loading indicator and posts the id;
 * EvectionTravelCallback clears it and passes the result to bindTravelData. An approve/reject
 * panel appears only for a state-0 or state-1 form opened with fromTag "TaskFragment" whose
 * records hold a pending (state -1) entry for the current user. Both buttons start
 * ApprovalActivity_ for a result; a positive result hides the panel and reloads the form.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.TravelDataVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.adapter.ApproverRecordAdapter3;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.StringUtils;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

@EActivity(R.layout.activity_evectiondetail)
public class EvectionDetailActivity extends BaseActivity implements OnClickListener {
	@ViewById(R.id.head_iv)public ImageView headImage;
	@ViewById(R.id.name_tv)public LthjTextView nameText;
	@ViewById(R.id.job_tv)public LthjTextView jobText;
    @ViewById(R.id.add_time)public LthjTextView addTimeText;

    @ViewById(R.id.evection_project_tv)public LthjTextView projectText;
    @ViewById(R.id.evection_reason_tv)public LthjTextView reasonText;
    @ViewById(R.id.evection_address_tv)public LthjTextView addressText;
    @ViewById(R.id.startend_time_tv)public LthjTextView timeRangeText;
    @ViewById(R.id.evection_traffic_tv)public LthjTextView trafficText;
    @ViewById(R.id.evection_stay_tv)public LthjTextView stayText;
    @ViewById(R.id.evection_food_tv)public LthjTextView foodText;
    @ViewById(R.id.evection_entertain_tv)public LthjTextView entertainText;
    @ViewById(R.id.evection_other_tv)public LthjTextView otherText;
    
    @ViewById(R.id.billdetails_footview_lv)public SrcrollListView footListView;
    @ViewById(R.id.workdateils_approval)public RelativeLayout approvalLayout;
    @ViewById(R.id.scrollview)public ScrollView scrollView;
    
    /**
     * Form id sent by every loadTravelData call, both at start and on reload.
     */
    @Extra
    Long billId;
    /**
     * Only the value "TaskFragment" lets the approval panel be shown.
     */
    @Extra
    String fromTag;
	/**
	 * Id passed to ApprovalActivity_ by both the approve and reject buttons.
	 */
	@Extra
	Long approvalId;
	
	private ApproverRecordAdapter3 recordAdapter;
	/**
	 * Compared with each approver record's worker id to find the current user's pending entry.
	 */
	private long currentUserId;
	/**
	 * Stays null until the first successful load, so openMap does nothing before then.
	 */
	private TravelDataVo travelData;

	private void loadTravelData(Long id) {
		RequestParams params = new RequestParams();
		params.putLong("id", id);
		
		this.showLoading();
		HttpUtils.getInstance().postWithParams(
				this,
				"rest/formdata/findbytravel.htm",
				params, new EvectionTravelCallback(this));
	}

	/**
	 * Null data leaves the screen unchanged. A null worker skips only the avatar, name and job.
	 */
	private void bindTravelData(TravelDataVo data) {
		if (data != null) {
			this.travelData = data;
			if (data.getWorker() != null) {
				String fullUrl = UiHelper.getInstance().toFullUrl(data.getWorker().getAvatar());
		        ImageLoader.getInstance().displayImage(fullUrl, headImage, AppConfig.roundedOptions);
		        
				nameText.setText(data.getWorker().getName());
				jobText.setText(data.getWorker().getJob());
			}
			
			addTimeText.setText(TimeUtil.formatDateTimeCnMinute(data.getDate()));
			projectText.setText(data.getProject());
			addressText.setText(data.getAddress());
			// Start and end are each formatted short and joined with "-".
			timeRangeText.setText(TimeUtil.formatSlashDateTimeShort(data.getStart())
					+ "-"
					+ TimeUtil.formatSlashDateTimeShort(data.getEnd()));
			reasonText.setText(data.getNote());
			
			// Four fixed keys fill the traffic, stay, food and entertain fields. Any other key
			// writes otherText, so when several keys are unmatched, the last one iterated wins.
			Map<String, String> exts = data.getExts();
			Iterator<String> keyIterator = exts.keySet().iterator();
			while(keyIterator.hasNext()) {
				String key = keyIterator.next();
				String value = exts.get(key);
				if ("交通费".equals(key)) {
					trafficText.setText(StringUtils.nullToDefault(value));
				}
				else if ("住宿费".equals(key)) {
					stayText.setText(StringUtils.nullToDefault(value));
				}
				else if ("餐饮费".equals(key)) {
					foodText.setText(StringUtils.nullToDefault(value));
				}
				else if ("招待费".equals(key)) {
					entertainText.setText(StringUtils.nullToDefault(value));
				}
				else {
					otherText.setText(StringUtils.nullToDefault(value));
				}
			}
		    
		    Integer state = data.getState();
		    ArrayList<ApproverRecordVo> approverRecords = (ArrayList<ApproverRecordVo>) data.getRecords();
		    // When records are null, the adapter and the panel's visibility are left untouched.
		    if (approverRecords != null) {
		    	recordAdapter.setRecords(approverRecords);

	    		// The panel is hidden unless the state is 0 or 1 and fromTag is "TaskFragment".
	    		// For example, state 2 hides it, and state 1 opened from another tag also hides
	    		// it.
	    		if (!(state == 0 || state == 1) || !("TaskFragment".equals(fromTag))) {
	    			approvalLayout.setVisibility(View.GONE);
	    		}
	    		else {
	    			showApprovalView(approverRecords);
	    		}
		    	
		    }
		    
		    // Scrolling is posted to the scroll view so it runs after the new content has been
		    // set.
		    this.hasPermissions();
		}
	}

	public void hasPermissions() {
		scrollView.post(new EvectionScrollToTopRunnable(this));
	}

	
	
	@AfterViews
	public void initView() { 
	    
		UiHelper.getInstance().setTitle(this, "出差申请", false);
		// Read before the first load so showApprovalView has the id to compare.
		this.currentUserId = AppConfig.getUserId();
		
		// The adapter is attached before loading so bindTravelData can hand it records.
		this.recordAdapter = new ApproverRecordAdapter3(this);
		footListView.setAdapter(recordAdapter);

		this.loadTravelData(this.billId);
	}

	@Click(R.id.worksell_map)
	public void openMap() {
		if (travelData != null) {
			RemotePositionActivity_.intentBuilder(this)
			.setLatitude(this.travelData.getLatitude())
			.setLongitude(travelData.getLongitude())
			.start();
		}
	}
	
	/**
	 * Approve starts ApprovalActivity_ with type 1 and reject with type 0, both with request code
	 * 1.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.approval_ok:
			ApprovalActivity_.builder(this)
			.id(approvalId)
			.type(Integer.valueOf(1))
			.startForResult(1);
			break;
		case R.id.approval_no:
			ApprovalActivity_.builder(this)
			.id(approvalId)
			.type(Integer.valueOf(0))
			.startForResult(1);
			break;
		default:
			break;
		}
	}

	/**
	 * The panel is hidden first. It is shown only at the first record whose worker is the current
	 * user and whose state is -1, and the loop breaks so that record inflates one approval view.
	 * With no match, the panel stays hidden.
	 */
	public void showApprovalView(ArrayList<ApproverRecordVo> approverRecords) {
		approvalLayout.setVisibility(View.GONE);
		
		for (int i=0; i<approverRecords.size(); i++) {
			long wid = approverRecords.get(i).getWorker().getId();
			int state = approverRecords.get(i).getState();
			if(wid == currentUserId && state == -1) {
				View approvalView = getLayoutInflater().inflate(R.layout.approval, null);
				approvalLayout.setVisibility(View.VISIBLE);
				approvalLayout.addView(approvalView);
				approvalView.findViewById(R.id.approval_ok).setOnClickListener(this);
				approvalView.findViewById(R.id.approval_no).setOnClickListener(this);
				break;
			}
		}
	}
	
	@OnActivityResult(1)
    void onRefreshEvent(int requestCode, @OnActivityResult.Extra("isUpdate") boolean isUpdated) {
    	// Hides the panel, then reloads, so the refreshed state and records decide whether it
    	// shows again.
    	if (isUpdated && requestCode == AppConfig.MAX_LEVEL) {
    		approvalLayout.setVisibility(View.GONE);
    		loadTravelData(this.billId);
    	}
    }
	
	/**
	 * 出差详情请求回调
	 */
	private static class EvectionTravelCallback extends JsonCallback<TravelDataVo> {
	    /**
	     * Held activity whose loading indicator both outcomes clear: success passes the data to
	     * bindTravelData, and failure shows the returned message as a short toast.
	     */
	    final EvectionDetailActivity activity;

	    EvectionTravelCallback(EvectionDetailActivity activity) {
	      this.activity = activity;
	    }

	    @Override
	    public void handleSuccess(TravelDataVo data) {
	      activity.dismissLoading();
	      activity.bindTravelData(data);
	    }
	     
	    @Override
	    public void handleFailure(BaseVo baseVo) {
	      activity.dismissLoading();
	      ToastUtils.showShort(baseVo.getMsg());
	    }
	  }
	
	/**
	 * 滚动到顶部
	 */
	private static class EvectionScrollToTopRunnable implements Runnable {
	        /**
	         * fullScroll with FOCUS_UP moves the activity's scroll view to its top.
	         */
	        private final EvectionDetailActivity activity;
	        EvectionScrollToTopRunnable(EvectionDetailActivity activity) {
	            this.activity = activity;
	        }

	        @Override
	        public void run() {
	            activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	        }
	    }
}
