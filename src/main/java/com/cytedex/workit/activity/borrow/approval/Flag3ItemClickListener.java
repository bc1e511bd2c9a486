/*
 * Launches the borrow detail screen for a tapped flag-3 row, sending the row's id, the fragment's
 * type and flag 3.
 */
package com.cytedex.workit.activity.borrow.approval;

import com.cytedex.workit.activity.borrow.BorrowDetailActivity_;
import com.cytedex.workit.adapter.BorrowAdapter;
import com.cytedex.workit.utils.ClickUtil;

class Flag3ItemClickListener implements BorrowAdapter.OnItemClickListener2 {
    final Flag3ListFragment fragment;

    Flag3ItemClickListener(Flag3ListFragment flag3ListFragment) {
        this.fragment = flag3ListFragment;
    }

    @Override
    public void onItemClick(int i) {
        // ClickUtil can veto the tap. The index refers to the fragment's items list as of the last
        // showList call.
        if (ClickUtil.isClickEnabled()) {
            BorrowDetailActivity_.intentBuilder(this.fragment.getContext()).setId(this.fragment.items.get(i).getId()).type(this.fragment.type).flags(3).start();
        }
    }
}
