/*
 * Keeps the letter index matched to the company list and finishes the two-step jumps that
 * WordsIndexListener starts. Each time the scroll state changes, it highlights the tag of the
 * first visible company. After a scrollToPosition that left the target low on screen, the next
 * onScrolled lifts that row to the top.
 */
package com.cytedex.workit.activity.organization;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

class OrganizationScrollListener extends RecyclerView.OnScrollListener {

    final OrganizationNewActivity activity;

    OrganizationScrollListener(OrganizationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //获取RecyclerView的第一个item的position
        int lastPosition = activity.layoutManager.findFirstVisibleItemPosition();
        // The guard skips an empty list. Without it, indexing companyList would throw.
        if (activity.companyList.size() > 0) {
            //设置导航联动
            activity.wordsNavigation.setTouchIndex(activity.companyList.get(lastPosition).TagCode);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The flag is cleared before scrollBy, which itself fires onScrolled again; without
        // clearing it first the correction would repeat.
        if (activity.pendingScroll) {
            activity.pendingScroll = false;
            //重点！！二次滑动校正
            int n = activity.pendingPosition - activity.layoutManager.findFirstVisibleItemPosition();
            if (0 <= n && n < recyclerView.getChildCount()) {
                //获取要置顶的项顶部相对RecyclerView的顶部的偏移值
                int top = recyclerView.getChildAt(n).getTop() + SizeUtils.dp2px(29.0F);
                //重新定位
                recyclerView.scrollBy(0, top);
            }
        }


    }
}
