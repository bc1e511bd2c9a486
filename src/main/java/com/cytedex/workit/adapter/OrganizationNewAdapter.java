/*
 * Lists organization entries, showing only each entry's name in company_name.
 */
package com.cytedex.workit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;

import java.util.List;

public class OrganizationNewAdapter extends BaseQuickAdapter<ObjectSimple, BaseViewHolder> {
    public OrganizationNewAdapter(int layoutResId, List<ObjectSimple> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ObjectSimple item) {
        // Only the name is bound; no other field of the entry reaches the row.
        helper.setText(R.id.company_name, item.getName());
    }
}
