package com.cytedex.workit.utils;

import com.flyco.tablayout.a.a_2;

/**
 * This is the first tab in CommonUtils.getApprovalTabs. Both a() and c() return 0.
 */
final class PendingTab implements a_2 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public String b() {
        return "待处理";
    }

    @Override
    public int c() {
        return 0;
    }
}
