/*
 * Keeps the adapter's selectedIds in step with one worker's checkbox: checking adds the worker's
 * id as a string, and unchecking removes one copy of it when present.
 */
package com.cytedex.workit.adapter;

import android.widget.CompoundButton;

import com.cytedex.rest.domain.vo.WorkerVo;

//选中某个成员就会把id添加进入选中列表，没选就移除
class WorkerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DiscussionOrganizationAdapter adapter;
    final WorkerVo worker;

    WorkerCheckListener(DiscussionOrganizationAdapter adapter, WorkerVo worker) {
        super();
        this.adapter = adapter;
        this.worker = worker;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        if (isChecked) {
            // Each check adds the id once more; this does not test whether the id is already
            // there.
            adapter.selectedIds.add("" + worker.getId());
        } else {
            String id = "" + worker.getId();
            // indexOf gives -1 when the id is absent, and then nothing is removed.
            Integer indexInst = adapter.selectedIds.indexOf(id);
            if (indexInst.intValue() != -1)
                adapter.selectedIds.removeFirstOccurrence(id);
        }
    }
}
