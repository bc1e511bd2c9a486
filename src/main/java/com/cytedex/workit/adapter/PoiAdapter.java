/*
 * Lists points of interest from a map search, each row showing a name and an address, and marks at
 * most one row as selected. setPois supplies the data, and setSelectedPosition marks a row and
 * redraws. getPoi returns the PoiInfo behind a position, because getItem only echoes the position
 * back.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class PoiAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions = AppConfig.imageOptions;
    private Context context;

    private ArrayList<PoiInfo> pois = new ArrayList<PoiInfo>();

    public void setPois(ArrayList<PoiInfo> pois) {
        // Null clears the current list instead of storing null, so getCount always has a list to
        // read.
        if (pois == null) {
            this.pois.clear();
        } else {
            // The caller's list is kept by reference.
            this.pois = pois;
        }
        notifyDataSetChanged();
    }

    public static class PoiViewHolder {
        ImageView imageView;
        LthjTextView name;
        LthjTextView address;
    }

    public PoiAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Integer getItem(int position) {
        // Returns the position itself, not the PoiInfo; use getPoi to get the data.
        return position;
    }

    /**
     * Null means no row is selected; otherwise it holds the list position of the highlighted row.
     */
    private Integer selectedPosition;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder = new PoiViewHolder();
        // Every call inflates a fresh row, so unselected rows keep the layout's default icon
        // without a reset.
        convertView = inflater.inflate(R.layout.remotesign_item, null);
        holder.name = (LthjTextView) convertView.findViewById(R.id.remotesign_item_name);
        holder.address = (LthjTextView) convertView.findViewById(R.id.remotesign_item_address);
        holder.imageView = (ImageView) convertView.findViewById(R.id.remotesign_item_iv);

        convertView.setTag(holder);
        PoiInfo p = pois.get(position);
        holder.name.setText(p.name);
        holder.address.setText(p.address);

        if (selectedPosition != null) {
            // selectedPosition is unboxed for the comparison; with selectedPosition 3, only row 3
            // gets the selected icon.
            if (position == selectedPosition) {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.select_address_click));
            }
        }

        return convertView;
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Notifying makes the list redraw, so the old selection loses its icon and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public PoiInfo getPoi(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
