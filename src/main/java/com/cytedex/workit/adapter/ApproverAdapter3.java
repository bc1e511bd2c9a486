/*
 * Feeds a list view with approver rows, each showing the approval level, the job and name, and an
 * avatar loaded through the shared image loader. Callers change the data through setApprovers,
 * addApprover, addApprovers or removeLast. Each of these calls notifyDataSetChanged, so the view
 * redraws from the current list. New approvers go to the front of the list, so the most recently
 * added one is shown first.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

public class ApproverAdapter3 extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;

    /**
     * Starts empty, so getCount returns 0 before any data is set; setApprovers replaces this
     * reference with the caller's own list.
     */
    private ArrayList<ApproverVo> approvers = new ArrayList<ApproverVo>();

    public static class ApproverViewHolder {
        ImageView imageView;
        LthjTextView name;
        LthjTextView hierarchy;
    }

    public ApproverAdapter3(Context context) {
        this.inflater = LayoutInflater.from(context);
        imageOptions = AppConfig.imageOptions;
    }

    public void addApprover(ApproverVo approverVo) {
        // Inserting at index 0 puts the newest approver at the top: adding a and then b gives [b,
        // a].
        approvers.add(0, approverVo);
        notifyDataSetChanged();
    }

    public void addApprovers(ArrayList<ApproverVo> list) {
        // The batch keeps its own order but lands ahead of the existing entries: [x] plus [a, b]
        // gives [a, b, x].
        approvers.addAll(0,list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return approvers.size();
    }

    @Override
    public ArrayList<ApproverVo> getItem(int position) {
        return approvers;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproverViewHolder holder = new ApproverViewHolder();
        // A fresh row is inflated on every call, so convertView is never reused and the holder set
        // as the tag is never read back.
        convertView = inflater.inflate(R.layout.approver_item, null);
        holder.hierarchy = (LthjTextView) convertView.findViewById(R.id.approver_hierarchy);
        holder.name = (LthjTextView) convertView.findViewById(R.id.approver_name);
        holder.imageView = (ImageView) convertView.findViewById(R.id.approver_imageview);

        convertView.setTag(holder);
        ApproverVo vo = approvers.get(position);
        // The level number is followed by a fixed Chinese suffix, so level 2 shows as "2" plus
        // that suffix.
        holder.hierarchy.setText(vo.getHierarchy() + "级审批人");
        // Job and name are separated by three spaces.
        holder.name.setText(vo.getJob() + "   " + vo.getName());
        String iconUrl = vo.getAvatar();
        // The stored avatar value is expanded to a full URL before the loader fetches it.
        String avatarUrl = UiHelper.getInstance().toFullUrl(iconUrl);
        ImageLoader.getInstance().displayImage(avatarUrl, holder.imageView, imageOptions);

        return convertView;
    }

    public void setApprovers(ArrayList<ApproverVo> approvers) {
        // Keeps the caller's list itself, not a copy, so later add or remove calls here also
        // change that list.
        this.approvers = approvers;
        notifyDataSetChanged();
    }

    public void removeLast() {
        // Walks the list and removes the element whose indexOf equals the last index. For [a, b,
        // c] only c matches, and after its removal hasNext is false, so the loop ends. An empty
        // list removes nothing but still notifies.
        Iterator<ApproverVo> it = approvers.iterator();
        while (it.hasNext()) {
            ApproverVo vo = it.next();
            Integer index = approvers.indexOf(vo);
            if (index == approvers.size() - 1) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }
}
