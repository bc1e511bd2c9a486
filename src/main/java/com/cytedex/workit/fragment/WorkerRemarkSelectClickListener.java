/*
 * Popup item handler bound to one worker remark: a click asks the owning CalendarFragment to
 * delete that remark, then closes the popup. The remark is fixed when the handler is built.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.cytedex.rest.domain.vo.WorkerRemarksSimple;

class WorkerRemarkSelectClickListener implements View.OnClickListener {
    final CalendarFragment owner;
    final WorkerRemarksSimple remarks;
    final PopupWindow popup;

    WorkerRemarkSelectClickListener(CalendarFragment calendarFragment, WorkerRemarksSimple simple, PopupWindow popupWindow) {
        owner = calendarFragment;
        remarks = simple;
        popup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        owner.deleteRemark(remarks);
        popup.dismiss();
    }
}
