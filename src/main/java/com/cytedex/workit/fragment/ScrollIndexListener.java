package com.cytedex.workit.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;

/**
 * Keeps the letter index in step with scrolling, and finishes a jump that LetterScrollListener
 * started with loaded set.
 */
class ScrollIndexListener extends RecyclerView.OnScrollListener {
    final OrganizationFragment owner;

    ScrollIndexListener(OrganizationFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int firstItemPosition = owner.layoutManager.findFirstVisibleItemPosition();
        // The size check avoids indexing when the list is empty and no item is visible.
        if (owner.companies.size() > 0) {
            owner.wordsNavigation.setTouchIndex(owner.companies.get(firstItemPosition).TagCode);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // loaded means the target was below the screen, and scrollToPosition only brought it into
        // view. This pass scrolls it to the top plus the SizeUtils.dp2px(29.0F) offset. Example:
        // selectedIndex 40 with first visible 35 gives child 5.
        if (owner.loaded) {
            // Cleared first, so only the first scroll after the jump adjusts.
            owner.loaded = false;
            int n = owner.selectedIndex - owner.layoutManager.findFirstVisibleItemPosition();
            if (0 <= n && n < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(n).getTop() + com.blankj.utilcode.util.SizeUtils.dp2px(29.0F);
                recyclerView.scrollBy(0, top);
            }
        }
    }
}
