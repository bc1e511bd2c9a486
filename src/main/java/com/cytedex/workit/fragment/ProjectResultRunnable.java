/*
 * Carries a project page from ProjectListThread to the handler's thread and gives it to that
 * thread's fragment through onProjectsLoaded.
 */
package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.page.SignProjectPageVo;

class ProjectResultRunnable implements Runnable {
    final ProjectListThread thread;
    final SignProjectPageVo result;

    ProjectResultRunnable(ProjectListThread outer, SignProjectPageVo finalResult) {
        thread = outer;
        result = finalResult;
    }

    @Override
    public void run() {
        thread.fragment.onProjectsLoaded(result);
    }
}
