/*
 * Binds approval records to list rows showing the approver level, the worker's name and avatar, a
 * status label and the approver's note. Data arrives through setRecords, which adopts the given
 * list, or through addRecord, which appends a record and then drops duplicates. Both notify the
 * view, so rows are rebuilt from records. Status text and styling are handed to
 * UiHelper.setApprovalStatus, and avatar paths are expanded to full URLs before the image loader
 * fetches them.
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
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ApproverRecordAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;

    private ArrayList<ApproverRecordVo> records = new ArrayList<ApproverRecordVo>();

    public static class ApproverRecordViewHolder {
        ImageView imageView;
        LthjTextView name;
        LthjTextView state;
        LthjTextView hierarchy;
        LthjTextView note;
    }

    public ApproverRecordAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        imageOptions = AppConfig.imageOptions;
    }

    public void setRecords(ArrayList<ApproverRecordVo> records) {
        // Stores the caller's list by reference, so addRecord later changes that same list.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproverRecordViewHolder holder = new ApproverRecordViewHolder();
        // Each call inflates a new row; convertView is overwritten and the holder set as the tag
        // is never read back.
        convertView = inflater.inflate(R.layout.leavedateils_item, null);
        holder.hierarchy = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_hierarchy);
        holder.name = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_name);
        holder.imageView = (ImageView) convertView.findViewById(R.id.leavedateils_item_imageview);
        holder.state = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_state);
        holder.note = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_noto);

        convertView.setTag(holder);
        ApproverRecordVo vo = records.get(position);
        // The level is boxed, so a null level prints as "null" before the suffix.
        Integer hierarchy = vo.getHierarchy();
        holder.hierarchy.setText(hierarchy + "级审批人");
        // getWorker() must be non-null for every record, because both the name and the avatar are
        // read from it.
        holder.name.setText(vo.getWorker().getName());
        String iconUrl = vo.getWorker().getAvatar();
        String avatarUrl = UiHelper.getInstance().toFullUrl(iconUrl);
        ImageLoader.getInstance().displayImage(avatarUrl, holder.imageView, imageOptions);
        // UiHelper decides the label and the look of the status view from the raw state value.
        UiHelper.getInstance().setApprovalStatus(vo.getState(),holder.state);
        holder.note.setText(vo.getNote());

        return convertView;
    }

    public void addRecord(ApproverRecordVo vo) {
        records.add(vo);
        // Duplicates collapse according to ApproverRecordVo's equals and hashCode, so adding a
        // record that is already present leaves the size unchanged.
        Set<ApproverRecordVo> hs = new HashSet<ApproverRecordVo>(records);

        // Because the list is rebuilt from the HashSet, it takes the set's iteration order, not
        // the order in which records were added.
        records.clear();
        records.addAll(hs);

        notifyDataSetChanged();

    }

}
