package com.cytedex.workit.activity.ecosphere;

import android.view.View;

import com.cytedex.workit.model.MsgBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class UnreadCountCallback extends JsonCallback<MsgBean> {
    final EcosphereBaseActivity activity;

    UnreadCountCallback(EcosphereBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(MsgBean msgBean) {
        if (msgBean != null) {
            int data = msgBean.data;
            if (data == 0) {
                activity.msgNumber.setVisibility(View.GONE);
            } else {
                activity.msgNumber.setVisibility(View.VISIBLE);
                activity.msgNumber.setText((data + "条新消息"));
            }
        }
    }

    @Override
    public void handleFailure(BaseVo baseVo) {

    }
}
