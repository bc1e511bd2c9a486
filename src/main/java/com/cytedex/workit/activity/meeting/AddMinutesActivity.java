/*
 * Prefills the text box with the meeting's existing conclusion, then posts the trimmed text as
 * form parameters along with the meeting id and the signed-in worker's id; cancel closes the
 * screen without sending.
 */
package com.cytedex.workit.activity.meeting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.meeting.MeetingDetailBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;

/**
 * 会议纪要: the minutes of the meeting handed in as meetingBean, written (or the ones there changed)
 * and sent; the screen closes with RESULT_OK.
 */
public class AddMinutesActivity extends BaseActivity {

    MeetingDetailBean meetingBean;

    RecyclerView resultRecycleView;
    EditText meetingResult;
    TextView cancel;
    TextView submit;

    void initViews() {
        setTitle("会议纪要");
        resultRecycleView.setVisibility(View.GONE);
        // A saved conclusion is written into the box only when it is non-empty; otherwise the box
        // is left untouched.
        if (meetingBean != null && !TextUtils.isEmpty(meetingBean.getConclusion())) {
            meetingResult.setText(meetingBean.getConclusion());
        }
        cancel.setOnClickListener(v -> finish());
        submit.setOnClickListener(v -> submit());
    }

    void submit() {
        String conclusion = meetingResult.getText().toString().trim();
        // Text of only spaces counts as empty after the trim, and no request goes out.
        if (TextUtils.isEmpty(conclusion)) {
            ToastUtils.showShort("请输入会议纪要");
            return;
        }
        RequestParams params = new RequestParams();
        // The meeting id is sent as the text it is stored as; the worker id comes from USER_ID.
        params.putString("mid", meetingBean.getId());
        params.putInt("workerId", SPUtils.getInstance().getInt("USER_ID"));
        params.putString("conclusion", conclusion);
        showLoading();
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/addsummary.htm", params, new FormSavedCallback(this));
    }
}
