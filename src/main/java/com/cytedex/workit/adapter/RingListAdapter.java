/*
 * Lists ring tones by name in a list view and marks one selected row. The mark is an index in
 * selectedPosition, and null means no row is marked. addRing shifts that index when it puts a ring
 * at the top, while setRings replaces the list and leaves the index alone.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.workit.R;
import com.cytedex.workit.model.RingInfo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class RingListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RingInfo> rings;
    private DisplayImageOptions imageOptions;
    /**
     * An index into rings rather than a ring object, so any insert in front of the selected ring
     * has to shift it, as addRing does.
     */
    private Integer selectedPosition;

    public RingListAdapter(Context context) {
        this.context = context;
        rings = new ArrayList<RingInfo>();
        inflater = LayoutInflater.from(context);
        imageOptions = AppConfig.imageOptions;
    }

    public void addRing(RingInfo ring) {
        // New rings go to the top. selectedPosition moves down by one, so it keeps marking the
        // same ring.
        rings.add(0, ring);
        if (selectedPosition != null) {
            selectedPosition = selectedPosition + 1;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return rings.size();
    }
    @Override
    public RingInfo getItem(int position) {
        return rings.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setRings(List<RingInfo> rings) {
        this.rings = rings;
        // selectedPosition is kept as it is, so with a shorter new list it can point past the end,
        // and then no row matches it.
        notifyDataSetChanged();
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class RingViewHolder {
        ImageView ringImage;
        LthjTextView ringName;
        ImageView selectedIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RingViewHolder holder = new RingViewHolder();
        // A fresh row per call means unselected rows always start from the layout's default
        // images, so no reset branch is needed.
        convertView = inflater.inflate(R.layout.setting_ringlist_item, null);
        holder.ringImage = (ImageView) convertView.findViewById(R.id.settingring_item_imageview);
        holder.ringName = (LthjTextView) convertView.findViewById(R.id.item_name);
        holder.selectedIcon = (ImageView) convertView.findViewById(R.id.setring_item_iv);
        convertView.setTag(holder);

        // a null selection leaves every item unmarked
        if (selectedPosition != null && position == selectedPosition) {
            holder.ringImage.setImageDrawable(context.getResources().getDrawable(R.drawable.lingsheng));
            holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_address_click));
        }
        RingInfo ring = rings.get(position);
        holder.ringName.setText(ring.getName());
        return convertView;
    }


}
