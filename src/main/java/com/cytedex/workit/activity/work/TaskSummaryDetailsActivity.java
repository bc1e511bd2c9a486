/*
 * Builds a summary form with one row per day from startDate, fills each row from a local draft and
 * then from the server's reports for the range, and posts all days as one job. initView creates
 * the day entries and their rows, addDayView reads drafts and wires row clicks, and
 * loadReportingDays leads through its callback to applyReportingNotes. Editing goes through
 * InputDialog, whose confirm lands in onInputConfirmed, and submitSummary sends the job only once
 * every day has a note, with onSubmitResult closing the screen on success.
 */
package com.cytedex.workit.activity.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.JobDayDto;
import com.cytedex.rest.domain.dto.JobDto;
import com.cytedex.rest.domain.page.ReportingDaySimplePageVo;
import com.cytedex.rest.domain.vo.ReportingDaySimpleVo;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.database.DraftDao;
import com.cytedex.workit.fragment.InputDialog;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.newtasksummarydetails)
public class TaskSummaryDetailsActivity extends BaseActivity implements InputDialog.OnInputConfirmListener{



    @ViewById(R.id.newtasksummarydetails_layout)
    LinearLayout container;

    @ViewById(R.id.newtasksummarydetails_submit)
    HuaWenZhongSongTextView submitButton;

    @org.androidannotations.annotations.Extra
    Long dayCount;
    @org.androidannotations.annotations.Extra
    Long startDate;
    @org.androidannotations.annotations.Extra
    Long endDate;


    Long worker;

    /**
     * 24 × 60 × 60 × 1000 milliseconds; adding i of these to startDate gives the date of row i.
     */
    Long oneDayMillis = 86400000L;

    public DraftDao noteHelper;

    /**
     * Entry i matches container child i because rows are added in the same order;
     * applyReportingNotes relies on that pairing.
     */
    public ArrayList<JobDayDto> dayList;

    @org.androidannotations.annotations.Extra
    ArrayList<WorkerSimple> workers;
    TextView noteView;

    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "新建工作总结", false);
        worker = AppConfig.getUserId();
        noteHelper = new DraftDao(this);
        if(dayList == null) {
            dayList = new ArrayList<>();
            // The bound is inclusive, so dayCount 6 gives seven rows; with startDate S, row 2 gets
            // S + 172800000.
            for(int i = 0; i <= dayCount; i++) {
                JobDayDto dayDto = new JobDayDto();
                dayDto.setDayDate(startDate + i * oneDayMillis);
                dayDto.setNote("");
                dayList.add(dayDto);
                addDayView(i);
            }
        }else{
            // A list already present must hold at least dayCount + 1 entries or get throws; its
            // notes are then replaced by the drafts read in addDayView.
            for(int i = 0; i <= dayCount; i++) {
                JobDayDto dayDto = dayList.get(i);
                dayDto.setDayDate(dayDto.getDayDate());
                dayDto.setNote(dayDto.getNote());
                addDayView(i);
            }
        }
        // Runs after all rows exist, since the server reply writes into them by index.
        loadReportingDays(worker, startDate, endDate);
    }


    public void addDayView(int position) {
        View dayView = getLayoutInflater().inflate(R.layout.newworksummarydetails_item, null);
        TextView timeText = (LthjTextView) dayView.findViewById(R.id.newworkdetails_item_time);
        LthjTextView contentText = (LthjTextView) dayView.findViewById(R.id.newworkdetails_item_content);
        Long day = dayList.get(position).getDayDate();
        String ds = TimeUtil.formatDateCn(day);
        timeText.setText(TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCnMinute(day)) + "  " + ds);
        // Drafts are keyed by the formatted day string and type 1, and whatever is found
        // overwrites the entry's note.
        String saved = noteHelper.getNote(ds, 1);
        dayList.get(position).setNote(saved);
        contentText.setText(saved);
        container.addView(dayView);
        // The listener gets the row position and date key so an edit can be matched to its dayList
        // entry.
        contentText.setOnClickListener(new NoteClickListener(this, contentText, position, ds));
    }

    @org.androidannotations.annotations.Click(2131297206)
    void submitSummary() {
        // Only the first blank day is reported; StringUtils.isBlank also counts null and
        // whitespace-only notes as missing.
        boolean missingNote = false;
        for(JobDayDto dto : dayList) {
            if(org.apache.commons.lang3.StringUtils.isBlank(dto.getNote())) {
                String ds = TimeUtil.formatDateTimeCnMinute(dto.getDayDate());
                UiHelper.getInstance().showToast((Context) this, "请输入" + ds + "的总结", false);
                missingNote = true;
                break;
            }
        }

        if(missingNote) {
            return;
        }
        JobDto job = new JobDto();
        job.setWorker(worker);
        job.setEndDate(endDate);
        job.setStartDate(startDate);
        job.setDays(dayList);
        job.setWorkers(workers);
        // Stays disabled until the reply arrives, so a second submit cannot start while the
        // request is pending.
        submitButton.setEnabled(false);
        submitJob(job);
    }

    private void submitJob(JobDto job) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("data", new com.google.gson.Gson().toJson(job));
        HttpUtils.getInstance().postWithParams(this, "rest/job/add.htm", params, new SaveCallback(this));
    }

    /**
     * The button is re-enabled on every reply; a null result shows nothing, a nonzero error code
     * shows the server message and keeps the screen open, and 0 returns MAX_LEVEL with the update
     * flag to the caller.
     */
    public void onSubmitResult(BaseVo result) {
        submitButton.setEnabled(true);
        if (result != null) {
            if (result.getErrorCode() == 0) {
                UiHelper.getInstance().showToast((Context) this, result.getMsg(), false);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.MAX_LEVEL, intent);
                finish();
            }else{
                UiHelper.getInstance().showToast((Context) this, result.getMsg(), false);
            }
        }
    }

    /**
     * The user id sent comes from stored preferences; min and max bound the reporting range.
     */
    private void loadReportingDays(Long uid, Long min, Long max) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("uid", SPUtils.getInstance().getInt("USER_ID"));
        params.putLong("min", min);
        params.putLong("max", max);
        HttpUtils.getInstance().postWithParams(this, "rest/Reporting/time.htm", params, new DaySummaryCallback(this));
    }

    public void onReportingDaysLoaded(ReportingDaySimplePageVo body) {
        // A null body or an empty list leaves the draft notes in the rows untouched.
        if (body != null) {
            ArrayList<ReportingDaySimpleVo> reportList = (ArrayList<ReportingDaySimpleVo>) body.getList();
            if (reportList == null || reportList.size() == 0) {
                return;
            }
            applyReportingNotes(reportList);
        }
    }

    public void showSummaryDialog(Integer pos, String content, String dateString) {
        // The dialog gets the same draft store and type 1 that addDayView reads, and reports back
        // through onInputConfirmed.
        InputDialog dialog = InputDialog.newInstance(pos, content, dateString, noteHelper, 1);
        dialog.setOnConfirmListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    public void applyReportingNotes(ArrayList<ReportingDaySimpleVo> reportingList) {
        // Days and reports are matched by formatted day string, so the time within a day does not
        // matter; if several reports share a date, the last one processed wins.
        for(int i = 0; i <= dayCount; i++) {
            for(int j = 0; j < reportingList.size(); j++) {
                ReportingDaySimpleVo vo = reportingList.get(j);
                String ds = TimeUtil.formatDateCn(dayList.get(i).getDayDate());
                String ds2 = TimeUtil.formatDateCn(vo.getStar());
                if(ds.equals(ds2)) {
                    View child = container.getChildAt(i);
                    TextView contentView = (LthjTextView) child.findViewById(R.id.newworkdetails_item_content);
                    String saved = noteHelper.getNote(ds, 1);
                    // A local draft wins; the server note is used only when the draft lookup
                    // returns an empty string.
                    if("".equals(saved)){
                        saved = vo.getNote();
                    }
                    dayList.get(i).setNote(saved);
                    contentView.setText(saved);
                }
            }
        }
    }

    @Override
    public void onInputConfirmed(Integer pos, String input) {
        noteView.setText(input);
        // Only the in-memory entry changes here; submitSummary sends dayList as it stands.
        dayList.get(pos).setNote(input);
    }
}
