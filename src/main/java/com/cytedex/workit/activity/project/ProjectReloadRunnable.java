package com.cytedex.workit.activity.project;

/**
 * Runs the superclass showNoMoreData on the given activity each time it is run.
 */
class ProjectReloadRunnable implements Runnable {
    private final ProjectActivity_ activity;

    ProjectReloadRunnable(ProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProjectActivity_.accessSuperShowNoMoreData(activity);
    }
}
