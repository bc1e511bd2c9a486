package com.cytedex.workit.utils;

import com.flyco.tablayout.a.a_2;

/**
 * This is the second tab in CommonUtils.getApprovalTabs, after PendingTab.
 */
final class HandledTab implements a_2 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public String b() {
        return "已处理";
    }

    @Override
    public int c() {
        return 0;
    }
}
