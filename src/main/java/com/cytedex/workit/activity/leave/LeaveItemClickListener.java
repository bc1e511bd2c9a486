package com.cytedex.workit.activity.leave;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.cytedex.workit.utils.ClickUtil;

/**
 * Opens the tapped leave request in the details screen. The adapter holds activity.leaves, so the
 * position indexes that list.
 */
class LeaveItemClickListener implements OnItemClickListener {
    final LeaveListActivity activity;

    LeaveItemClickListener(LeaveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!ClickUtil.isClickEnabled()) return;
        long id = activity.leaves.get(position).getId();
        LeaveDateilsActivity_.createBuilder(activity).oId(id).start();
    }
}
