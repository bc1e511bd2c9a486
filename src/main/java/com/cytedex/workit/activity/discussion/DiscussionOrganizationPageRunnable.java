package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.domain.page.OrganizationPageVo;

/**
 * Holds the activity and the organization page so accessSuperShowOrganizationList can run later
 * as a Runnable.
 */
class DiscussionOrganizationPageRunnable implements Runnable {
    final DiscussionOrganizationActivity_ activity;
    final OrganizationPageVo vo;

    DiscussionOrganizationPageRunnable(DiscussionOrganizationActivity_ activity, OrganizationPageVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        DiscussionOrganizationActivity_.accessSuperShowOrganizationList(this.activity, this.vo);
    }
}
