/*
 * Renders selectable industry names for a BaseQuickAdapter. Each row's text view shows the
 * ObjectSimple name and switches between two backgrounds according to its isselect flag. The flag
 * is read on every bind, so a change only shows once that row is notified.
 */
package com.cytedex.workit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class IndustryAdapter  extends BaseQuickAdapter<ObjectSimple, BaseViewHolder>
{

    public IndustryAdapter(int layoutResId, List<ObjectSimple> objectSimpleList) {
        super(layoutResId, objectSimpleList);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ObjectSimple items) {
        boolean isselect = items.isselect;
        TextView typeName = helper.getView(R.id.indus_name);
        typeName.setText(items.getName());
        if (isselect == true){
            typeName.setBackgroundResource(R.drawable.sunmit_bg);
        }else {
            typeName.setBackgroundResource(R.drawable.sunmit_un_bg);
        }
    }
}
