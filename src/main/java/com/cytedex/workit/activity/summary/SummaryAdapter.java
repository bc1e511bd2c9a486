/*
 * Binds each SummNote to a list row: the worker's avatar loaded by Glide, the worker's name, the
 * formatted start and end dates, and the note text.
 */
package com.cytedex.workit.activity.summary;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.model.summary.SummNote;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class SummaryAdapter extends BaseQuickAdapter<SummNote, BaseViewHolder> {

    public SummaryAdapter(int layoutResId, List<SummNote> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, SummNote item) {
        Glide
                .with(this.getContext())
                .load(UrlUtil.toFullUrl(item.worker.avatar))
                .apply(ImageLoader.avatarOptions(40))
                .into((ImageView) helper.getView(R.id.user_img));
        // Every text view is set on each bind, so a recycled row never shows a previous item's
        // values.
        helper
                .setText(R.id.userName, item.worker.name)
                .setText(R.id.srar_time, TimeUtil.formatDateIso(item.startDate))
                .setText(R.id.end_time, " - " + TimeUtil.formatDateIso(item.endDate))
                .setText(R.id.contain, item.note);
    }
}
