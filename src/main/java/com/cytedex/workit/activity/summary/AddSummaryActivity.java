/*
 * Builds a weekly work summary: it picks a date range, asks the server which days in it were
 * already submitted, creates one editable row per day, collects up to three approvers and posts
 * everything as one JobDto. initView inflates a header with the start and end date fields and a
 * footer with the approver picker, attaches both to the AddPlanAdapter list, then seeds the dates
 * and runs the first range query. handleExistingPlans is the gate: only when the server returns no
 * job days does it set timeSelected and build the rows, and submitPlans refuses to post until that
 * flag is set. Rows, approvers and the outgoing lists are activity fields rebuilt in place on each
 * pass.
 */
package com.cytedex.workit.activity.summary;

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
import com.cytedex.rest.domain.dto.JobDayDto;
import com.cytedex.rest.domain.page.JobDayPageVo;
import com.cytedex.rest.domain.vo.JobDayVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.AddPlanAdapter;
import com.cytedex.workit.model.leave.LeaveApproverVo;
import com.cytedex.workit.model.plan.AddPlanBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.dto.JobDto;
import com.cytedex.workit.rcprequest.domain.vo.WorkerSimple;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.DateUtil;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;

import com.google.gson.Gson;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@EActivity(R.layout.activity_add_summary) public class AddSummaryActivity extends BaseActivity implements View.OnClickListener {
    @ViewById(R.id.recyclerView) RecyclerView recyclerView;
    @ViewById(R.id.plan_submit) TextView submitButton;
    private AddPlanAdapter planAdapter;
    private View headerView;
    private View footerView;
    TextView startTimeView;
    TextView endTimeView;
    private LinearLayout nameContainer;
    private ImageView selectUserImage;
    /**
     * Range bounds in milliseconds, sent as min and max by queryPlansByTime and as the JobDto
     * start and end dates by submitPlans.
     */
    long startTime;
    long endTime;
    private Calendar minDate;
    private Calendar maxDate;
    private List<AddPlanBean> plans = new ArrayList<>();
    private List<LeaveApproverVo> approvers = new ArrayList<>();
    private ArrayList<JobDayDto> jobDays = new ArrayList<>();
    private ArrayList<WorkerSimple> workers = new ArrayList<>();
    /**
     * Text snapshots of the two date fields taken by refreshDateRange; fillPlans parses startDate
     * for the first row's timestamp and handleExistingPlans counts rows from the days between the
     * two.
     */
    private String startDate;
    private String endDate;
    /**
     * Set only by handleExistingPlans when the chosen range has no submitted days; submitPlans
     * rejects every submit while it is false.
     */
    private boolean timeSelected = false;
    @org.androidannotations.annotations.AfterViews void initView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.addsummary_head, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.addplan_footer, null);
        // The header and footer views must be bound before initRecyclerView attaches those views
        // and before initDates writes into the date fields.
        bindViews(headerView, footerView);
        initRecyclerView();
        initDates();
        UiHelper.getInstance().setTitle(this, "发总结", false);
    }
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_selectuse_img:
                // Opens the organization picker limited to three picks, the same cap addApprovers
                // keeps; the result returns under request code 105, the code onSelectResult is
                // registered for.
                if (ClickUtil.isClickEnabled())
                    OrganizationNewActivity_.builder(AddSummaryActivity.this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(3).startForResult(105);
                break;
            case R.id.end_time:
                showEndTimePicker();
                break;
            case R.id.plan_submit:
                submitPlans();
                break;
            case R.id.start_time:
                showStartTimePicker();
                break;
            default:break;
        }
    }
/***************************************************************************************************
 * Private methods
 **************************************************************************************************/
    private void showEndTimePicker() {
        showDatePicker(new EndTimeListener(this));
    }
    /**
     * Asks the server for the current user's job days between startTime and endTime; the reply
     * goes to JobDayPageCallback, which holds this activity.
     */
    private void queryPlansByTime() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putLong("workid", SPUtils.getInstance().getInt("USER_ID"));
        params.putLong("min", startTime);
        params.putLong("max", endTime);
        HttpUtils.getInstance().postWithParams(this, "rest/job/pagebytime.htm", params, new JobDayPageCallback(this));
    }
    /**
     * Copies the current text of both date fields into startDate and endDate and then re-queries,
     * so the new range must already be written to the views before this is called.
     */
    final void refreshDateRange(boolean init) {
        String dateRange = DateUtil.getNextMonday(startTime);
        splitDateRange(dateRange);
        startDate = startTimeView.getText().toString();
        endDate = endTimeView.getText().toString();
        queryPlansByTime();
    }
    private void initRecyclerView() {
        planAdapter = new AddPlanAdapter(R.layout.addplan_item, plans, "1");
        planAdapter.addHeaderView(headerView);
        planAdapter.addFooterView(footerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(planAdapter);
    }
    private void bindViews(View headView,View Footer) {
        startTimeView = headView.findViewById(R.id.start_time);
        endTimeView = headView.findViewById(R.id.end_time);
        selectUserImage = Footer.findViewById(R.id.add_selectuse_img);
        nameContainer = Footer.findViewById(R.id.name_contain_ll);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        selectUserImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }
    private void initDates() {
        // The helper's result is comma separated: field 0 is shown in both date fields and field 2
        // is parsed as the millisecond value for both startTime and endTime, so the first range
        // starts and ends on the same value.
        String dateRange = DateUtil.getNextMonday(new Date().getTime());
        String[] startTimes = splitDateRange(dateRange);
        startTimeView.setText(startTimes[0]);
        endTimeView.setText(startTimes[0]);
        startTime = Long.parseLong(startTimes[2]);
        endTime = Long.parseLong(startTimes[2]);
        refreshDateRange(true);
        // The picker bounds are set after the first query; pickers only open on a later click, by
        // which time both exist.
        minDate = Calendar.getInstance();
        minDate.set(1960, 0, 1);
        maxDate = Calendar.getInstance();
        maxDate.set(TimeUtil.currentYear(), TimeUtil.currentMonth() - 1, TimeUtil.currentDayOfMonth());//最大日期
    }
    /**
     * Discards existing rows and builds one AddPlanBean per day from startDate. Day i covers start
     * + i × 86,400,000 ms up to one second before the next day; for days = 2, row 0 spans start to
     * start + 86,399,000 and row 1 spans start + 86,400,000 to start + 172,799,000. The 24L keeps
     * the product in long arithmetic.
     */
    private void fillPlans(int days) {
        for (AddPlanBean planBean : plans) {
            planBean.contains = "";
        }
        if (planAdapter != null) {
            planAdapter.getData().clear();
        }
        plans.clear();
        long startTime = TimeUtil.parseDateIsoMillis(startDate);
        for (int i = 0; i < days; i++) {
            AddPlanBean bean = new AddPlanBean();
            long firstTime = startTime + (i * 24L * 60 * 60 * 1000);
            long lastTime = startTime + ((i + 1) * 24L * 60 * 60 * 1000) - 1000;
            bean.weekNum = DateUtil.getChineseWeekday(firstTime);
            bean.startTime = firstTime;
            bean.endTime = lastTime;
            bean.contains = "";
            bean.indexDay = i;
            plans.add(bean);
        }
        planAdapter.setList(plans);
    }
    /**
     * Plain comma split; callers read fields 0 and 2 without a length check, so the input needs at
     * least three fields.
     */
    public String[] splitDateRange(String dateRange) {
        String[] days = dateRange.split(",");
        return days;
    }
    /**
     * Serializes the whole DTO with Gson into the single data parameter; AddSummarySubmitCallback
     * receives the response.
     */
    private void submitJob(JobDto jobDto) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("data", new Gson().toJson(jobDto));
        HttpUtils.getInstance().postWithParams(this, "rest/job/add.htm", params, new AddSummarySubmitCallback(this));
    }
    private void showStartTimePicker() {
        showDatePicker(new StartTimeListener(this));
    }
    /**
     * A null page changes nothing. An empty list means no day in the range was submitted: the flag
     * is set and daysBetween + 1 rows are built, so equal start and end dates give one row.
     * Otherwise each existing day's date is appended to a toast and no rows are built.
     */
    void handleExistingPlans(JobDayPageVo pageVo) {
        if (pageVo == null) {
            return;
        }
        ArrayList<JobDayVo> jobDayVos = (ArrayList<JobDayVo>) pageVo.getList();
        if (jobDayVos.size() == 0) {
            timeSelected = true;//用于时间已选择完成标志
            fillPlans((int) (DateUtil.daysBetween(startDate, endDate) + 1));
        } else {
            String existed = "";
            int size = jobDayVos.size();
            for (int i = 0; i < size; i++) {
                JobDayVo vo = jobDayVos.get(i);
                existed += "  " + TimeUtil.formatDateTimeCnMinute(vo.getDayDate());
            }
            existed += "已提交过";
            UiHelper.getInstance().showToast(this, existed, false);
        }
    }
    /**
     * Checks run in order: range confirmed, at least one approver, then every row filled; the
     * first failure toasts and returns before any request is made.
     */
    private void submitPlans() {
        if (!timeSelected) {
            ToastUtils.showShort( "请重新选择时间");
            return;
        }
        if (approvers.size() > 0) {
        } else {
            ToastUtils.showShort( "请输入选择审批人");
            return;
        }
        // workers and jobDays are cleared before refilling so a repeated submit does not send
        // earlier entries twice.
        workers.clear();
        for (LeaveApproverVo vo : approvers) {
            WorkerSimple workerSimple = new WorkerSimple();
            workerSimple.setId((long) vo.getUid());
            workerSimple.setName(vo.getName());
            workerSimple.setAvatar(vo.getAvatar());
            workerSimple.setJob(vo.getJob());
            workerSimple.setHierarchy(vo.getHierarchy());
            workers.add(workerSimple);
        }
        long id = SPUtils.getInstance().getInt("USER_ID");
        int size = plans.size();
        jobDays.clear();
        for (int i = 0; i < size; i++) {
            AddPlanBean bean = plans.get(i);
            // One empty row aborts the whole submit, and the toast names that row's weekday.
            if (TextUtils.isEmpty(bean.contains)) {
                ToastUtils.showShort( "请输入" + bean.weekNum + "计划");
                return;
            }
            JobDayDto jobDayDto = new JobDayDto();
            jobDayDto.setDayDate(bean.startTime);
            jobDayDto.setNote(bean.contains);
            jobDays.add(jobDayDto);
        }
        JobDto jobDto = new JobDto();
        jobDto.setWorker(id);
        jobDto.setEndDate(endTime);
        jobDto.setStartDate(startTime);
        jobDto.setDays(jobDays);
        jobDto.setWorkers(workers);
        submitJob(jobDto);
    }
    /**
     * Hides the keyboard, then opens a date picker bounded from 1 January 1960 to today and
     * opening on today; DatePickListener wraps the start or end listener passed in.
     */
    private void showDatePicker(TimeSelectListener listener) {
        KeyboardUtils.hideSoftInput(this);
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new DatePickListener(this, listener))
            .setItemVisibleCount(5) .setTitleSize(18).setContentTextSize(22).setTitleText("选择时间")
            .setDate(maxDate).setRangDate(minDate, maxDate) .setSubmitColor(getResources().getColor(R.color.color_theme))
            .setTextColorCenter(getResources().getColor(R.color.color_theme))
            .setCancelColor(getResources().getColor(R.color.color_9))
            .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
            .build().show();
    }
    /**
     * When the request code check passes and the intent's select extra is true, the picked workers
     * are read from SelectedWorkersHolder and added.
     */
    @OnActivityResult(105) void onSelectResult(int requestCode, Intent intent) {
        if ((requestCode == 5) && (intent.getBooleanExtra("select", false))) {
            addApprovers(SelectedWorkersHolder.getInstance().getSelectedWorkers());
        }
    }
    /**
     * Approvers are capped at three. If the approvers held plus the new batch would exceed three,
     * the old approvers are dropped first.
     */
    private void addApprovers(ArrayList<WorkersBean> workersBeans) {
        // Child views and approvers are always added together, so the child count equals the
        // approver count. Example: two held plus a batch of two gives 4 > 3, so both are dropped
        // and the batch starts from empty.
        if (nameContainer.getChildCount()+workersBeans.size()>3){
            nameContainer.removeAllViews();
            approvers.clear();
        }
        // The batch is rejected whole if any of its ids matches a held approver; nothing from it
        // is added.
        int size = approvers.size();
        if (size > 0) {
            for (LeaveApproverVo vo : approvers) {
                int uid = vo.getUid();
                for (WorkersBean workersBean : workersBeans) {
                    if (uid == workersBean.getId()) {
                        ToastUtils.showShort( "审批人不能重复");
                        return;
                    }
                }
            }
        }
        // Each new approver's hierarchy is the held count plus its position plus one, so with one
        // held and two added the new ones get 2 and 3. The right image is hidden only on the last
        // new row when the total reaches three.
        int amount = workersBeans.size();
        int total = amount + approvers.size();
        for (int i = 0; i < amount; i++) {
            LeaveApproverVo vo = new LeaveApproverVo();
            WorkersBean bean = workersBeans.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.sele_people_item, null);
            ImageView image = view.findViewById(R.id.user_pic);
            Glide.with(this).load(bean.getAvatar())
                 .apply(ImageLoader.avatarOptions(35)).into(image);
            TextView nameView = view.findViewById(R.id.name);
            ImageView rightImage = view.findViewById(R.id.right_img);
            nameView.setText(bean.getName());
            vo.setUid(bean.getId());
            vo.setName(bean.getName());
            vo.setAvatar(bean.getAvatar());
            vo.setJob(bean.getTag());
            vo.setHierarchy(size + i + 1);
            if ((i == amount - 1) && (total == 3)) {
                rightImage.setVisibility(View.GONE);
            } else rightImage.setVisibility(View.VISIBLE);
            approvers.add(vo);
            nameContainer.addView(view);
        }
    }
    @Override public void onPointerCaptureChanged(boolean hasCapture) {}
}
