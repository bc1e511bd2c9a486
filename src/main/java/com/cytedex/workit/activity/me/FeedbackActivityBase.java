/*
 * Feedback screen. initView focuses the text field and raises the keyboard, and onSubmitClick
 * checks the text and posts it with the user id. FeedbackSubmitCallback reports back through
 * onSubmitResult, which closes the screen on success.
 */
package com.cytedex.workit.activity.me;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.feedback)
public class FeedbackActivityBase extends BaseActivity
{

    @ViewById(R.id.feedback_ed)
    EditText input;

    /**
     * isNotBlank rejects empty and whitespace-only input, so "   " shows a toast and sends
     * nothing.
     */
    @Click(2131296785)
    void onSubmitClick() {
        String content = input.getText().toString();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(content)) {
            submitFeedback(content);
        } else {
            UiHelper.getInstance().showToast((android.content.Context)this, "请输入意见", false);
        }
    }

    void submitFeedback(String content) {
        showLoading();
        RequestParams requestParams = new RequestParams();
        // The stored USER_ID int is widened to long for the uid field.
        requestParams.putLong("uid", (long) SPUtils.getInstance().getInt("USER_ID"));
        requestParams.putString("name", "");
        requestParams.putString("contents", content);
        HttpUtils.getInstance().postWithParams(this, "rest/feedback/feed.htm", requestParams, new FeedbackSubmitCallback(this));
    }

    @AfterViews
    void initView() {
        input.setFocusable(true);
        input.requestFocus();
        // The keyboard is requested again 100 ms later because showSoftInput generally needs the
        // field attached to the window and focused. getSystemService may return null, hence the
        // check.
        input.postDelayed(() -> {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


            if (imm != null)
                imm.showSoftInput(input, 0);

        }, 100);
        new Handler().postDelayed(new FeedbackDelayRunnable(this), 2000);
        UiHelper.getInstance().setTitle(this, "意见反馈", false);
    }

    /**
     * Hides the keyboard so it does not stay up after the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * A null result counts as failure and keeps the screen open so the text can be sent again. Any
     * other result finishes the activity.
     */
    void onSubmitResult(BaseVo baseVo) {
        if (baseVo != null) {
            UiHelper.getInstance().showToast((Context) this, "提交成功", false);
            finish();
        } else {
            UiHelper.getInstance().showToast((Context) this, "提交失败", false);
        }
    }

}
