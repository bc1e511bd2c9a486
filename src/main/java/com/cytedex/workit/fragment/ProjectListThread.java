/*
 * Worker thread that fetches the current user's sign-in projects matching keyword. It posts the
 * page to SignFragment's uiHandler, where ProjectResultRunnable passes it to onProjectsLoaded.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.api.UserSignApi;
import com.cytedex.rest.domain.page.SignProjectPageVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;

class ProjectListThread extends Thread {
    final SignFragment fragment;
    final String keyword;

    ProjectListThread(SignFragment frag, String search) {
        super();
        fragment = frag;
        keyword = search;
    }

    @Override
    public void run() {
        super.run();
        // The call returns its result directly, so it blocks; running it on this thread keeps the
        // wait off the main thread.
        SignProjectPageVo finalResult = RpcServiceFactory.createService(UserSignApi.class)
                .userProjects(AppConfig.getUserId(), keyword, 1, 100);
        // The result goes through uiHandler so that onProjectsLoaded runs on the handler's thread.
        fragment.uiHandler.post(new ProjectResultRunnable(this, finalResult));
    }
}
