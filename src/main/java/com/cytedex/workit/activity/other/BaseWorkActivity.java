/*
 * A one-field input screen. The caller passes hintText and resultCode. For code 2 the text must be
 * a valid ID card number, which is posted as an update for the user stored under USER_ID; for any
 * other code, non-blank text goes back to the caller under "content", with resultCode as the
 * result.
 */
package com.cytedex.workit.activity.other;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.IdNo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.utils.IdCardUtils;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;

import com.google.gson.Gson;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang3.StringUtils;

@EActivity(R.layout.updata) public class BaseWorkActivity extends BaseActivity {

    @Extra
    String hintText;
    @ViewById(R.id.updata_ed)
    LthjEditText inputEditText;
    /**
     * Serves both as the mode switch (2 means ID card) and as the result code returned.
     */
    @Extra
    Integer resultCode;

    @AfterViews void initView() {
        // A hintText passed in by the caller is kept; the defaults apply only when
        // StringUtils.isBlank accepts it. The same text serves as both hint and title.
        if (StringUtils.isBlank(hintText))
            if (resultCode==2)
                hintText = "请输入身份证号码";
            else hintText = "请输入";
        inputEditText.setHint(hintText);
        UiHelper.getInstance().setTitle(this, hintText, false);
    }

    /**
     * Code 2 takes the validation path; any other code returns the text, and blank text only shows
     * a toast.
     */
    @Click(2131297972)
    void hasPermissions() {
        if (resultCode==2)
            submitInput();
        else {
            String inputData = inputEditText.getText().toString();
            if (StringUtils.isNotBlank(inputData)) {
                Intent intent = new Intent();
                intent.putExtra("content", inputData);
                setResult(resultCode,intent);
                finish();
            }
            else UiHelper.getInstance().showToast(this, "输入不能为空", false);
        }
    }
    /**
     * The user id comes from SPUtils under "USER_ID"; BindSuccessCallback receives the number that
     * was sent.
     */
    private void submitIdCardNo(String idcard){
        showLoading();
        IdNo no=new IdNo();
        no.id= SPUtils.getInstance().getInt("USER_ID");
        no.idCardNo=idcard;
        HttpUtils.getInstance().postJson(this, "rest/worker/updateinfo.htm", new Gson().toJson(no), new BindSuccessCallback(this,idcard));
    }
    /**
     * Blank input and a number that IdCardUtils rejects each show their own toast and send
     * nothing.
     */
    private void submitInput() {
        String idcard=inputEditText.getText().toString();
        if (StringUtils.isNotBlank(idcard)){
            if (IdCardUtils.isValidIdCard(idcard)){
                submitIdCardNo(idcard);
            }else {
                ToastUtils.showShort("输入正确的身份证号码");
            }
        }else {
            ToastUtils.showShort("输入不能为空");
        }
    }
}
