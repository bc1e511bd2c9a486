/*
 * Screen for writing a weekly plan, with one editable row per day between a start and an end date
 * and up to three approvers, posted as JSON to the weekly-report endpoint. A PlanDetailBean extra
 * puts it in edit mode: rows and approvers are filled from that plan, and the date labels and the
 * approver picker are locked. Without that extra, the range is seeded from DateUtil's next-Monday
 * and week-Saturday values for the current time. The date pickers and queryWeeks rebuild
 * addPlanBeans, which the adapter shows between a header holding the dates and a footer holding
 * the approver chips. addPlanCommit reads those rows, approverVoList and the date strings last
 * captured by queryWeeks.
 */
package com.cytedex.workit.activity.plan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.AddPlanAdapter;
import com.cytedex.workit.model.leave.LeaveApproverVo;
import com.cytedex.workit.model.plan.AddPlanBean;
import com.cytedex.workit.model.plan.DaysBean;
import com.cytedex.workit.model.plan.PlanDetailBean;
import com.cytedex.workit.model.plan.UpPlanBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.DateUtil;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@EActivity(R.layout.activity_addnewplan)
public class AddPlanActivity extends BaseNotBgActivity implements View.OnClickListener {
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.plan_submit)
    TextView btn_sumbit;
    /**
     * A non-null value selects edit mode in initView, and then supplies the days and approvers
     * that initChangePlan copies.
     */
    @Extra
    PlanDetailBean planDetail;

    /**
     * These live in the inflated header and footer, not in the activity layout, so they are only
     * usable after initView(View, View) has run.
     */
    private TextView week_num;
    private TextView start_time;
    private TextView end_time;
    private ImageView addImg;
    private LinearLayout name_contain;
    /**
     * Day rows backing the adapter, rebuilt whole by refreshAdapter or initChangePlan; each row's
     * contains holds the text typed for that day.
     */
    private List<AddPlanBean> addPlanBeans = new ArrayList<>();
    /**
     * Approvers sent on submit, kept in step with the chip views in name_contain: each entry is
     * added together with one chip, and addSelePeo clears both together.
     */
    private List<LeaveApproverVo> approverVoList = new ArrayList<>();
    private List<DaysBean> daysBeanList = new ArrayList<>();
    private AddPlanAdapter addPlanAdapter;
    /**
     * Start and end of the range in milliseconds, used by the pickers; the submitted range comes
     * from startTimeStr and endTimeStr instead.
     */
    private long startTime;
    private long endTime;
    /**
     * Lower and upper bounds passed to the date picker; each picker method resets startDate, and
     * endDate is set only in add mode.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Snapshot of the two date labels taken by queryWeeks; refreshAdapter and addPlanCommit parse
     * these, so a label change counts only after queryWeeks runs.
     */
    private String startTimeStr;
    private String endTimeStr;
    /**
     * Reused across submits and emptied at the start of each addPlanCommit.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private View headView;
    private View footerView;

    /**
     * Header and footer are inflated without a parent, so their children are looked up here before
     * initAdapter attaches them; the submit button belongs to the activity layout but is wired
     * here as well.
     */
    private void initView(View headView, View footerView) {

        week_num = headView.findViewById(R.id.week_num);
        start_time = headView.findViewById(R.id.start_time);
        end_time = headView.findViewById(R.id.end_time);
        addImg = footerView.findViewById(R.id.add_selectuse_img);
        name_contain = footerView.findViewById(R.id.name_contain_ll);
        start_time.setOnClickListener(this);
        end_time.setOnClickListener(this);
        addImg.setOnClickListener(this);
        btn_sumbit.setOnClickListener(this);

    }


    /**
     * Plan id for edits; addPlanCommit sends it only when planDetail is set and the id is not -1.
     */
    @Extra("id")
    int id;

    /**
     * The order matters: the adapter must exist before initUpPlan or initAddPlan runs, because
     * both end up calling addPlanAdapter.setList.
     */
    @AfterViews
    void initView() {
        headView = LayoutInflater.from(this).inflate(R.layout.addplan_head, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.addplan_footer, null);
        initView(headView, footerView);
        initAdapter();
        if (planDetail != null) {
            initUpPlan();
            UiHelper.getInstance().setTitle(this, getString(R.string.re_plan), false);
        } else {
            initAddPlan();
            UiHelper.getInstance().setTitle(this, getString(R.string.add_plan), false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                startTimeSelect();
                break;
            case R.id.end_time:
                endTimeSelect();
                break;
            case R.id.add_selectuse_img:
                // The approver picker is limited to three selections and answers under request
                // code 105, which RequestData handles.
                if (ClickUtil.isClickEnabled()) {
                    OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(3).startForResult(105);
                }

                break;
            case R.id.plan_submit:
                addPlanCommit();
                break;


        }

    }

    /**
     * The header and footer wrap the day rows, so the date labels and approver chips scroll with
     * the list.
     */
    private void initAdapter() {
        addPlanAdapter = new AddPlanAdapter(R.layout.addplan_item, addPlanBeans, "0");
        addPlanAdapter.addHeaderView(headView);
        addPlanAdapter.addFooterView(footerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addPlanAdapter);
    }

    /**
     * Edit mode shows the stored range, relabels the button, builds rows from the stored days and
     * disables the date labels and add icon; disabled views do not fire their click listeners, so
     * the range and approvers stay as loaded.
     */
    private void initUpPlan() {
        PlanDetailBean.ListBean listBean = planDetail.getList();

        week_num.setText("第" + TimeUtil.weekOfYear(listBean.getStarDate()) + "周");
        start_time.setText(TimeUtil.formatDateIso(listBean.getStarDate()));
        end_time.setText(TimeUtil.formatDateIso(listBean.getEndDate()));
        startTime = listBean.getStarDate();
        endTime = listBean.getEndDate();
        btn_sumbit.setText(R.string.re_submit);
        // Passing true makes queryWeeks skip the seven-day check and copy the stored days instead
        // of generating empty rows.
        queryWeeks(true);
        addImg.setVisibility(View.GONE);
        start_time.setEnabled(false);
        end_time.setEnabled(false);

    }


    /**
     * Index 0 of each comma-separated DateUtil result is the label text, and index 2 is parsed as
     * milliseconds.
     */
    private void initAddPlan() {
        long nowTime = new Date().getTime();
        String[] mondayTime = splitByComma(DateUtil.getNextMonday(nowTime));
        String[] saturdayTime = splitByComma(DateUtil.getWeekSaturday(nowTime));
        start_time.setText(mondayTime[0]);
        end_time.setText(saturdayTime[0]);
        // Runs after the labels are set because queryWeeks reads the labels, not startTime or
        // endTime.
        queryWeeks(false);
        startTime = Long.parseLong(mondayTime[2]);
        endTime = Long.parseLong(saturdayTime[2]);
        week_num.setText(getString(R.string.the) + TimeUtil.weekOfYearIso(mondayTime[0]) + getString(R.string.week));
        // endDate stays the picker's upper bound for the rest of the screen's life.
        endDate = Calendar.getInstance();
        endDate.set(2050, 12, 29);

    }

    /**
     * Each stored day keeps its own start, end and note, and indexDay follows the stored order.
     * Approvers are appended in list order with their stored hierarchy, and only the last chip
     * hides its clear icon.
     */
    private void initChangePlan() {
        addPlanBeans.clear();
        for (int i = 0; i < planDetail.getList().getZbNote().size(); i++) {
            PlanDetailBean.ListBean.ZbNoteBean zbNoteBean = planDetail.getList().getZbNote().get(i);
            AddPlanBean addPlanBean = new AddPlanBean();
            addPlanBean.weekNum = DateUtil.getChineseWeekday(zbNoteBean.getStar());
            addPlanBean.startTime = zbNoteBean.getStar();
            addPlanBean.endTime = zbNoteBean.getEnd();
            addPlanBean.contains = zbNoteBean.getNote();
            addPlanBean.indexDay = i;
            addPlanBeans.add(addPlanBean);
        }


        addPlanAdapter.setList(addPlanBeans);


        int size = planDetail.getList().getApproverList().size();


        for (int i = 0; i < size; i++) {
            PlanDetailBean.ListBean.ApproverListBean approverListBean = planDetail.getList().getApproverList().get(i);
            LeaveApproverVo leaveApproverVo = new LeaveApproverVo();
            View itemView = LayoutInflater.from(this).inflate(R.layout.sele_people_item, null);
            ImageView pic = itemView.findViewById(R.id.user_pic);
            Glide.with(this)
                    .load(approverListBean.getWorker().getAvatar())
                    .apply(ImageLoader.avatarOptions(35))
                    .into(pic);
            TextView name = itemView.findViewById(R.id.name);
            ImageView clear = itemView.findViewById(R.id.right_img);
            name.setText(approverListBean.getWorker().getName());
            leaveApproverVo.setUid(approverListBean.getWorker().getId());
            leaveApproverVo.setHierarchy(approverListBean.getHierarchy());
            if (i == size - 1) {
                clear.setVisibility(View.GONE);
            } else {
                clear.setVisibility(View.VISIBLE);
            }
            approverVoList.add(leaveApproverVo);
            name_contain.addView(itemView);

        }
    }

    /**
     * The start picker is bounded below by the current day. A compareDates result of 1, or a range
     * over seven days, moves the end to the Saturday of the new start's week. Rows are then
     * rebuilt, which discards typed text.
     */
    private void startTimeSelect() {
        startDate = Calendar.getInstance();
        // Setting year, month and day from the same instance keeps today as the picker's lower
        // bound.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        showDatePicker(new TimeSelectListener() {
            @Override
            public void onTimeSelected(long time) {
                startTime = time;
                start_time.setText(TimeUtil.formatDateIso(startTime));
                int res = DateUtil.compareDates(TimeUtil.formatDateIso(startTime), TimeUtil.formatDateIso(endTime));
                if (res == 1 || DateUtil.daysBetween(TimeUtil.formatDateIso(startTime), TimeUtil.formatDateIso(endTime)) + 1 > 7) {
                    String[] saturdayTime = splitByComma(DateUtil.getWeekSaturday(startTime));
                    end_time.setText(saturdayTime[0]);
                    endTime = Long.parseLong(saturdayTime[2]);
                }
                // Rows are rebuilt even when the end did not move, because a new start alone
                // changes the day count and the dates.
                queryWeeks(false);
            }

        });

    }

    private void endTimeSelect() {
        // The picker's lower bound is rebuilt from the start's yyyy-MM-dd text; the month is
        // reduced by one because Calendar months count from 0.
        String[] times = TimeUtil.formatDateIso(startTime).split("-");
        startDate = Calendar.getInstance();
        startDate.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));

        showDatePicker(new TimeSelectListener() {
            @Override
            public void onTimeSelected(long time) {
                String time1 = TimeUtil.formatDateIso(time);
                // Inclusive day count from the shown start to the picked end: if daysBetween gives
                // 7, the +1 makes 8, which is rejected and leaves endTime and the rows unchanged.
                long oldTime = DateUtil.daysBetween(start_time.getText().toString(), time1) + 1;
                if (oldTime > 7) {
                    ToastUtils.showShort(getString(R.string.no_large));
                } else {
                    endTime = time;
                    end_time.setText(TimeUtil.formatDateIso(time));
                    queryWeeks(false);
                }
            }
        });

    }

    /**
     * Submits only when there is at least one approver and every day has text; the first empty day
     * aborts with a toast naming it, before anything is sent.
     */
    private void addPlanCommit() {
        if (approverVoList.size() <= 0) {
            ToastUtils.showShort("请输入选择审批人");
        } else {
            daysBeanList.clear();
            int creatorId = SPUtils.getInstance().getInt("USER_ID");
            int planSize = addPlanBeans.size();
            stringBuffer.delete(0, stringBuffer.length());
            for (int i = 0; i < planSize; i++) {
                AddPlanBean addPlanBean = addPlanBeans.get(i);
                if (TextUtils.isEmpty(addPlanBean.contains)) {
                    ToastUtils.showShort("请输入" + addPlanBean.weekNum + "计划");
                    return;
                } else {
                    // reportNote joins the days as weekNum：text lines separated by newlines, with
                    // none after the last, so two days give "A：x\nB：y".
                    stringBuffer.append(addPlanBean.weekNum).append("：").append(addPlanBean.contains);
                }
                if (i != planSize - 1) {
                    stringBuffer.append("\n");
                }

                // Each row also becomes a DaysBean carrying its own day bounds and the creator id
                // read from SPUtils.
                DaysBean daysBean = new DaysBean();
                daysBean.end = (addPlanBean.endTime);
                daysBean.star = (addPlanBean.startTime);
                daysBean.note = addPlanBean.contains;
                daysBean.weekNum = addPlanBean.weekNum;
                daysBean.workerid = creatorId;
                daysBeanList.add(daysBean);


            }
            UpPlanBean upPlanBean = new UpPlanBean();
            upPlanBean.setApprovers(approverVoList);
            upPlanBean.setCatalog(2);
            // The plan's overall range is parsed from the label snapshot, not taken from startTime
            // and endTime.
            upPlanBean.setEnd(TimeUtil.parseDateIsoMillis(endTimeStr));
            upPlanBean.setStar(TimeUtil.parseDateIsoMillis(startTimeStr));
            upPlanBean.setReportNote(stringBuffer.toString());
            upPlanBean.setWorkerid(creatorId);
            upPlanBean.setDays(daysBeanList);
            // New plans are sent without an id; edits add the id extra.
            if (planDetail != null && id != -1) {
                upPlanBean.setId(id);
            }
            String josnStr = new Gson().toJson(upPlanBean);
            postPlan(josnStr);


        }


    }

    private void postPlan(String upstr) {
        // The loading indicator is shown before the request, and PlanSubmitCallback receives the
        // outcome.
        showLoading();
        HttpUtils.getInstance().postWithJson(this, "rest/Reporting/addweek.htm", upstr, new PlanSubmitCallback(this));
    }

    /**
     * Every call captures both labels into startTimeStr and endTimeStr. It then either copies the
     * stored days (edit mode) or regenerates one empty row per day when the inclusive span is
     * seven days or less.
     */
    private void queryWeeks(boolean changePlan) {
        startTimeStr = start_time.getText().toString();
        endTimeStr = end_time.getText().toString();
        long oldTime = DateUtil.daysBetween(startTimeStr, endTimeStr) + 1;
        if (changePlan) {

            initChangePlan();
        } else {
            if (oldTime > 7) {
                ToastUtils.showShort(R.string.no_large);
            } else {
                refreshAdapter((int) oldTime);
            }
        }

    }

    public String[] splitByComma(String str) {
        return str.split(",");
    }

    /**
     * Bounds come from the startDate and endDate fields, so callers set startDate first; the
     * chosen Date reaches the listener as milliseconds.
     */
    private void showDatePicker(TimeSelectListener timeSelectListener) {
        // 关闭键盘
        KeyboardUtils.hideSoftInput(this);
        new TimePickerBuilder(this, (date, v) -> {
            timeSelectListener.onTimeSelected(date.getTime());
        })
                .setItemVisibleCount(5)
                .setTitleSize(18)
                .setContentTextSize(22)
                .setTitleText("选择时间")
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .setTextColorCenter(getResources().getColor(R.color.color_theme))
                .setCancelColor(getResources().getColor(R.color.color_9))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    /**
     * Typed text is blanked on the old rows before the lists are cleared. Row i then runs from the
     * parsed start plus i days to one second before day i+1: with a day of 86,400,000 ms, row 1
     * covers start+86,400,000 to start+172,799,000.
     */
    private void refreshAdapter(int count) {
        for (AddPlanBean addPlanBean : addPlanBeans) {
            addPlanBean.contains = "";
        }
        if (addPlanAdapter != null) {
            addPlanAdapter.getData().clear();
        }

        addPlanBeans.clear();
        long daysTime = TimeUtil.parseDateIsoMillis(startTimeStr);
        for (int i = 0; i < count; i++) {
            AddPlanBean addPlanBean = new AddPlanBean();
            addPlanBean.weekNum = DateUtil.getChineseWeekday(daysTime + (i * 24L * 60 * 60 * 1000));
            addPlanBean.startTime = daysTime + (i * 24L * 60 * 60 * 1000);
            addPlanBean.endTime = daysTime + ((i + 1) * 24L * 60L * 60 * 1000 - 1000);
            addPlanBean.contains = "";
            addPlanBean.indexDay = i;
            addPlanBeans.add(addPlanBean);
        }

        addPlanAdapter.setList(addPlanBeans);
    }


    /**
     * Only result code 5 with the select flag set is handled; the picked workers are read from the
     * shared SelectedWorkersHolder, not from the Intent.
     */
    @OnActivityResult(105)
    void RequestData(int resultCode, Intent data) {
        if (resultCode == 5) {
            if (data.getBooleanExtra("select", false)) {

                addSelePeo(SelectedWorkersHolder.getInstance().getSelectedWorkers());
            }
        }
    }

    /**
     * When the chips already shown plus the people picked would exceed three, the current
     * approvers are replaced. Any picked worker who is already an approver aborts the whole batch
     * with a warning.
     */
    private void addSelePeo(ArrayList<WorkersBean> mSeleWorkerBeans) {
        // 合计超过三位审批人时重新选择
        if (name_contain.getChildCount() + mSeleWorkerBeans.size() > 3) {
            name_contain.removeAllViews();
            approverVoList.clear();
        }

        // sizeOld is read after any reset, so new hierarchies continue from the approvers kept:
        // with one kept and two picked they get 2 and 3, and because the total is three, the last
        // new chip hides its clear icon.
        int sizeOld = approverVoList.size();
        if (sizeOld > 0) {
            for (LeaveApproverVo leaveApproverVo : approverVoList) {
                int uid = leaveApproverVo.getUid();
                for (WorkersBean workersBean : mSeleWorkerBeans) {
                    if (uid == workersBean.getId()) {
                        ToastUtils.showShort(R.string.no_same_select);
                        return;
                    }
                }
            }
        }


        int size = mSeleWorkerBeans.size();
        int newSize = approverVoList.size();
        int countSize = newSize + size;
        for (int i = 0; i < size; i++) {
            LeaveApproverVo leaveApproverVo = new LeaveApproverVo();
            WorkersBean workersBean = mSeleWorkerBeans.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.sele_people_item, null);
            ImageView pic = itemView.findViewById(R.id.user_pic);
            Glide.with(this)
                    .load(workersBean.getAvatar())
                    .apply(ImageLoader.avatarOptions(35))
                    .into(pic);
            TextView name = itemView.findViewById(R.id.name);
            ImageView clear = itemView.findViewById(R.id.right_img);
            name.setText(workersBean.getName());
            leaveApproverVo.setUid(workersBean.getId());
            leaveApproverVo.setHierarchy(sizeOld + i + 1);
            if (i == size - 1 && countSize == 3) {
                clear.setVisibility(View.GONE);
            } else {
                clear.setVisibility(View.VISIBLE);
            }
            approverVoList.add(leaveApproverVo);
            name_contain.addView(itemView);
        }
    }
}
