/*
 * Second tab of CommonUtils.getApprovalTabs, titled 已处理; both icon getters return 0.
 */
package com.cytedex.workit.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

final class HandledTab implements CustomTabEntity {
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return "已处理";
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
