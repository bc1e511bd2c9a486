/*
 * Feeds a list view with approval records. setRecords swaps in a new list and notifies the view,
 * and getView builds one row per record. Each row shows the record's hierarchy through
 * StringUtils.getDepartmentName and lets UiHelper style the state text. It also fills the worker's
 * name, job and the record's note. The worker's avatar goes through UiHelper.toFullUrl and is then
 * loaded by the Universal Image Loader with rounded options.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.StringUtils;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ApproverRecordAdapter3 extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 until setRecords runs. setRecords keeps the caller's list
     * object itself rather than a copy of it.
     */
    private ArrayList<ApproverRecordVo> records;
    private DisplayImageOptions imageOptions;

    public ApproverRecordAdapter3(Context context) {
        records = new ArrayList<ApproverRecordVo>();
        inflater = LayoutInflater.from(context);
        // Rounded display options shared from AppConfig and applied to every avatar this adapter
        // loads.
        imageOptions = AppConfig.roundedOptions;
    }

    public void setRecords(ArrayList<ApproverRecordVo> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ArrayList<ApproverRecordVo> getItem(int position) {
        return records;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ApproverViewHolder {
        LthjTextView hierarchy;
        ImageView avatar;
        LthjTextView state;
        LthjTextView note;
        LthjTextView name;
        LthjTextView job;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproverViewHolder holder = new ApproverViewHolder();
        // Every call inflates a new row and does not read convertView, so the holder is built and
        // tagged fresh each time.
        convertView = inflater.inflate(R.layout.billdateils_item, null);
        holder.hierarchy = (LthjTextView) convertView.findViewById(R.id.billdateils_item_hierarchy);
        holder.avatar = (ImageView) convertView.findViewById(R.id.billdetails_item_imageview);
        holder.state = (LthjTextView) convertView.findViewById(R.id.billdetails_item_state);
        holder.note = (LthjTextView) convertView.findViewById(R.id.billdetails_item_noto);
        holder.name = (LthjTextView) convertView.findViewById(R.id.billdetails_item_name);
        holder.job = (LthjTextView) convertView.findViewById(R.id.billdetails_item_job);
        convertView.setTag(holder);
        // position comes from the list view and stays below getCount, so it indexes records
        // directly.
        ApproverRecordVo record = records.get(position);
        holder.hierarchy.setText(StringUtils.getDepartmentName( record.getHierarchy()));
        UiHelper.getInstance().setApprovalStatus(record.getState() , holder.state);
        holder.name.setText(record.getWorker().getName());
        holder.job.setText(record.getWorker().getJob());
        holder.note.setText(record.getNote());
        String avatar = record.getWorker().getAvatar();

        // The image loader receives the address after UiHelper.toFullUrl and fills holder.avatar
        // asynchronously, after getView has returned the row.
        avatar = UiHelper.getInstance().toFullUrl(avatar);

        ImageLoader.getInstance().displayImage(avatar, holder.avatar, imageOptions);
        return convertView;
    }

}
