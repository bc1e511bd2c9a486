/*
 * Sends the sign request for the given dto on this worker thread, then posts the result through
 * the fragment's uiHandler so onSignResult runs on that handler's thread.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.api.UserSignApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.SignDto;
import com.cytedex.workit.utils.RpcServiceFactory;

class SignThread extends Thread {
    final SignFragment fragment;
    final SignDto dto;

    SignThread(SignFragment frag, SignDto dataDto) {
        super();
        fragment = frag;
        dto = dataDto;
    }

    @Override
    public void run() {
        super.run();
        // The call returns the result directly, so this thread blocks here instead of the main
        // thread.
        BaseVo finalResult = RpcServiceFactory.createService(UserSignApi.class).sign(dto);
        fragment.uiHandler.post(new SignResultRunnable(this, finalResult));
    }
}
