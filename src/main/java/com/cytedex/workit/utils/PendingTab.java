package com.cytedex.workit.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * This is the first tab in CommonUtils.getApprovalTabs. Both getTabSelectedIcon() and
 * getTabUnselectedIcon() return 0.
 */
final class PendingTab implements CustomTabEntity {
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return "待处理";
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
