/*
 * Handles the response to the update request from AboutActivity.checkAppUpdate. Both outcomes
 * first dismiss the loading view, and a failure toasts the server message. A success with error
 * code 0 compares the returned version code with the installed one.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.AppVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.utils.AppVersion2;

class AppVersionCallback extends JsonCallback<AppVo> {

    AppVersionCallback(AboutActivity aboutactivity) {
        super();
        activity = aboutactivity;
    }

    public void handleFailure(BaseVo basevo) {
        activity.dismissLoading();
        ToastUtils.showShort(basevo.getMsg());
    }

    public void handleSuccess(AppVo appvo) {
        activity.dismissLoading();
        int i = AppVersion2.getVersionCode();
        if (appvo != null && appvo.getErrorCode() == 0) {
            Integer integer = appvo.getVersionCode();
            // Only a strictly greater server code opens the dialog: with 12 installed, a server
            // value of 13 prompts, while 12 or lower only toasts. A null body or a non-zero error
            // code shows nothing.
            if (integer.intValue() > i)
                AboutActivity.accessShowUpdateDialog(activity, integer, appvo.getDownUrl());
            else
                activity.showLatestVersionToast();
        }
    }

    final AboutActivity activity;
}
