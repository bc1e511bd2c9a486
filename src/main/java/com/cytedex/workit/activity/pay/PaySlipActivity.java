/*
 * Shows one month of pay slip items behind a four-digit password popup. initView reads the stored
 * pay status, posts ShowPayPwdRunnable to open the popup 50 ms later, then prepares the month list
 * and the adapter. Digits typed on the popup keyboard fill PayEditText; when it reports a finished
 * input, submitPayPwd sends a set or check request chosen by payStatus, and PwdRequestCallback
 * returns to handlePwdResult, which on success loads the current month. Tapping the time row opens
 * a month picker whose choice, through MonthSelectListener, calls loadPayslip;
 * PayslipRequestCallback then hands the result to showPayslip.
 */
package com.cytedex.workit.activity.pay;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.me.ForgetPayPwdActivity_;
import com.cytedex.workit.model.EleBean;
import com.cytedex.workit.model.PayBean;
import com.cytedex.workit.model.PayUpBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.Keyboard;
import com.cytedex.workit.view.PayEditText;
import com.cytedex.workit.view.PopupBuilder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工资详情
 */
@EActivity(R.layout.activity_pay)
public class PaySlipActivity extends BaseActivity {

    /**
     * These are assigned in PaySlipActivity_.onViewChanged(provider), before initView runs.
     */
    @ViewById(R.id.time_ll)
    LinearLayout timeLayout;
    @ViewById(R.id.select_time)
    TextView selectTime;
    @ViewById(R.id.recyclerView_pay)
    RecyclerView recyclerView;
    @ViewById(R.id.bottom)
    ConstraintLayout bottomLayout;

    /**
     * Keyboard labels by position: 0 to 8 are the digits 1 to 9, 9 is the delete key, 10 is 0 and
     * 11 is the finish key; the keyboard listener branches on these positions.
     */
    private static final String[] keyboardKeys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    /**
     * Month labels built in initDates; MonthSelectListener indexes this list by the picked
     * position, so the picker must be filled from the same list.
     */
    List<String> dateOptions;

    /**
     * Initial date and upper bound of the year-month time picker, set to today in initDates.
     */
    private Calendar selectedDate;
    /**
     * Lower bound of the year-month time picker.
     */
    private Calendar startDate;

    private PayAdapyer adapter;
    private List<EleBean> eleList = new ArrayList<>();
    // 0：设置密码，其他：验证密码
    private int payStatus;
    /**
     * Set true when a successful password result closes the popup.
     */
    private boolean pwdChanged = false;

    /**
     * Null until showPayPwdPopup runs from the delayed runnable; handlePwdResult checks for null
     * before dismissing it.
     */
    PopupBuilder payPwdPopup;

    /**
     * payDate goes as-is into the JSON body with the phone and ID number stored in SPUtils;
     * PayslipRequestCallback dismisses the loading indicator shown here on both success and
     * failure.
     */
    final void loadPayslip(String payDate) {
        showLoading();
        PayUpBean payUpBean = new PayUpBean(SPUtils.getInstance().getString("USER_PHONE"), payDate, SPUtils.getInstance().getString("USER_IDNUMBER"));
        HttpUtils.getInstance().postJson(
                PaySlipActivity.this,
                "rest/worker/payslip.htm",
                new Gson().toJson(payUpBean),
                new PayslipRequestCallback(PaySlipActivity.this));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(PaySlipActivity.this));
        // The adapter starts on eleList, which is empty here; rows arrive later through
        // showPayslip.
        adapter = new PayAdapyer(R.layout.pay_item, eleList);
        recyclerView.setAdapter(adapter);
    }

    private void initDates() {
        String nowYearMonth = TimeUtil.nowYearMonthCn();
        selectTime.setText(nowYearMonth);
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 here gives 1 February 1960 as the
        // picker's lower bound.
        startDate.set(1960, 1, 1);
        // Subtracting one maps a month counted from 1 onto Calendar's zero-based month field, e.g.
        // 3 becomes index 2, March.
        selectedDate.set(TimeUtil.currentYear(), TimeUtil.currentMonth() - 1, TimeUtil.currentDayOfMonth());


        // The month list starts at year 1960 and stops at the current year and month.
        dateOptions = CommonUtils.getMonthRange(1960, TimeUtil.currentYear(), TimeUtil.currentMonth());
    }

    /**
     * Only the year and month columns are shown, per the first two type flags; the range ends at
     * selectedDate, so months after today cannot be chosen. Picks go to DateSelectListener.
     */
    private void showDatePicker() {
        new TimePickerBuilder(this, new DateSelectListener(PaySlipActivity.this))
                .setItemVisibleCount(7)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentTextSize(22)
                .setLineSpacingMultiplier(1.7f)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate) //设置时间起始和结束范围
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build().show();
    }

    /**
     * The time row's click listener set in PaySlipActivity_ also calls this method, which only
     * opens the month picker.
     */
    @org.androidannotations.annotations.Click(2131297849)
    public void hasPermissions() {
        showMonthPicker();
    }

    /**
     * Builds a fresh single-level options picker on each call, filled from dateOptions, with picks
     * handled by MonthSelectListener.
     */
    private void showMonthPicker() {
        //条件选择器初始化
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(PaySlipActivity.this, new MonthSelectListener(PaySlipActivity.this))
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.color_6))
                .setTextColorCenter(getResources().getColor(R.color.color_theme))
                .setLineSpacingMultiplier(1.8f)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvOptions.setPicker(dateOptions);
        pvOptions.show();
    }

    /**
     * Called from onViewChanged(provider) once the views are bound.
     */
    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, "工资条", false);
        // Must be read before the popup is built, since its title, hint and submit endpoint all
        // branch on payStatus.
        payStatus = SPUtils.getInstance().getInt("USER_PAY_STATUS");
        // Posted to the current thread's looper with a 50 ms delay, so the popup opens only after
        // initView and the rest of onCreate have finished.
        new Handler().postDelayed(new ShowPayPwdRunnable(this), 50);
        initDates();
        initRecyclerView();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back release closes both the activity and the password popup; other keys go to the
        // base handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            finish();
            payPwdPopup.dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * payStatus 0 sends the PIN to the set-password endpoint and any other value to the check
     * endpoint, with the stored USER_ID as workid; PwdRequestCallback dismisses the loading
     * indicator and routes the reply to onPwdResponse.
     */
    private void submitPayPwd(String pwd) {
        showLoading();
        RequestParams requestParams = new RequestParams();
        requestParams.putString("password", pwd);
        requestParams.putInt("workid", SPUtils.getInstance().getInt("USER_ID"));

        HttpUtils.getInstance().getWithParams(PaySlipActivity.this,
                payStatus == 0 ? "rest/worker/sitepwd.htm" : "rest/worker/checkpwd.htm",
                requestParams, new PwdRequestCallback(PaySlipActivity.this));
    }


    final void showPayPwdPopup() {
        View contentView = PopupBuilder.inflateView(PaySlipActivity.this, R.layout.popup_pay_pwd);

        // Making the content view focusable lets the BackKeyListener attached at the end receive
        // key events.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        payPwdPopup = PopupBuilder.builder()
                        .setContentView(contentView)
                        .setAnchorView(bottomLayout)
                        .setWrapContent(false)
                        .setOutsideTouchable(false)
                        .setFocusable(false)
                        .setViewListener(popupView -> {
                            ImageView titleIv = popupView.findViewById(R.id.title_iv);
                            TextView titleTv = popupView.findViewById(R.id.title_tv);

                            titleTv.setText(payStatus == 0 ? "设置密码" : "验证密码");
                            TextView showType = popupView.findViewById(R.id.show_type);
                            showType.setTextColor(getResources().getColor(payStatus == 0 ? R.color.color_9 : R.color.color_theme));
                            showType.setText(payStatus == 0 ? "请给工资条设置单独的登录密码" : "忘记密码?");
                            PayEditText payEditText = popupView.findViewById(R.id.payEditText);
                            Keyboard keyboard = popupView.findViewById(R.id.pwdKeyboard);
                            // Closing the popup from the title icon also finishes the activity,
                            // leaving the screen without any pay slip shown.
                            titleIv.setOnClickListener(view -> {
                                finish();
                                payPwdPopup.dismiss();
                            });
                            showType.setOnClickListener(view -> {
                                // Acts only in verify mode, where the hint carries the
                                // forgot-password text; in set mode the view holds a plain hint
                                // and taps do nothing.
                                if ("忘记密码?".equals(showType.getText().toString().trim())) {
                                    ForgetPayPwdActivity_.newBuilder(PaySlipActivity.this).start();

                                }

                            });
                            keyboard.setKeyboardKeys(keyboardKeys);
                            keyboard.setOnClickKeyboardListener((position, curValue) -> {
                                // Digit keys are positions 0 to 8 and 10, e.g. position 10 appends
                                // "0"; position 9 removes the last digit.
                                if (position < 11 && position != 9) {  //点击0~9按钮
                                    payEditText.appendText(curValue);
                                } else {
                                    if (position == 9) { //按下清除键
                                        payEditText.deleteLast();
                                    } else if (position == 11) {
                                        String pwd = payEditText.getText();
                                        if (pwd.length() != 4) {
                                            ToastUtils.showShort("密码不能小于4位");
                                        }
                                        Log.e("test", "PaySlipActivity,showPWDpop: 103");
                                    }
                                }
                            });
                            // Submission is driven by PayEditText reporting a finished input,
                            // which passes the entered text to submitPayPwd.
                            payEditText.setOnInputFinishedListener(inputText -> {
                                submitPayPwd(inputText);
                                Log.e("test", "PaySlipActivity,showPWDpop: 109");

                            });
                        })
                        .build();
        // Shown at the bottom of the window through bottomLayout; the background and soft-input
        // mode are applied after showing.
        payPwdPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
        payPwdPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                R.color.white)));
        payPwdPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // BackKeyListener returns true for back-key events reaching this view, consuming them
        // there.
        payPwdPopup.getContentView().setOnKeyListener(new BackKeyListener(PaySlipActivity.this));
    }


    /**
     * The current payStatus is passed on so handlePwdResult compares the server message with the
     * text expected for that mode.
     */
    void onPwdResponse(BaseVo baseVo) {
        handlePwdResult(payStatus, baseVo.getMsg());
    }

    /**
     * A non-empty element list replaces the adapter data; a null response, null list or empty list
     * clears the rows and shows the empty layout, which is why PayslipRequestCallback passes null
     * on failure.
     */
    void showPayslip(PayBean response) {
        if (response != null && response.getElementList() != null && response.getElementList().size() > 0) {
            adapter.setList(response.getElementList());
        } else {
            adapter.getData().clear();
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empt, null));
            adapter.notifyDataSetChanged();
        }
    }

    private void handlePwdResult(int payStatus, String result) {
        // Success is judged by the message text: "修改成功" when setting with payStatus 0, "success"
        // when verifying; any other message is shown as a toast.
        if (payStatus == 0 ? "修改成功".equals(result) : "success".equals(result)) {
            ToastUtils.showShort(payStatus == 0 ? "设置成功" : "验证成功");
            if (this.payPwdPopup != null) {
                pwdChanged = true;
                this.payPwdPopup.dismiss();
            }
            // Storing 1 means the next initView reads verify mode; this instance's payStatus field
            // keeps its value.
            if (payStatus == 0)
                SPUtils.getInstance().put("USER_PAY_STATUS", 1);
            // After any successful password step the current month's pay slip loads at once,
            // without waiting for a month pick.
            String nowYearMonth = TimeUtil.nowYearMonthIso();
            loadPayslip(nowYearMonth);
        } else {
            ToastUtils.showShort(result);
        }
    }
}
