/*
 * Adapter for the list of nearby POIs: each row shows the name and address, and its check box
 * mirrors the item's isPano flag, which the map screen uses as a selection marker.
 */
package com.cytedex.workit.activity.map;

import android.widget.CheckBox;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder>{

    public PoiAdapter(int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PoiInfo item) {
        // PoiItemClickListener sets and clears isPano; rows are redrawn from the flag after
        // notifyDataSetChanged.
        boolean isChecked = item.isPano;
        ((CheckBox)(helper.getView(R.id.checkAddress))).setChecked(isChecked);
        helper.setText(R.id.address,item.name)
                .setText(R.id.address_detail,item.address);

    }
}
