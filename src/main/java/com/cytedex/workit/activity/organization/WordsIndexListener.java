/*
 * Jumps the company list to the first company whose group tag matches the letter tapped on the
 * index. When that row lies below the screen, the jump is finished by OrganizationScrollListener
 * through pendingScroll and pendingPosition.
 */
package com.cytedex.workit.activity.organization;

import com.cytedex.workit.view.WordsNavigation;

class WordsIndexListener implements WordsNavigation.OnWordsChangeListener {

    final OrganizationNewActivity activity;

    WordsIndexListener(OrganizationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWordChanged(String s, int position) {
        // Linear search that stops at the first match. A letter with no company causes no scroll
        // and leaves both pending fields as they were.
        for (int i = 0; i < activity.companyList.size(); i++) {
            if (s.equals(activity.companyList.get(i).TagCode)) {
                int firstItem = activity.layoutManager.findFirstVisibleItemPosition();
                int lastItem = activity.layoutManager.findLastVisibleItemPosition();
                activity.pendingPosition = i;
                // A target at or above the first visible row is placed at the top by
                // scrollToPosition. A visible one is lifted by its child's top offset. Example:
                // first 10 and last 20 with i = 15 scroll by the top of child 5.
                if (i <= firstItem) {
                    activity.recyclerView.scrollToPosition(i);
                } else if (i <= lastItem) {
                    int top = activity.recyclerView.getChildAt(i - firstItem).getTop();
                    activity.recyclerView.scrollBy(0, top);
                } else {
                    // A target below the screen only comes into view at the bottom here.
                    // pendingScroll tells the next onScrolled to lift it to the top.
                    activity.recyclerView.scrollToPosition(i);
                    activity.pendingScroll = true;
                }
                break;
            }
        }
    }
}
