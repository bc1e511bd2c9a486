/*
 * Opens the detail screen for a tapped summary row, skipping taps that ClickUtil rejects. The
 * position indexes activity.notes directly, so that list must stay in the same order as the
 * adapter's rows; the tapped note's id goes to the detail screen.
 */
package com.cytedex.workit.activity.summary;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytedex.workit.model.summary.SummNote;
import com.cytedex.workit.utils.ClickUtil;

class SummaryItemClickListener implements OnItemClickListener {
    final SummaryListActivity activity;
    SummaryItemClickListener(SummaryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
        if (!ClickUtil.isClickEnabled()) return;
        SummaryDetailActivity_.intentBuilder(activity).withId(activity.notes.get(position).id).start();
    }
}
