/*
 * Receives the reply to the channel upload. A success payload is cast to BaseVo and passed to
 * onChannelUpdated, which is empty, as is the failure handler.
 */
package com.cytedex.workit.receiver;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ChannelUpdateCallback
    extends JsonCallback
{

    final BaiduPushReceiver receiver;

    ChannelUpdateCallback(BaiduPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleSuccess(Object responseEntry) {
        // A payload that is not a BaseVo throws ClassCastException here.
        onChannelUpdated(((BaseVo) responseEntry));
    }

    @Override
    public void handleFailure(final BaseVo res) {
    }

    public void onChannelUpdated(final BaseVo res) {
    }

}
