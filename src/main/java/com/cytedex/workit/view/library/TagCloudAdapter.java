/*
 * Supplies one TextView per worker tag, showing the tag's name, for a tag cloud. Labels are styled
 * in code with grey text inside a rounded grey outline; a TextView handed back for reuse keeps its
 * styling and only its text is replaced.
 */
package com.cytedex.workit.view.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedex.rest.domain.vo.WorkerTagVo;

import java.util.ArrayList;

/**
 * The tags of a worker as small outlined labels for a TagCloudLayout.
 */
public class TagCloudAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<WorkerTagVo> tags;

    /**
     * A null list shows no tags.
     */
    public TagCloudAdapter(Context context, ArrayList<WorkerTagVo> tags) {
        this.context = context;
        // Stored without copying, so the caller's list is read directly on every getCount and
        // getView; null becomes an empty list so those calls need no null check.
        this.tags = tags == null ? new ArrayList<WorkerTagVo>() : tags;
    }

    public void setData(ArrayList<WorkerTagVo> tags) {
        this.tags = tags == null ? new ArrayList<WorkerTagVo>() : tags;
        // Tells registered observers, such as a TagCloudLayout, to rebuild their views from the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public WorkerTagVo getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any TextView passed back is taken as an earlier label, so its padding and outline are
        // kept and only the text is set.
        TextView label = convertView instanceof TextView ? (TextView) convertView : createLabel();
        label.setText(getItem(position).getName());
        return label;
    }

    private TextView createLabel() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#869DA0"));
        int horizontal = (int) (10 * density);
        int vertical = (int) (4 * density);
        label.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        // At least 1 px, so the outline stays visible on screens with a density below 1.
        border.setStroke((int) Math.max(1, density), Color.parseColor("#869DA0"));
        // Radius of 12 dp in px, e.g. 24 px at density 2.
        border.setCornerRadius(12 * density);
        label.setBackground(border);
        return label;
    }
}
