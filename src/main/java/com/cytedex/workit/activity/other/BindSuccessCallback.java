/*
 * Network callback for a bind request made from a BaseWorkActivity. On success it hides the
 * loading indicator and shows a toast. It stores the id number in shared preferences, returns it
 * as the "content" extra under the activity's resultCode, and closes the activity. On failure it
 * shows the server's message and hides the indicator, leaving the activity open.
 */
package com.cytedex.workit.activity.other;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class BindSuccessCallback extends JsonCallback {

    final BaseWorkActivity bindActivity;
    final String userIdNumber;

    BindSuccessCallback(BaseWorkActivity bindActivity, String userIdNumber) {
        this.bindActivity = bindActivity;
        this.userIdNumber = userIdNumber;
    }

    @Override
    public void handleSuccess(Object success) {
        onBindSuccess((BaseVo)success);
    }

    public void onBindSuccess(BaseVo data) {
        bindActivity.dismissLoading();
        ToastUtils.showShort("绑定成功");
        //持久化在本地
        SPUtils.getInstance().put("USER_IDNUMBER", userIdNumber);
        Intent intent = new Intent();
        intent.putExtra("content", userIdNumber);
        bindActivity.setResult(bindActivity.resultCode, intent);
        bindActivity.finish();
    }


    @Override
    public void handleFailure(BaseVo httpFailure) {
        ToastUtils.showShort(httpFailure.getMsg());
        bindActivity.dismissLoading();

    }
}
