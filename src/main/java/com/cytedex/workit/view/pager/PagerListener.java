/*
 * Callback that receives the ViewPager whose page was selected.
 */
package com.cytedex.workit.view.pager;

import androidx.viewpager.widget.ViewPager;

public interface PagerListener {
    void onPageSelected(ViewPager pager);
}
