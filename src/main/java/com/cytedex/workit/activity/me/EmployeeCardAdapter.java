/*
 * Gallery adapter that fills one work card view per WorkCardSimple. It keeps the host activity so
 * each card's edit control can start the edit screen from it.
 */
package com.cytedex.workit.activity.me;

import android.content.Context;

import com.cytedex.rest.domain.vo.WorkCardSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.view.gallerylibrary.GalleryAdapter;
import com.cytedex.workit.view.gallerylibrary.GalleryViewHolder;

import java.util.List;

class EmployeeCardAdapter extends GalleryAdapter<WorkCardSimple>
{

    final EmployeeCardActivityBase activity;

    EmployeeCardAdapter(EmployeeCardActivityBase activity, Context context, int itemLayoutRedId, List<WorkCardSimple> data)
    {
         super (context, itemLayoutRedId, data);
        this.activity = activity;
    }

    /**
     * Shows the worker's name, the card name, the phone and the score, turning the score into text
     * by string concatenation. The edit control gets a new EditCardClickListener bound to this
     * item.
     */
    @Override
    protected void convert(GalleryViewHolder holder, WorkCardSimple item) {
        holder.setNameText(R.id.employeecard_item_name, item.getWorker().getName());
        holder.setText(R.id.employeecard_item_job, item.getName());
        holder.setDetailText(R.id.employeecard_item_call, item.getPhone());
        holder.setDetailText(R.id.employeecard_item_score, item.getScore()+"");
        holder.setOnClickListener(R.id.employeecard_item_edit, new EditCardClickListener(this, item));
    }

}
