/*
 * Adapter for search suggestions: each row shows the suggestion's key and city, so the layout
 * passed in must contain the sug_key and sug_city views.
 */
package com.cytedex.workit.activity.map;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public SearchAdapter(int layoutResId, @Nullable List<SuggestionResult.SuggestionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        helper.setText(R.id.sug_key,item.key)
                .setText(R.id.sug_city,item.city);
    }
}
