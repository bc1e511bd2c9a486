/*
 * Screen for creating or re-editing a work plan: the user picks weekly or daily type, a start and
 * end date and an ordered list of approvers, then submits. With a report extra the screen fills
 * itself from that report and locks the dates. Without one it defaults to the current week and to
 * the approvers saved at the last submit. Each date comes from a comma-joined TimeUtil string: the
 * display half goes into a view and the date half into startDateText or endDateText, which submit
 * parses. New plans pass through requestCheck off the UI thread and then onCheckResult on it
 * before the details screen opens, while edits open the details screen directly.
 */
package com.cytedex.workit.activity.work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cytedex.rest.api.ReportingApi;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.CalendarVo;
import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.ReportingBo;
import com.cytedex.rest.domain.vo.ReportingDayBo;
import com.cytedex.rest.domain.vo.ReportingDayVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.OrganizationActivity_;
import com.cytedex.workit.adapter.ApproverAdapter;
import com.cytedex.workit.adapter.SpinnerAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.SharedPrefUtil;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ListSpinnerPopup;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the spinner, tag-cloud and date callbacks itself, so the type popup, approver tags
 * and date picker all report back into this activity's fields.
 */
@EActivity(R.layout.newwork)
public class NewWorkActivity extends
        BaseNotBgActivity
        implements
        SpinnerAdapter.SpinnerListener,
        TagCloudLayout.ItemClickListener,
        UiHelper.DateCallback
{

    @ViewById(R.id.newwork_timeBigin)
    LthjTextView beginTimeText;  // 开始时间textView

    @ViewById(R.id.newwork_timeEnd)
    LthjTextView endTimeText; // 结束时间textView

    @ViewById(R.id.newwork_Spinner)
    LthjTextView spinnerText;   // 选择类型的spinnertextView

    @ViewById(R.id.newwork_gridview)
    TagCloudLayout workerGrid;  // 选择好的审批人工人员GridView

    /**
     * Shows the "起止时间(YYYY年第N周)" heading, recomputed whenever the start date is reset.
     */
    @ViewById(R.id.startEndTimeLableTextView)
    public LthjTextView timeRangeLabel;

    /**
     * Non-null means edit mode: views are prefilled from it, date pickers are refused and submit
     * skips the server check.
     */
    @Extra
    ReportingBo report;

    /**
     * Forwarded to the details screen only in edit mode, as its OId.
     */
    @Extra
    Long planId;

    /**
     * Holds the approvers in display order; submit turns that order into hierarchy numbers 1..n.
     */
    public ApproverAdapter approverAdapter;

    private SpinnerAdapter optionAdapter;
    ListSpinnerPopup optionPopup; // 选择spinner控件
    private ArrayList<String> optionNames; // 选择类型
    /**
     * Report type code sent to the details screen: 1 for 周报 (popup position 0, the default), 0 for
     * 日报 (position 1).
     */
    Integer reportType = 1;
    ArrayList<ApproverVo> approvers;
    /**
     * startMillis and endMillis are set by submit and read again by onCheckResult after the
     * background check, so they must stay unchanged in between.
     */
    Long startMillis; // 开始时间
    Long endMillis; // 结束时间
    /**
     * Result of daysBetweenValidated; negative values are rejected, and non-negative ones are sent
     * on as the day count.
     */
    Long rangeCode; //开始时间到结束时间的相差时间
    ArrayList<ReportingDayBo> reportDays;
    ArrayList<ReportingDayVo> reportDayVos;
    /**
     * Date halves of the split TimeUtil strings, i.e. index 1 of splitDate; these, not the view
     * texts, are what submit parses.
     */
    private String startDateText, endDateText;
    String todayText;
    /**
     * Tells onDateSet whether the picker was opened for the start or the end; it is set just
     * before each picker is shown.
     */
    private boolean pickingStart = true;
    private SharedPreferences prefs;

    @AfterViews
    void initView()
    {

        prefs = this.getSharedPreferences("WORKIT", Context.MODE_PRIVATE);

        approvers = new ArrayList<ApproverVo>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        todayText = sdf.format(new Date(System
                .currentTimeMillis()));
        UiHelper
                .getInstance()
                .setTitle(this,
                        "新建工作计划",
                        false);

        // Index order matters: position 0 and 1 are mapped to reportType in onItemSelected.
        optionNames = new ArrayList<String>();
        optionNames.add(0, "周报");
        optionNames.add(1, "日报");
        optionAdapter = new SpinnerAdapter(this, optionNames);

        optionAdapter.setItems(optionNames, 0);
        spinnerText.setText(optionNames.get(0));
        optionPopup = new ListSpinnerPopup(this);
        optionPopup.setAdapter(optionAdapter);
        optionPopup.setItemListener(this);

        approverAdapter = new ApproverAdapter(this, workerGrid);
        workerGrid.setAdapter(approverAdapter);
        workerGrid.setItemClickListener(this);

        // Edit mode: dates, day entries and approvers all come from the report instead of from
        // defaults.
        if (report != null)
        {
            // Index 0 is the display text for the view and index 1 the date string kept for
            // parsing on submit.
            String[] split = splitDate(TimeUtil.formatDateWithWeekdayCn(report
                    .getStar()));
            String[] split2 = splitDate(TimeUtil.formatDateWithWeekdayCn(report
                    .getEnd()));

            beginTimeText.setText(split[0]);
            endTimeText.setText(split2[0]);
            startDateText = split[1];
            endDateText = split2[1];

            reportDays = (ArrayList<ReportingDayBo>) report.getItems();

            reportDayVos = new ArrayList<ReportingDayVo>();
            // Copies each day entry into a ReportingDayVo; the list is passed unchanged to the
            // details screen on submit.
            for (ReportingDayBo reportingDayBo : reportDays)
            {
                ReportingDayVo reportingDayVo = new ReportingDayVo();
                reportingDayVo.setEnd(reportingDayBo.getEnd());
                reportingDayVo.setStar(reportingDayBo.getStar());
                reportingDayVo.setNote(reportingDayBo.getNote());
                reportingDayVo.setWorkerid(reportingDayBo.getId());
                reportDayVos.add(reportingDayVo);
            }
            ArrayList<FlowApprovalVo> approvals = (ArrayList<FlowApprovalVo>) report
                    .getApprovals();
            // Each approval's worker becomes an ApproverVo that keeps its existing hierarchy, and
            // it is added both to approvers and to the adapter.
            for (FlowApprovalVo item : approvals)
            {
                ApproverVo vo = new ApproverVo();
                vo.setName(item.getWorker().getName());
                vo.setAvatar(item.getWorker().getAvatar());
                vo.setJob(item.getWorker().getJob());
                vo.setUid(item.getWorker().getId());
                vo.setHierarchy(item.getHierarchy());
                approvers.add(vo);
                approverAdapter.addLast(vo);
            }
        }
        else
        {
            // New plan: default to the current week's Monday–Saturday range, matching the default
            // weekly type.
            setDefaultWeekRange();

            // Restores the list saved by submit; a null or empty list leaves the adapter empty.
            List<ApproverVo> list = SharedPrefUtil.getInstance().getWorkPlanList();
            if (list != null && list.size() > 0)
            {
                approverAdapter.setApprovers(list);
            }
        }
    }

    /**
     * 设置默认的起止时间
     */
    private void setDefaultWeekRange()
    {

        long time = new Date().getTime();

        String sDate = TimeUtil.getWeekMondayLabel(time);
        String eDate = TimeUtil.getWeekSaturdayLabel(time);

        String[] split = splitDate(sDate);
        String[] split2 = splitDate(eDate);

        beginTimeText.setText(split[0]);
        endTimeText.setText(split2[0]);
        startDateText = split[1];
        endDateText = split2[1];

        // The year comes from the given time, while the week number is the ISO week of the start
        // date after reformatting.
        String nWeek = TimeUtil.yearBoxed(time) + "年第" + TimeUtil
                .weekOfYearIso(
                        TimeUtil.reformatDateTimeIso(startDateText)) + "周";
        timeRangeLabel.setText("起止时间(" + nWeek + ")");
    }

    /**
     * Opens the report type popup.
     */
    @Click(R.id.newwork_Spinner)
    // 选择类型的按钮
    void onReportTypeClick()
    {
        showOptionPopup();
    }

    private void showOptionPopup()
    {
        // Gives the popup the same width as the spinner text so the dropdown lines up under it.
        optionPopup.setWidth(spinnerText.getWidth());
        optionPopup.showAsDropDown(spinnerText);
    }

    @Click(R.id.newwork_add)
    void openOrganization()
    {
        // Request code 1 routes the chosen worker back to onWorkerSelected.
        OrganizationActivity_
                .intentBuilder(
                        this)
                .from("NewWorkActivity").startForResult(1);
    }

    @Click(R.id.newwork_timeBigin)
    void pickStartTime()
    {
        // In edit mode the dates are fixed: only a toast is shown and no picker opens.
        if (report != null)
        {
            UiHelper
                    .getInstance()
                    .showToast(
                            this,
                            "重新编辑时间不可更改",
                            false);
            return;
        }

        // Must be set before the picker shows, because onDateSet reads it to choose which field to
        // update.
        pickingStart = true;
        showDatePicker(beginTimeText);
    }

    @Click(R.id.newwork_timeEnd)
    void pickEndTime()
    {
        if (report != null)
        {
            UiHelper
                    .getInstance()
                    .showToast(
                            this,
                            "重新编辑时间不可更改",
                            false);
            return;
        }
        pickingStart = false;
        showDatePicker(endTimeText);
    }

    public void showDatePicker(LthjTextView tv)
    {
        // The picker gets the target view, and this activity is registered as the date callback so
        // the choice arrives in onDateSet.
        UiHelper
                .getInstance()
                .showDatePicker(
                        this,
                        tv);
        UiHelper
                .getInstance()
                .setDateCallback(
                        this);
    }

    @Click(R.id.newwork_subm)
    void submit()
    {
        // Stored in fields rather than locals because onCheckResult reads them after the
        // background check returns.
        startMillis = TimeUtil.parseDateTimeCn(startDateText);
        endMillis = TimeUtil.parseDateTimeCn(endDateText);

        if (startDateText == null)
        {
            UiHelper
                    .getInstance()
                    .showToast(
                            this,
                            "请选择正确的开始时间",
                            false);
            return;
        }

        if (endDateText == null)
        {
            UiHelper
                    .getInstance()
                    .showToast(
                            this,
                            "请选择正确的结束时间",
                            false);
            return;
        }

        // -11 and -12 are handled here as selection errors; any other negative value is caught by
        // the rangeCode >= 0 test further down.
        rangeCode = TimeUtil
                .daysBetweenValidated(startDateText,
                        endDateText);
        if (rangeCode == -11L || rangeCode == -12L)
        {
            UiHelper
                    .getInstance()
                    .showToast(
                            this,
                            "时间选择错误",
                            false);
            return;
        }

        // At least one approver is required before anything is sent.
        if (approverAdapter.getCount() == 0)
        {
            UiHelper.getInstance().showToast(this, "请选择审批人", false);
            return;
        }

        // Renumbers hierarchy from list order, e.g. three approvers after removals get 1, 2 and 3
        // with no gaps.
        ArrayList<ApproverVo> list = (ArrayList<ApproverVo>) approverAdapter.getApprovers();
        int approveLevel = 0;
        for (int i = 0; i < list.size(); i++)
        {
            ApproverVo approverVo = list.get(i);
            approveLevel++;
            approverVo.setHierarchy(approveLevel);
        }

        // Saved before the range branch; initView restores this list as the default for the next
        // new plan.
        SharedPrefUtil.getInstance().saveWorkPlanList(list);

        if (rangeCode >= 0)
        {
            // Editing skips the duplicate-day check and sends the existing day entries and planId
            // straight to the details screen, with request code 2.
            if (report != null)
            {
                NewWorkDetailsActivity_
                        .createBuilder(
                                this)
                        .setBegin(
                                startMillis)
                        .setEnd(
                                endMillis)
                        .setApproverVos(
                                list)
                        .setDay(
                                rangeCode)
                        .setType(reportType)
                        .setDayVos(reportDayVos).setOId(planId).startForResult(
                        2);
            }
            else
            {
                // New plan: first ask the server whether any of these days were already submitted.
                requestCheck(startMillis, endMillis, list);
            }
        }
        else
        {
            UiHelper
                    .getInstance()
                    .showToast(
                            this,
                            "时间选择错误",
                            false);
            return;
        }

    }

    @OnActivityResult(1)
    void onWorkerSelected(int resultCode, @OnActivityResult.Extra("WorkerVo") WorkerVo worker)
    {

        // Only result code 1 carries a chosen worker; other codes are ignored.
        if (resultCode == 1)
        {
            long _id = worker.getId();

            boolean flag = false;

            if (approverAdapter.getCount() > 0)
            {
                List<ApproverVo> approvers2 = approverAdapter.getApprovers();

                for (ApproverVo approverVo : approvers2)
                {
                    // The same uid cannot appear twice: a toast is shown and nothing is added.
                    if (_id == approverVo.getUid())
                    {
                        flag = true;
                        UiHelper.getInstance().showToast(this, "不能重复添加审批人", false);
                        break;
                    }
                }
            }
            if (flag) return;

            ApproverVo vo = new ApproverVo();
            vo.setUid(worker.getId());
            // Provisional hierarchy at the end of the list; submit renumbers everything from
            // adapter order anyway.
            vo.setHierarchy(approverAdapter.getCount() + 1);
            vo.setJob(worker.getJob());
            vo.setAvatar(worker.getAvatar());
            vo.setName(worker.getName());
            approverAdapter.addLast(vo);
        }
    }

    @Override
    public void onItemClick(int position)
    {
        // Tapping an approver tag removes it from the list.
        approverAdapter.removeAt(position);
    }

    @Override
    public void onItemSelected(int position)
    {
        // Positions outside the option list are ignored.
        if (!(position < 0 || position >= optionNames.size()))
        {
            String text2 = optionNames
                    .get(position).toString();

            if (position == 0)
            {
                reportType = 1;
            }

            if (position == 1)
            {
                reportType = 0;
            }

            spinnerText.setText(text2);

            // In edit mode only the type label changes and the report's dates stay as they are.
            if (report == null)
            {
                refreshTimeRange(reportType);
            }
        }
    }

    /**
     * Resets both dates from the current time: type 0 runs from now to formatAfterHours(now, 1),
     * and type 1 runs from this week's Monday to its Saturday. Any other type changes nothing.
     */
    public void refreshTimeRange(int type)
    {

        long time = new Date().getTime();
        if (type == 0)
        {
            String[] split = splitDate(TimeUtil.formatDateWithWeekdayCn(time));
            String[] split2 = splitDate(TimeUtil.formatAfterHours(time, 1));

            beginTimeText.setText(split[0]);
            endTimeText.setText(split2[0]);
            startDateText = split[1];
            endDateText = split2[1];
            String nWeek = TimeUtil.yearBoxed(time) + "年第" + TimeUtil
                    .weekOfYearIso(
                            TimeUtil.reformatDateTimeIso(startDateText)) + "周";
            timeRangeLabel.setText("起止时间(" + nWeek + ")");
        }

        if (type == 1)
        {
            String sDate = TimeUtil.getWeekMondayLabel(time);
            String eDate = TimeUtil.getWeekSaturdayLabel(time);

            String[] split = splitDate(sDate);
            String[] split2 = splitDate(eDate);

            beginTimeText.setText(split[0]);
            endTimeText.setText(split2[0]);
            startDateText = split[1];
            endDateText = split2[1];

            String nWeek = TimeUtil.yearBoxed(time) + "年第" + TimeUtil
                    .weekOfYearIso(
                            TimeUtil.reformatDateTimeIso(startDateText)) + "周";
            timeRangeLabel.setText("起止时间(" + nWeek + ")");
        }

    }

    /**
     * A start pick resets both ends for the current reportType, as refreshTimeRange does but from
     * the chosen date. An end pick changes only the end.
     */
    @Override
    public void onDateSet(long date)
    {

        if (pickingStart)
        {
            if (reportType == 0)
            {
                String[] split = splitDate(TimeUtil.formatDateWithWeekdayCn(date));
                String[] split2 = splitDate(TimeUtil.formatAfterHours(date, 1));

                beginTimeText.setText(split[0]);
                endTimeText.setText(split2[0]);
                startDateText = split[1];
                endDateText = split2[1];
                String nWeek = TimeUtil.yearBoxed(date) + "年第" + TimeUtil
                        .weekOfYearIso(
                                TimeUtil.reformatDateTimeIso(startDateText)) + "周";
                timeRangeLabel
                        .setText(
                                "起止时间(" + nWeek + ")");

            }

            if (reportType == 1)
            {
                String sDate = TimeUtil.getWeekMondayLabel(date);
                String eDate = TimeUtil.getWeekSaturdayLabel(date);

                String[] split = splitDate(sDate);
                String[] split2 = splitDate(eDate);

                beginTimeText.setText(split[0]);
                endTimeText.setText(split2[0]);
                startDateText = split[1];
                endDateText = split2[1];

                String nWeek = TimeUtil.yearBoxed(date) + "年第" + TimeUtil
                        .weekOfYearIso(
                                TimeUtil.reformatDateTimeIso(startDateText)) + "周";
                timeRangeLabel.setText("起止时间(" + nWeek + ")");
            }
        }
        else
        {
            // Only the end moves, and the week label is not recomputed.
            String[] split2 = splitDate(TimeUtil.formatDateWithWeekdayCn(date));
            endTimeText.setText(split2[0]);
            endDateText = split2[1];
        }
    }

    /**
     * Only an update reported with resultCode MAX_LEVEL is passed on: this screen returns the same
     * code with UPDATE_KEY set to true, then closes.
     */
    @OnActivityResult(2)
    void onResultUpdated(int resultCode, @OnActivityResult.Extra("isUpdate") boolean isUpdate)
    {
        if (isUpdate && resultCode == AppConfig.MAX_LEVEL)
        {
            Intent data2 = new Intent();
            data2.putExtra(AppConfig.UPDATE_KEY, true);
            this
                    .setResult(
                            AppConfig.MAX_LEVEL,
                            data2);
            this
                    .finish();
        }
    }

    /**
     * Splits at every comma, e.g. "label,date" gives ["label","date"]. Callers read index 1, so
     * the input needs at least one comma.
     */
    public String[]
    splitDate(String dateTime)
    {
        return dateTime
                .split(",");
    }

    /**
     * Runs off the UI thread and asks ReportingApi.check for this user's existing calendar entries
     * between the two millis. It then hands the page to onCheckResult.
     */
    @Background
    void requestCheck(Long startMills, Long endMillis, ArrayList<ApproverVo> approverVos)
    {
        ReportingApi api = RpcServiceFactory.createService(ReportingApi.class);
        PageCalendarVo
                vo = api
                .check(
                        AppConfig
                                .getUserId(),
                        startMills, endMillis);


        onCheckResult(vo, approverVos);
    }

    /**
     * Runs on the UI thread. A null page does nothing; an empty list opens the details screen with
     * request code 2 and no day entries. Otherwise a toast lists each existing day, e.g. two
     * entries give "  d1  d2已提交过".
     */
    @UiThread
    void onCheckResult(PageCalendarVo vo, ArrayList<ApproverVo> approverVos)
    {
        if (vo != null)
        {
            ArrayList<CalendarVo> list = (ArrayList<CalendarVo>) vo.getList();
            if (list.size() == 0)
            {
                NewWorkDetailsActivity_
                        .createBuilder(this)
                        .setBegin(startMillis)
                        .setEnd(endMillis)
                        .setApproverVos(approverVos)
                        .setDay(rangeCode).setType(reportType)
                        .startForResult(2);
            }
            else
            {
                String ss = "";
                for (int i = 0; i < list.size(); i++)
                {
                    ss += "  " + TimeUtil
                            .formatDateTimeCnMinute(list
                                    .get(i).getDay());
                }

                UiHelper.getInstance().showToast(this, ss + "已提交过", false);
            }
        }
    }
}
