package com.cytedex.workit.utils;

import com.flyco.tablayout.a.a_2;

/**
 * This is the first tab in CommonUtils.getLoginTabs. Both a() and c() return 0.
 */
final class PasswordLoginTab implements a_2 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public String b() {
        return "密码登录";
    }

    @Override
    public int c() {
        return 0;
    }
}
