/*
 * Collects one plan note per day over a reporting period and submits them as a new report or as an
 * update to an existing one. The days extra decides the mode: when it is absent, initView builds
 * the day list from startTime and dayCount, and when it is present, its notes are first saved to
 * DraftDao so the day rows can read them back. Each row loads its note from DraftDao by date, and
 * a tap opens an InputDialog whose confirmation writes into days and into the row tapped last.
 * Project items for the period are fetched in the background, and their notes are attached to
 * matching days before the rows are rebuilt on the UI thread.
 */
package com.cytedex.workit.activity.work;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.rest.api.ProjectApi;
import com.cytedex.rest.api.ReportingApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ReportingUpdateDto;
import com.cytedex.rest.domain.page.ProjectItemPageVo;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ReportingDayVo;
import com.cytedex.rest.domain.vo.ReportingVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseFragmentActivity;
import com.cytedex.workit.database.DraftDao;
import com.cytedex.workit.fragment.InputDialog;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.newworkdetails)
public class NewWorkDetailsActivity extends BaseFragmentActivity implements InputDialog.OnInputConfirmListener {
    @ViewById(R.id.newworkdetails_layout)
    LinearLayout dayContainer;//每天计划的容器

    @ViewById(R.id.newworkdetails_Submit)
    HuaWenZhongSongTextView submitButton;//提交按钮;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, and the L suffix makes the product a long.
     */
    Long dayMillis = 24 * 60 * 60 * 1000L;//一天的毫秒数

    /**
     * A row's click handler sets this just before its dialog opens, and onInputConfirmed writes
     * into whichever row was tapped last, so it must be assigned before the dialog is shown.
     */
    LthjTextView noteView;//正在编辑的计划
    com.cytedex.workit.view.kprogresshud.ProgressHud progressDialog;//进度条

    @org.androidannotations.annotations.Extra
    ArrayList<ReportingDayVo> days;//提交的天

    @org.androidannotations.annotations.Extra
    Long reportingId;//工作的id

    @org.androidannotations.annotations.Extra
    Long dayCount;

    @org.androidannotations.annotations.Extra
    ArrayList<ApproverVo> approvers;//审批人

    @org.androidannotations.annotations.Extra
    Long startTime;     //开始时间

    @org.androidannotations.annotations.Extra
    Long endTime;     //结束时间

    @org.androidannotations.annotations.Extra
    Integer catalog;

    ArrayList<ProjectItemVo> projectItems;//日程任务


    Long workerId;//工人ID

    public DraftDao notePresenter;

    /**
     * initView sets this from whether the days extra was null, and onSubmit reads it to choose
     * between submitNewReport and submitReportUpdate.
     */
    int TAG;//0 代表新建，1代表修改

    @org.androidannotations.annotations.Click(R.id.newworkdetails_Submit)
    public void onSubmit() {
        if (TAG == 0) submitNewReport();
        else submitReportUpdate();
    }

    void submitNewReport()
    {
        // Stops at the first day with a blank note, names that day's date in the toast and submits
        // nothing.
        boolean empty = false;
        for (ReportingDayVo vo : days) {
            String note = vo.getNote();
            if (org.apache.commons.lang3.StringUtils.isBlank(note)) {
                String dayOfWeek = TimeUtil.formatDateTimeCn(vo.getStar());
                UiHelper.getInstance().showToast(this, "请输入" + dayOfWeek + "的计划", false);
                empty = true;
                break;
            }
        }

        if (empty) return;

        showLoading();
        // Stays disabled until onReportResult runs, so further taps do not start another
        // submission while one is pending.
        submitButton.setEnabled(false);
        ReportingVo report = new ReportingVo();
        // The report range is shifted by 10 * 100000 = 1,000,000 ms at the start and 20 * 100000 =
        // 2,000,000 ms at the end, while the update path sends startTime and endTime unchanged.
        report.setStar(startTime + 10 * 100000);
        report.setEnd(endTime + 20 * 100000);
        report.setApprovers(approvers);
        report.setDays(days);
        report.setWorkerid(workerId);
        report.setCatalog(catalog);
        reportNewWork(report);
    }

    /**
     * Builds the HUD only on the first call and shows the same instance again afterwards, so the
     * dismissal in onReportResult targets the instance that is showing.
     */
    public void showLoading() {
        if (progressDialog == null)
            progressDialog = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        else
        {
            progressDialog.show();
        }
    }
    void submitReportUpdate() {
        boolean empty = false;
        for (ReportingDayVo vo : days) {
            String note = vo.getNote();
            // Each day gets workerId before its note is checked, and the loop breaks at the first
            // blank note, so every day carries it whenever the submission goes ahead.
            vo.setWorkerid(workerId);
            if (org.apache.commons.lang3.StringUtils.isBlank(note)) {
                String dayOfWeek = TimeUtil.formatDateTimeCn(vo.getStar());
                UiHelper.getInstance().showToast(this, "请输入" + dayOfWeek + "的计划", false);
                empty = true;
                break;
            }
        }

        if (empty) return;

        showLoading();
        submitButton.setEnabled(false);

        ReportingUpdateDto rp = new ReportingUpdateDto();
        rp.setStar(startTime);
        rp.setEnd(endTime);
        System.out.println("========" + rp.getStar());
        rp.setApprovers(approvers);
        rp.setDays(days);
        rp.setWorkerid(workerId);
        rp.setCatalog(catalog);
        rp.setId(reportingId);
        updateWork(rp);
    }

    /**
     * Runs once the views are bound, and it must set workerId and notePresenter before addDayView
     * reads drafts through notePresenter.
     */
    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "新建工作计划", false);
        workerId = AppConfig.getUserId();
        notePresenter = new DraftDao(this);
        if (days == null) {
            TAG = 0;
            days = new ArrayList<>();
            // The bound is inclusive, so dayCount + 1 days are built, and a dayCount of 6 gives 7
            // days. Day i starts at startTime + i * 86,400,000 ms, so for i = 2 its star is
            // startTime + 172,810,000 and its end is startTime + 172,820,000.
            for (int i = 0; i <= dayCount; i++) {
                ReportingDayVo dayVo = new ReportingDayVo();
                Long dayStar = startTime + i * dayMillis;//每天的开始时间，每次加1天
                dayVo.setStar(dayStar + 1000 * 10);//加10秒
                dayVo.setEnd(dayStar + 1000 * 20);//加20秒
                dayVo.setWorkerid(workerId);
                days.add(dayVo);
                addDayView(i);
            }
        } else {
            TAG = 1;
            // This must run before the rows are added, because addDayView replaces each day's note
            // with the draft stored under its date.
            restoreDayNotes(days);
            for (int i = 0; i < days.size(); i++) {
                addDayView(i);
            }

        }
        loadTimeTasks(AppConfig.getUserId(), startTime, endTime);
    }

    /**
     * Saves each day's note in DraftDao under its formatted date with the value 2, the same key
     * and value that addDayView passes to getNote, so existing notes survive that overwrite. A
     * null or empty list is ignored.
     */
    public void restoreDayNotes(List<ReportingDayVo> days) {
        if (days == null || days.size() == 0) return;

        for (ReportingDayVo day : days) {
            Long time = day.getStar();
            String note = day.getNote();
            String key = TimeUtil.formatDateCn(time);
            notePresenter.saveDraft(key, note, 2, time);
        }
    }

    /**
     * Runs off the UI thread. Only a non-null page with errorCode 0 replaces projectItems and sets
     * task text on days that overlap an item, and in every other case refreshDays is still called,
     * with false, and does nothing.
     */
    @org.androidannotations.annotations.Background
    void loadTimeTasks(Long workerId, Long start, Long end) {
        System.out.println("==============" + TimeUtil.formatDateTimeCn(start));
        System.out.println("==============" + TimeUtil.formatDateTimeCn(end));
        ProjectItemPageVo itemPage = RpcServiceFactory.createService(ProjectApi.class).time(workerId, start, end);
        boolean needRefresh = false;
        if (itemPage != null && itemPage.getErrorCode() == 0) {
            projectItems = (ArrayList<ProjectItemVo>) itemPage.getList();
            for (ReportingDayVo day : days) {
                String dayTask = getTaskNote(day.getStar());
                if (org.apache.commons.lang3.StringUtils.isNotBlank(dayTask)) {
                    day.setTask(dayTask);
                    needRefresh = true;
                }
            }
        }
        refreshDays(needRefresh);
    }

    /**
     * Joins the notes of every project item whose range holds star, one per line, and returns an
     * empty string when none match. An item matches when startDate <= star <= endDate + 2,000,000
     * ms, so two matching items with notes A and B give A and B on separate lines. It reads
     * projectItems, so it runs only after a successful page has been stored.
     */
    public String getTaskNote(Long star) {
        String task = "";
        for (ProjectItemVo item : projectItems) {
            Long start = item.getStartDate();//计划开始时间
            Long end = item.getEndDate() + 20 * 100000;//计划结束时间
            if (star < start || star > end) continue;
            // A task that is still blank gets replaced instead of appended to, so a leading item
            // with an empty note adds no extra newline.
            if (org.apache.commons.lang3.StringUtils.isBlank(task)) {
                task = item.getNote();
            } else {
                task += '\n' + item.getNote();
            }
        }
        return task;
    }

    /**
     * Runs on the UI thread because it changes dayContainer. A rebuild removes every row and adds
     * one back per day, and each new row reloads its note from DraftDao.
     */
    @org.androidannotations.annotations.UiThread
    void refreshDays(boolean needRefresh) {
        if (needRefresh) {
            dayContainer.removeAllViews();
            for (int i = 0; i < days.size(); i++) {
                addDayView(i);
            }
        }
    }


    @org.androidannotations.annotations.Background
    void reportNewWork(ReportingVo report) {
        BaseVo result = RpcServiceFactory.createService(ReportingApi.class).report(report);
        onReportResult(result);
    }

    @org.androidannotations.annotations.Background
    void updateWork(ReportingUpdateDto report) {
        BaseVo result = RpcServiceFactory.createService(ReportingApi.class).update(report);
        onReportResult(result);
    }


    /**
     * Always dismisses the HUD and re-enables the submit button. A null result stops there with no
     * message. With errorCode 0 it shows the server message, returns AppConfig.MAX_LEVEL with
     * UPDATE_KEY set to true, and finishes, and any other code only shows the message.
     */
    @org.androidannotations.annotations.UiThread
    void onReportResult(BaseVo result) {

        UiHelper.getInstance().dismissHud(progressDialog);
        submitButton.setEnabled(true);
        if (result != null) {
            if(result.getErrorCode() == 0)
            {
                UiHelper.getInstance().showToast(this, result.getMsg(), false);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.MAX_LEVEL, intent);
                finish();
            }
            else
            {
                UiHelper.getInstance().showToast(this, result.getMsg(), false);
            }

        }

    }

    /*
        添加一天的计划视图
         */

    public void addDayView(Integer pos) {
        // Inflates one row for days.get(pos). The task title and text show only when the day has
        // non-blank task text, and the header shows the weekday and the date. That date string is
        // also the DraftDao key whose note replaces the day's note here.
        View dayView = getLayoutInflater().inflate(R.layout.newworkdetails_item, null);
        TextView timeView = dayView.findViewById(R.id.newworkdetails_item_time);
        LthjTextView noteView = dayView.findViewById(R.id.newworkdetails_item_content);
        TextView taskView = dayView.findViewById(R.id.newworkdetails_item_task);
        TextView titleView = dayView.findViewById(R.id.newworkdetails_item_title);
        ReportingDayVo day = days.get(pos);
        String task = day.getTask();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(task)) {
            taskView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            taskView.setText(task);
        } else {
            taskView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }

        Long star = day.getStar();
        String weekDay = TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCn(star));
        String date = TimeUtil.formatDateCn(star);
        timeView.setText(weekDay + "  " + date);

        String note = notePresenter.getNote(date, 2);
        days.get(pos).setNote(note);
        noteView.setText(note);
        noteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures its own pos and noteView, so it opens the dialog for its
                // own day and records its own view for onInputConfirmed.
                NewWorkDetailsActivity.this.noteView = noteView;
                showNoteDialog(pos, date, noteView.getText().toString());
            }
        });
        dayContainer.addView(dayView);
    }

    /*
    显示输入框
    */

    public void showNoteDialog(Integer pos, String date, String note) {
        InputDialog dialog = InputDialog.newInstance(pos, date, note, notePresenter, 2);
        dialog.setOnConfirmListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Updates the row held in noteView and the day at pos, and both come from the row tapped last,
     * so the shown text and the data stay in step.
     */
    @Override
    public void onInputConfirmed(Integer pos, String content) {
        noteView.setText(content);
        days.get(pos).setNote(content);
    }
}
