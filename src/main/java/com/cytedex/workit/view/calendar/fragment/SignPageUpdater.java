/*
 * Carries a fetched sign page from SignFetchThread to the fragment's showSigns, run on the thread
 * of the handler it is posted to.
 */
package com.cytedex.workit.view.calendar.fragment;

import com.cytedex.rest.domain.page.UserSignPageVo;

class SignPageUpdater implements Runnable {
    final SignFetchThread fetchThread;
    final UserSignPageVo signPage;

    SignPageUpdater(SignFetchThread fetchThread, UserSignPageVo signPage) {
        this.fetchThread = fetchThread;
        this.signPage = signPage;
    }

    @Override
    public void run() {
        fetchThread.fragment.showSigns(signPage);
    }
}
