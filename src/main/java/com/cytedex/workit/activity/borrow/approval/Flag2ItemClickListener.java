/*
 * Opens the borrow detail screen for a tapped row of the flag-2 list with that row's id, the
 * fragment's type and flag 2.
 */
package com.cytedex.workit.activity.borrow.approval;

import com.cytedex.workit.activity.borrow.BorrowDetailActivity_;
import com.cytedex.workit.adapter.BorrowAdapter;
import com.cytedex.workit.utils.ClickUtil;

class Flag2ItemClickListener implements BorrowAdapter.OnItemClickListener2 {
    final Flag2ListFragment fragment;

    Flag2ItemClickListener(Flag2ListFragment flag2ListFragment) {
        this.fragment = flag2ListFragment;
    }

    @Override
    public void onItemClick(int i) {
        // Nothing happens when ClickUtil reports clicks disabled. The position is read against the
        // fragment's items list as showList last filled it.
        if (ClickUtil.isClickEnabled()) {
            BorrowDetailActivity_.intentBuilder(this.fragment.getContext()).setId(this.fragment.items.get(i).getId()).type(this.fragment.type).flags(2).start();
        }
    }
}
