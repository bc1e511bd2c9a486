/*
 * Form for creating a memo with a note, a begin time and an end time. Clicking either time field
 * records it in pickTarget and opens a bottom popup picker. DatePickListener later writes the
 * chosen value into beginTime or endTime, depending on that target. Submitting validates the form,
 * disables the button and saves in the background; onSaveResult re-enables the button and, on
 * success, returns a result and closes the activity.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cytedex.rest.api.WorkerRemarksApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.WorkerRemarksDto;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.WLQQTimePicker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang3.StringUtils;

import java.util.Date;

@EActivity(R.layout.addmemorandum)
public class AddMemorandumBase extends BaseActivity {
    @ViewById(R.id.addmemorandum_submit)
    HuaWenZhongSongTextView submitView;
    @ViewById(R.id.addmemorandum_begin)
    LthjTextView beginView;
    @ViewById(R.id.addmemorandum_end)
    LthjTextView endView;
    @ViewById(R.id.addmemorandum_ed)
    EditText contentEdit;

    /**
     * The time field the open picker edits; it is compared by identity with beginView to choose
     * begin mode or end mode.
     */
    LthjTextView pickTarget;

    @Extra
    Long beginTime;
    Long endTime;

    @Background
    void saveRemarks(WorkerRemarksDto workerRemarksDto) {
        WorkerRemarksApi workerRemarksApi = RpcServiceFactory.createService(WorkerRemarksApi.class);
        onSaveResult(workerRemarksApi.add(workerRemarksDto));
    }

    @Click(R.id.addmemorandum_begin)
    void onBeginClicked() {
        this.pickTarget = this.beginView;
        showDatePicker();
    }

    @Click(R.id.addmemorandum_end)
    void onEndClicked() {
        this.pickTarget = this.endView;
        showDatePicker();
    }

    public void showDatePicker() {
        View contentView = getLayoutInflater().inflate(R.layout.mydatepick_layout, null);
        // The final true makes the popup focusable so the picker receives input.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The popup is shown before the mode check, so the branch for a missing begin time below
        // has to dismiss it again.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        WLQQTimePicker timePicker = (WLQQTimePicker) contentView.findViewById(R.id.timepicker);
        if (this.beginView == this.pickTarget) {
            if (this.beginTime == null) {
                // With no begin time yet, the begin picker opens at the current time.
                timePicker.setDate(new Date().getTime());
            } else {
                timePicker.setDate(this.beginTime.longValue());
            }
        } else if (this.beginTime == null) {
            // the end time can only be picked once a begin time exists
            popupWindow.dismiss();
            UiHelper.getInstance().showToast((Context) this, "请先选择开始时间", false);
            return;
        } else {
            // The end picker starts from the begin time, in end mode.
            timePicker.setDate(this.beginTime.longValue());
            timePicker.setEndMode();
        }
        timePicker.setOnPickListener(new DatePickListener(this, popupWindow));
    }

    @Click(R.id.addmemorandum_submit)
    void onSubmitClicked() {
        String note = this.contentEdit.getText().toString();
        if (StringUtils.isBlank(note)) {
            UiHelper.getInstance().showToast((Context) this, "请输入备忘内容", false);
        } else if (this.beginTime == null) {
            UiHelper.getInstance().showToast((Context) this, "请选择开始时间", false);
        } else if (this.endTime == null) {
            UiHelper.getInstance().showToast((Context) this, "请选择结束时间", false);
        } else if (this.endTime.longValue() <= this.beginTime.longValue()) {
            UiHelper.getInstance().showToast((Context) this, "时间选择错误!", false);
        } else {
            WorkerRemarksDto workerRemarksDto = new WorkerRemarksDto();
            workerRemarksDto.setBegin(this.beginTime);
            workerRemarksDto.setEnd(this.endTime);
            workerRemarksDto.setNote(note);
            workerRemarksDto.setWorker(AppConfig.getUserId());
            // Disabling the button blocks duplicate submissions until onSaveResult re-enables it.
            this.submitView.setClickable(false);
            saveRemarks(workerRemarksDto);
        }
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().showToast((Context) this, "新建备忘", false);
        // The views are bound at this point, so a begin time passed as an extra is shown at minute
        // precision.
        if (this.beginTime != null) {
            this.beginView.setText(TimeUtil.formatDateTimeCnMinute(this.beginTime.longValue()));
        }
    }

    @UiThread
    void onSaveResult(BaseVo baseVo) {
        this.submitView.setClickable(true);
        // A null response or any nonzero error code counts as failure; the activity stays open
        // with the button enabled so the user can try again.
        if (baseVo == null || baseVo.getErrorCode() != 0) {
            UiHelper.getInstance().showToast((Context) this, "提交失败", false);
            return;
        }
        UiHelper.getInstance().showToast((Context) this, "提交成功", false);
        Intent intent = new Intent();
        intent.putExtra(AppConfig.UPDATE_KEY, true);
        // MemorandumBase requires this MAX_LEVEL result code before it refreshes its calendar.
        setResult(AppConfig.MAX_LEVEL, intent);
        finish();
    }
}
