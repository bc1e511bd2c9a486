/*
 * Fetches the current user's sign records for a date on its own thread. The resulting page is
 * handed to the fragment's handler, so showSigns runs on the thread that created the handler in
 * onCreateView.
 */
package com.cytedex.workit.view.calendar.fragment;

import com.cytedex.rest.api.UserSignApi;
import com.cytedex.rest.domain.page.UserSignPageVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;

class SignFetchThread extends Thread {
    final CalendarFragment fragment;
    final Long signDate;

    SignFetchThread(CalendarFragment fragment, Long signDate) {
        this.fragment = fragment;
        this.signDate = signDate;
    }

    @Override
    public void run() {
        super.run();
        UserSignApi signApi = RpcServiceFactory.createService(UserSignApi.class);
        UserSignPageVo page = signApi.signRecord(AppConfig.getUserId(), signDate);
        fragment.handler.post(new SignPageUpdater(this, page));
    }
}
