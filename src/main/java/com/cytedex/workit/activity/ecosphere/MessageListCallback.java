package com.cytedex.workit.activity.ecosphere;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.ecosph.MessageListBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class MessageListCallback extends JsonCallback<MessageListBean> {
    final EcosphMessageBaseActivity activity;

    MessageListCallback(EcosphMessageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(MessageListBean beans) {
        activity.dismissLoading();
        activity.showMessages(beans);

    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }

}
