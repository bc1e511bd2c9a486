/*
 * Settings screen that keeps its switches and two alarm times in step with stored values. The
 * phone-visibility choice lives in the private WORKIT preferences; when the user flips it, the
 * choice is saved there and sent to the server. The work-plan alarm (id 1, repeating weekly) and
 * the daily-summary alarm (id 2, repeating daily) keep their times and on/off flags in
 * SharedPrefUtil. Switch presses and times picked through UiHelper, which come back in onTimeSet,
 * start or cancel them with DeviceUtils.
 */
package com.cytedex.workit.activity.me;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.login.SetPwdActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.DeviceUtils;
import com.cytedex.workit.utils.SharedPrefUtil;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SwitchView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.Date;

@EActivity(R.layout.setting)
public class SettingActivity extends BaseActivity implements SwitchView.OnSwitchChangeListener, UiHelper.TimeCallback {

    @ViewById(R.id.workSummary_SwitchView)
    public SwitchView workSummarySwitch;

    @ViewById(R.id.setting_SwitchView)
    public SwitchView settingSwitchView;

    @ViewById(R.id.workPlan_Time)
    public LthjTextView workPlanTime;

    @ViewById(R.id.workPlan_SwitchView)
    public SwitchView workPlanSwitch;

    @ViewById(R.id.workSummary_Time)
    public LthjTextView workSummaryTime;

    @ViewById(R.id.ringNameLthjTextView)
    public LthjTextView ringNameText;

    @ViewById(R.id.selectARingLin)
    public LinearLayout selectRingLayout;

    /**
     * Assigned in initView and then read by onResume and the phone switch. It is null until
     * initView has run.
     */
    private SharedPreferences prefs;

    /**
     * Alarm repeat intervals in milliseconds. A day is 24*3600*1000 = 86,400,000, and a week is
     * seven times that, 604,800,000, which still fits in an int.
     */
    public static final int DAY_MILLIS = 24 * 3600 * 1000;
    public static final int WEEK_MILLIS = 24 * 3600 * 1000 * 7;

    /**
     * Current phone-hiding choice, starting from HIDE (default true). It is updated before the
     * server call, so handleUpdateResult reports the new value.
     */
    private Boolean hidePhone;

    private Long userId;

    /**
     * Copies of the stored alarm flags, refreshed on each onResume.
     */
    private boolean workPlanEnabled = false;

    private boolean workSummaryEnabled = false;

    @Click(R.id.logout)
    void onExitClicked() {
        hasPermissions();
    }

    /**
     * Shows a dark confirm dialog. Its cancel button goes to DialogDismissListener, and its
     * confirm button to LogoutConfirmListener, which is handed the dialog itself.
     */
    public void hasPermissions() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(SettingActivity.this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setTitle("是否退出?")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogDismissListener(SettingActivity.this)).show();
        // Setting the listener after show() keeps the dialog from dismissing on its own
        Button btnPos = alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        // getButton only returns the button once show() has built the dialog, so this step has to
        // come after show().
        btnPos.setOnClickListener(new LogoutConfirmListener(SettingActivity.this, alertDialog));
    }

    @Click(R.id.modifySetPwdRel)
    public void openSetPassword() {
        SetPwdActivity_.intentBuilder(SettingActivity.this).start();
    }

    @Click(R.id.modifyPayPwdRel)
    public void openPayPassword() {
        SetPayPwdActivity_.intentBuilder(SettingActivity.this).start();
    }

    @Click(R.id.selectARingLin)
    public void openSelectRing() {
        SelectRingActivity_.intentBuilder(SettingActivity.this).start();
    }

    /**
     * A stored value of zero means no time has been set yet. In that case the work plan gets
     * nextWeekendTime(0) and the daily summary gets 19:00 today; only the stored value changes and
     * the label keeps its layout text. A nonzero value is formatted into the label.
     */
    public   void initTimes() {
        //周计划闹钟的时间
        long workPlanaTime = SharedPrefUtil.getInstance().getWorkPlanAlarmTime();
        if (workPlanaTime == 0){
            //获取下一个时间
            long nextTime = TimeUtil.nextWeekendTime(0);
            SharedPrefUtil.getInstance().setWorkPlanAlarmTime(nextTime);
        } else {
            workPlanTime.setText(TimeUtil.formatTime(workPlanaTime));
        }

        //日汇报闹钟的时间
        long workSummaryaTime = SharedPrefUtil.getInstance().getWorkSummaryAlarmTime();
        if (workSummaryaTime == 0){
            //获取下一个时间
            long xTime = TimeUtil.todayAtMillis(19,0);
            SharedPrefUtil.getInstance().setWorkSummaryAlarmTime(xTime);
        }else {
            workSummaryTime.setText(TimeUtil.formatTime(workSummaryaTime));
        }

    }

    @AfterViews
    void initView() {
        // Must run before onResume, which reads ringname from these preferences. HIDE defaults to
        // true when it has never been saved.
        this.prefs = getSharedPreferences("WORKIT", MODE_PRIVATE);
        this.hidePhone = this.prefs.getBoolean("HIDE", true);
        UiHelper.getInstance().setTitle(this, "设置", false);
        this.settingSwitchView.setChecked(this.hidePhone.booleanValue());
        // Listeners are attached after the initial setChecked. Even if that call triggers them
        // later, onSwitchCheckedChanged ignores changes that are not presses.
        this.settingSwitchView.setOnCheckedChangeListener(this);
        this.workPlanSwitch.setOnCheckedChangeListener(this);
        this.workSummarySwitch.setOnCheckedChangeListener(this);
        this.userId = AppConfig.getUserId();
        initTimes();
    }

    @Click(R.id.workPlan_Time)
    public void onWorkPlanTimeClick() {
        // Type 1 marks the picked time as the work-plan time when it comes back through onTimeSet.
        UiHelper.getInstance().showTimePicker(SettingActivity.this, workPlanTime, 1);
        UiHelper.getInstance().setTimeCallback(SettingActivity.this);
    }

    @Click(R.id.workSummary_Time)
    public void onWorkSummaryTimeClick() {
        // Same as the work-plan picker, but type 2 marks the result as the daily summary time.
        UiHelper.getInstance().showTimePicker(SettingActivity.this, workSummaryTime, 2);
        UiHelper.getInstance().setTimeCallback(SettingActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Switch states are reloaded from storage each time the screen resumes. These setChecked
        // calls are not presses, so they do not start or cancel alarms.
        workPlanEnabled = SharedPrefUtil.getInstance().isWorkPlanAlarmOpen();
        workPlanSwitch.setChecked(workPlanEnabled);

        workSummaryEnabled = SharedPrefUtil.getInstance().isWorkSummaryAlarmOpen();
        workSummarySwitch.setChecked(workSummaryEnabled);

        String ringName = prefs.getString("ringname", null);
        // With no saved ringname, the label shows the default text instead of null.
        if (ringName == null) {
            ringNameText.setText("默认");
        } else {
            ringNameText.setText(ringName);
        }
    }

    @Override
    public void onSwitchCheckedChanged(View view, boolean isChecked) {
        // Only user presses count. If setChecked calls from initView or onResume reach this
        // listener, this check stops them from resending the phone setting or rescheduling alarms.
        if (!view.isPressed()) {
            return;
        }

        switch (view.getId()) {
            case R.id.setting_SwitchView:
                // Checked means hide, so the server gets showPhone "0" when hiding and "1" when
                // showing. HIDE is committed locally right away, before the server replies.
                if (isChecked) {
                    this.hidePhone = true;
                    updateShowPhone("0");
                    this.prefs.edit().putBoolean("HIDE", true).commit();
                } else {
                    this.hidePhone = false;
                    updateShowPhone("1");
                    this.prefs.edit().putBoolean("HIDE", false).commit();
                }
                break;
            case R.id.workPlan_SwitchView:
                if (isChecked) {
                    SharedPrefUtil.getInstance().setWorkPlanAlarmOpen(true);
                    // The next alarm time is derived from the stored time with nextWeekendTime and
                    // saved back. The first firing is that time minus now; for example, a result
                    // two hours ahead gives a delay of 7,200,000 ms, and the alarm then repeats
                    // every WEEK_MILLIS.
                    long alarmTime = TimeUtil.nextWeekendTime(SharedPrefUtil.getInstance().getWorkPlanAlarmTime());
                    SharedPrefUtil.getInstance().setWorkPlanAlarmTime(alarmTime);
                    DeviceUtils.startAlarm(this,1,(alarmTime-new Date().getTime()),WEEK_MILLIS);
                } else {
                    SharedPrefUtil.getInstance().setWorkPlanAlarmOpen(false);
                    // Alarm ids 1 and 2 pair each start with its cancel, so the same id must be
                    // used for both.
                    DeviceUtils.cancelAlarm(this,1);
                }
                break;
            case R.id.workSummary_SwitchView:
                if (isChecked) {
                    SharedPrefUtil.getInstance().setWorkSummaryAlarmOpen(true);
                    // millisUntilNextTime turns the stored summary time into a delay; the alarm
                    // then repeats every DAY_MILLIS.
                    DeviceUtils.startAlarm(this,2,
                            TimeUtil.millisUntilNextTime(SharedPrefUtil.getInstance().getWorkSummaryAlarmTime()),SettingActivity.DAY_MILLIS);
                } else {
                    SharedPrefUtil.getInstance().setWorkSummaryAlarmOpen(false);
                    DeviceUtils.cancelAlarm(this,2);
                }
                break;
        }

    }

    private void updateShowPhone(String showPhone) {
        // Shows the loading indicator and posts the flag to rest/worker/update.htm; the reply goes
        // to SettingsCallback.
        showLoading();
        RequestParams requestParams = new RequestParams();
        // The id comes from the USER_ID entry in SPUtils, not from the userId field.
        requestParams.putString("id", SPUtils.getInstance().getInt("USER_ID"));
        requestParams.putString("showPhone", showPhone);
        HttpUtils.getInstance().postWithParams(this, "rest/worker/update.htm",
                requestParams, new SettingsCallback(this));
    }

    /**
     * A null result counts as failure; only on success is hidePhone passed to
     * AppConfig.setPhoneHidden.
     */
    void handleUpdateResult(BaseVo baseVo) {
        if (baseVo != null) {
            AppConfig.setPhoneHidden(this.hidePhone.booleanValue());
            UiHelper.getInstance().showToast(this, "修改已生效", false);
        } else {
            UiHelper.getInstance().showToast(this, "修改失败", false);
        }
    }

    @Override
    public void onTimeSet(long ms, int type) {
        // Type 1 is the work plan and type 2 the daily summary; any other type is ignored. The
        // work-plan time is passed through nextWeekendTime before it is saved, while the summary
        // time is saved as picked. Each alarm is restarted from its new time only if its switch is
        // on.
        switch (type){
            case 1:
                long weekTime = TimeUtil.nextWeekendTime(ms);
                SharedPrefUtil.getInstance().setWorkPlanAlarmTime(weekTime);
                //如果我们的闹钟已经开启，重新根据当前时间打开闹钟
                if (SharedPrefUtil.getInstance().isWorkPlanAlarmOpen()) {
                    // The delay is the saved time minus now, the same rule used when the switch is
                    // turned on.
                    DeviceUtils.startAlarm(this, 1, SharedPrefUtil.getInstance().getWorkPlanAlarmTime() - (new Date().getTime())
                            , SettingActivity.WEEK_MILLIS);
                }
                break;
            case 2:
                SharedPrefUtil.getInstance().setWorkSummaryAlarmTime(ms);
                //如果我们的闹钟已经开启，重新根据当前时间打开闹钟
                if (SharedPrefUtil.getInstance().isWorkSummaryAlarmOpen()) {
                    //我们要把当前时间转成真正的ms
                    DeviceUtils.startAlarm(this, 2, TimeUtil.millisUntilNextTime(SharedPrefUtil.getInstance().getWorkSummaryAlarmTime())
                            , SettingActivity.DAY_MILLIS);
                }
                break;
        }
    }
}
