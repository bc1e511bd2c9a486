package com.cytedex.workit.utils;

import com.flyco.tablayout.a.a_2;

/**
 * This is the second tab in CommonUtils.getLoginTabs, after PasswordLoginTab.
 */
final class CodeLoginTab implements a_2 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public String b() {
        return "验证码登录";
    }

    @Override
    public int c() {
        return 0;
    }
}
