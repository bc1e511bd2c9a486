package com.cytedex.workit.activity.other;

import android.content.Intent;

import com.blankj.utilcode.util.Qa;
import com.blankj.utilcode.util.qb;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.IdNo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.utils.IdCardUtils;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;

import d.f.d.q;
import j.a.a.e_2;
import j.a.a.l;
import j.a.a.o;
import j.a.a.xa;
import j.a.a.z;
import j.b.a.a.x;

/**
 * resultCode 2 makes this screen submit an ID card number to the server; any other value hands the
 * typed text back to the caller.
 */
@o(R.layout.updata) public class IdCardInputActivity extends BaseActivity {

    @z
    String hintText;
    @xa(R.id.updata_ed)
    LthjEditText inputEditText;
    @z
    Integer resultCode;

    @e_2 void initView() {
        // A hintText passed in by the caller is kept; the defaults apply only when x.t accepts it.
        // The same text serves as both hint and title.
        if (x.t(hintText))
            if (resultCode==2)
                hintText = "请输入身份证号码";
            else hintText = "请输入";
        inputEditText.setHint(hintText);
        UiHelper.getInstance().setTitle(this, hintText, false);
    }

    @l(2131297972)
    void hasPermissions() {
        if (resultCode==2)
            submitInput();
        else {
            String inputData = inputEditText.getText().toString();
            if (x.v(inputData)) {
                Intent intent = new Intent();
                intent.putExtra("content", inputData);
                // resultCode doubles as the activity result, with the text under the "content"
                // extra.
                setResult(resultCode,intent);
                finish();
            }
            else UiHelper.getInstance().showToast(this, "输入不能为空", false);
        }
    }
    private void submitIdCardNo(String idcard){
        showLoading();
        IdNo no=new IdNo();
        no.id= Qa.c().e("USER_ID");
        no.idCardNo=idcard;
        // The request carries the stored USER_ID plus the number. The callback also gets idcard.
        HttpUtils.getInstance().postJson(this, "rest/worker/updateinfo.htm", new q().a(no), new BindSuccessCallback(this,idcard));
    }
    private void submitInput() {
        String idcard=inputEditText.getText().toString();
        if (x.v(idcard)){
            // The format check runs before showLoading, so an invalid number never triggers a
            // request.
            if (IdCardUtils.isValidIdCard(idcard)){
                submitIdCardNo(idcard);
            }else {
                qb.b("输入正确的身份证号码");
            }
        }else {
            qb.b("输入不能为空");
        }
    }
}
