/*
 * Opens the borrow detail screen for a tapped row of the flag-1 list, passing that row's id, the
 * fragment's type and flag 1.
 */
package com.cytedex.workit.activity.borrow.approval;

import com.cytedex.workit.activity.borrow.BorrowDetailActivity_;
import com.cytedex.workit.adapter.BorrowAdapter;
import com.cytedex.workit.utils.ClickUtil;

class Flag1ItemClickListener implements BorrowAdapter.OnItemClickListener2 {
    final Flag1ListFragment fragment;

    Flag1ItemClickListener(Flag1ListFragment flag1ListFragment) {
        this.fragment = flag1ListFragment;
    }

    @Override
    public void onItemClick(int i) {
        // A tap is dropped when ClickUtil reports clicks disabled. The position indexes the
        // fragment's items list, which showList refills.
        if (ClickUtil.isClickEnabled()) {
            BorrowDetailActivity_.intentBuilder(this.fragment.getContext()).setId(this.fragment.items.get(i).getId()).type(this.fragment.type).flags(1).start();
        }
    }
}
