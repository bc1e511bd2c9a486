/*
 * Runnable holding a WaitApprovalFragment and a list that, when run, passes both to
 * WaitApprovalFragment.accessSuperShowList.
 */
package com.cytedex.workit.activity.borrow.approval;

import java.util.List;

class Flag2ShowListRunnable implements Runnable {
    final WaitApprovalFragment fragment;
    /**
     * Raw list kept unchanged until run.
     */
    final List list;

    Flag2ShowListRunnable(WaitApprovalFragment waitApprovalFragment, List list) {
        this.fragment = waitApprovalFragment;
        this.list = list;
    }

    // Hands the list to the fragment's inherited showList.
    @Override
    public void run() {
        WaitApprovalFragment.accessSuperShowList(this.fragment, this.list);
    }
}
