/*
 * Removes a worker from the selection when a child view inside a selected-worker row of
 * OrganizationNewUserActivity is tapped. The shared SelectedWorkersHolder is updated first. The
 * activity then gets the removed bean through refreshSelection so it can redraw.
 */
package com.cytedex.workit.activity.organization;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.SelectedWorkersHolder;

class UserItemChildClickListener implements OnItemChildClickListener {

    final OrganizationNewUserActivity activity;

    UserItemChildClickListener(OrganizationNewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The tapped position is used as an index into activity.selectedWorkers. This assumes the
        // adapter shows that list in the same order.
        WorkersBean bean = activity.selectedWorkers.get(position);
        SelectedWorkersHolder.getInstance().remove(bean);
        activity.refreshSelection(bean);
    }
}
