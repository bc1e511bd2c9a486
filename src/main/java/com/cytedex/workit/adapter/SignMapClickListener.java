/*
 * Starts the sign map activity for one sign record through its intentFor builder, passing the
 * record's latitude and longitude. Each row needs its own listener.
 */
package com.cytedex.workit.adapter;

import android.view.View;

import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.workit.activity.function.Sign.SignBaiduMapActivity_;

class SignMapClickListener implements View.OnClickListener {
    final UserSignVo sign;

    SignMapClickListener(SignListAdapter adapter, UserSignVo sign) {
        this.adapter = adapter;
        this.sign = sign;
    }

    final SignListAdapter adapter;

    @Override
    public void onClick(View v) {
        SignBaiduMapActivity_.intentFor(adapter.context).setLatitude(sign.getLat()).setLongitude(sign.getLng()).start();
    }

}
