/*
 * Scrolls the organization list to the first company whose TagCode equals the letter picked in the
 * side navigation and records that index in selectedIndex.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;
import com.cytedex.workit.view.WordsNavigation;

class LetterScrollListener implements WordsNavigation.OnWordsChangeListener {
    final OrganizationFragment owner;

    LetterScrollListener(OrganizationFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onWordChanged(String word, int index) {

        for (int i = 0; i < owner.companies.size(); i++) {
            // Only the first match is used because of the break; if nothing matches, the list
            // stays where it is.
            if (word.equals(owner.companies.get(i).TagCode)) {

                int firstItemPosition = owner.layoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = owner.layoutManager.findLastVisibleItemPosition();

                owner.selectedIndex = i; //要定位的Item索引

                // When the target is at or above the first visible row, scrollToPosition places it
                // at the top directly.
                if (i <= firstItemPosition) {
                    owner.organizationList.scrollToPosition(i);
                } else if (i <= lastItemPosition) {
                    // When the target is on screen, its child index is i minus the first visible
                    // position, for example i 12 with first 9 gives child 3, and scrolling by that
                    // child's top moves it to the top.
                    int top = owner.organizationList.getChildAt(i - firstItemPosition).getTop();
                    owner.organizationList.scrollBy(0, top);
                } else {
                    owner.organizationList.scrollToPosition(i);
                    // When the target is below the screen, scrollToPosition only brings it into
                    // view; loaded tells ScrollIndexListener's onScrolled to finish moving it to
                    // the top.
                    owner.loaded = true;
                }
                break;
            }
        }
    }
}
