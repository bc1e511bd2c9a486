/*
 * Shows one plan fetched by the id extra and, when it is opened from the task list, lets an
 * approver accept or reject it. initView requests the detail, and PlanDetailCallback hands it to
 * bindPlanDetail. bindPlanDetail fills the header, the day notes and the approver list, and stores
 * the taskid used by later approvals. Agree sends state 1 at once, while cancel asks for a reason
 * in a popup and sends state 0; SubmitCallback then reloads the detail. The edit link opens the
 * plan editor for a result, and a positive result is passed on to this screen's caller before it
 * finishes.
 */
package com.cytedex.workit.activity.plan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.leave.ApproBean;
import com.cytedex.workit.model.leave.LeaveDetail;
import com.cytedex.workit.model.plan.PlanDetailBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;
import com.cytedex.workit.view.EcosCommPop;

import com.lxj.xpopup.XPopup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_plan_detail)
public class PlanDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.userName)
    public TextView userName;
    @ViewById(R.id.user_time)
    public TextView sumbitTime;
    @ViewById(R.id.re_submit)
    public TextView reSumbit;
    @ViewById(R.id.weekNum)
    public TextView weekNum;
    @ViewById(R.id.appro_num)
    public TextView approNum;
    @ViewById(R.id.contain)
    public LinearLayout contain;
    @ViewById(R.id.recycle)
    public RecyclerView recycle;
    @ViewById(R.id.user_img)
    public ImageView userImg;
    @ViewById(R.id.appro_ll)
    LinearLayout approLlay;
    @ViewById(R.id.agree)
    TextView agree;

    @ViewById(R.id.cancel)
    TextView cancel;
    LeaveDetail leaveDetail;
    /**
     * Also read by SubmitCallback to reload the plan after an approval.
     */
    @Extra("id")
    int planId;
    /**
     * Must be 0 for initAction to show the approval buttons.
     */
    @Extra("tag")
    int tag;
    private ApproAdapter adapter;
    private PlanDetailBean planDetailBean;
    private EcosCommPop ecosCommPop;
    private BasePopupView basePopupView;
    /**
     * Filled by bindPlanDetail only when formPage is "TaskFragment"; doAppro sends whatever value
     * it holds.
     */
    private int taskid;
    /**
     * Set by bindPlanDetail from the approver states; it decides whether the approval bar appears.
     */
    private boolean isAppro = false;

    /**
     * "TaskFragment" switches bindPlanDetail between handling the approval bar and toggling the
     * re-submit link.
     */
    @Extra
    String formPage;

    private List<PlanDetailBean.ListBean.ApproverListBean> data = new ArrayList<>();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                initialPop(0);
                break;
            case R.id.agree:
                initialPop(1);
                break;

        }

    }

    /**
     * type is the state sent to rest/approve/flow.htm, 0 from the reject popup and 1 from agree;
     * the worker id comes from the stored USER_ID.
     */
    private void doAppro(int type, String content) {
        showLoading();
        ApproBean approBean = new ApproBean();

        approBean.setNote(content);
        approBean.setTaskid(taskid);
        approBean.setState(type);
        approBean.setWorkid(SPUtils.getInstance().getInt("USER_ID"));
        String josnStr = new Gson().toJson(approBean);
        sendRequest(josnStr, "rest/approve/flow.htm");
    }

    /**
     * Package-visible so SubmitCallback can reload after an approval; PlanDetailCallback dismisses
     * the loading indicator on either outcome.
     */
    final void loadPlanDetail(int planId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("id", planId);
        HttpUtils.getInstance().getWithParams(PlanDetailActivity.this, "rest/Reporting/details.htm", params, new PlanDetailCallback(this));
    }


    /**
     * The reject popup is built once and reused. Its input is cleared only when it is not already
     * showing, and the OK listener is set again on each call.
     */
    private void initialPop(int type) {
        if (type == 0) {
            if (ecosCommPop == null && basePopupView == null) {
                ecosCommPop = new EcosCommPop(PlanDetailActivity.this, "输入您批退的理由", "批退");
                BasePopupView popupView = new XPopup.Builder(this).asCustom(ecosCommPop);
                this.basePopupView = popupView;

            }
            if (!basePopupView.isShow()) {
                ecosCommPop.clearInput();
                basePopupView.show();
            }
            ecosCommPop.setOnOkClickListener(s -> doAppro(type, s));

        } else {
            doAppro(type, "");

        }

    }


    // 打开计划编辑页
    @Click(2131297469)
    public void openEditPlan() {
        // Passes the detail last bound, which is null until the first load succeeds, and returns
        // under request code 105.
        NewWorkPlanAddActivity_.builder(this).withDetailBean(planDetailBean).withId(planId).startForResult(105);
    }


    /**
     * The bar is shown and its buttons wired only for tag 0; for any other tag nothing changes
     * here.
     */
    public void initAction() {
        if (tag == 0) {
            approLlay.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(this);
            agree.setOnClickListener(this);
        }
    }

    /**
     * The adapter is created before the request so that bindPlanDetail can call adapter.setList.
     */
    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(PlanDetailActivity.this, getString(R.string.plan_detail), false);
        initAdapter();
        loadPlanDetail(planId);


    }


    /**
     * Day notes are rendered as "weekNum: note" TextViews after removing the earlier ones, so a
     * reload does not duplicate lines.
     */
    void bindPlanDetail(PlanDetailBean data) {
        planDetailBean = data;
        PlanDetailBean.ListBean listBean = data.getList();
        if (listBean != null) {
            Glide.with(this)
                    .load(UrlUtil.toFullUrl(listBean.getWorker().getAvatar()))
                    .apply(ImageLoader.avatarOptions(40))
                    .into(userImg);
            userName.setText(listBean.getWorker().getName());
            weekNum.setText("第" + TimeUtil.weekOfYearBoxed(listBean.getStarDate()) + "周");
            sumbitTime.setText(TimeUtil.formatSlashDateTimeShort(listBean.getStarDate()));
            List<PlanDetailBean.ListBean.ZbNoteBean> zbNotes = listBean.getZbNote();
            contain.removeAllViews();
            for (PlanDetailBean.ListBean.ZbNoteBean zbNoteBean : zbNotes) {
                TextView tv_text = new TextView(this);
                tv_text.setTextColor(getResources().getColor(R.color.color_3));
                tv_text.setTextSize(14);
                tv_text.setLineSpacing(0, 1.2f);
                tv_text.setPadding(0, SizeUtils.dp2px(5.0F), 0, 0);
                tv_text.setText(zbNoteBean.getWeekNum() + ": " + zbNoteBean.getNote());
                contain.addView(tv_text);
            }

            adapter.setList(listBean.getApproverList());

            // isClick counts approvers in state 0 or 1, so states 1, 0 and 2 show "审批 2/3".
            // isAppro turns false when one of those is the current user, matched by USER_ID or
            // WORK_ID.
            int isClick = 0;
            List<PlanDetailBean.ListBean.ApproverListBean> approverListBeans = listBean.getApproverList();
            if (approverListBeans != null && approverListBeans.size() > 0) {
                isAppro = true;
                int userId = SPUtils.getInstance().getInt("USER_ID");
                int workIsd = SPUtils.getInstance().getInt("WORK_ID");
                for (PlanDetailBean.ListBean.ApproverListBean approBean : approverListBeans) {
                    if ((approBean.getWorker().getId() == (userId) || approBean.getWorker().getId() == (workIsd)) && (approBean.getState() == 0 || approBean.getState() == 1)) {
                        isAppro = false;
                    }

                    if (approBean.getState() == 0 || approBean.getState() == 1) {
                        isClick++;
                    }
                }

                approNum.setText("审批 " + isClick + "/" + approverListBeans.size());
            }
            // From TaskFragment the approval bar depends on isAppro; from anywhere else only the
            // re-submit link is toggled, shown for plan state -1.
            if ("TaskFragment".equals(formPage)) {
                taskid = planDetailBean.getList().getTaskId();

                if (isAppro) {
                    initAction();
                } else {
                    approLlay.setVisibility(View.GONE);
                }
            }

            if (!"TaskFragment".equals(formPage)) {
                if (listBean.getState() == -1) {
                    reSumbit.setVisibility(View.VISIBLE);
                } else {
                    reSumbit.setVisibility(View.GONE);
                }
            }


        }

    }

    private void initAdapter() {
        adapter = new ApproAdapter(R.layout.appro_item, data);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }


    private void sendRequest(String josnStr, String url) {
        HttpUtils.getInstance().postJson(PlanDetailActivity.this, url, josnStr, new SubmitCallback(this));
    }


    /**
     * Only result 104 carrying upData="upData" from the editor is handled: it is forwarded as
     * result 108 with the same extra, and this screen closes so the caller can refresh.
     */
    @OnActivityResult(105)
    void RequestData(int resultCode, Intent data) {
        if (resultCode == 104) {
            if (data != null) {
                String upData = data.getStringExtra("upData");
                if ("upData".equals(upData)) {
                    Intent intent = new Intent();
                    intent.putExtra("upData", "upData");
                    setResult(108, intent);
                    finish();

                }
            }

        }
    }
}
