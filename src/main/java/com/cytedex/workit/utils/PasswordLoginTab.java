package com.cytedex.workit.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * This is the first tab in CommonUtils.getLoginTabs. Both getTabSelectedIcon() and
 * getTabUnselectedIcon() return 0.
 */
final class PasswordLoginTab implements CustomTabEntity {
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return "密码登录";
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
