/*
 * Treats the checked radio id as a tab index. When the scroll view's nav group has a child at that
 * index, it moves the indicator and switches the view pager to that page.
 */
package com.cytedex.workit.view;

import android.widget.RadioGroup;

class NavCheckListener implements RadioGroup.OnCheckedChangeListener {

    NavCheckListener(SyncHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (scrollView.navGroup.getChildAt(checkedId) != null) {
            scrollView.moveIndicator(checkedId);
            scrollView.viewPager.setCurrentItem(checkedId);// 切换Viewpager至当前选择的位置
        }
    }

    final SyncHorizontalScrollView scrollView;
}
