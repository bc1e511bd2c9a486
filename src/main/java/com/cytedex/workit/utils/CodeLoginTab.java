/*
 * Second tab of CommonUtils.getLoginTabs, titled 验证码登录; both icon getters return 0.
 */
package com.cytedex.workit.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

final class CodeLoginTab implements CustomTabEntity {
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return "验证码登录";
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
