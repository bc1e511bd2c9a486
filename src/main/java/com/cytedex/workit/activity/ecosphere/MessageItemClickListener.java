package com.cytedex.workit.activity.ecosphere;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytedex.workit.model.ecosph.MessageListBean;

class MessageItemClickListener implements OnItemClickListener {
    final EcosphMessageBaseActivity activity;

    MessageItemClickListener(EcosphMessageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
        EcospHereDetail_.newBuilder(activity)
                .withId(activity.messages.get(position).getMid()).start();
    }
}
