package com.cytedex.workit.activity.discussion;

import java.util.ArrayList;

/**
 * Holds the activity and list so accessSuperRenderBreadcrumbs can run later as a Runnable.
 */
class DiscussionOrganizationRefreshRunnable implements Runnable {
    final DiscussionOrganizationActivity_ activity;
    final ArrayList list;

    DiscussionOrganizationRefreshRunnable(DiscussionOrganizationActivity_ activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        DiscussionOrganizationActivity_.accessSuperRenderBreadcrumbs(this.activity, this.list);
    }
}
