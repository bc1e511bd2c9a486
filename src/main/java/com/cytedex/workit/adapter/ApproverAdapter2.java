/*
 * Backs a list view with approver entries. setPeoples swaps in a new list and redraws; getCount
 * and getItem read from that list. getView inflates approver_item for each row and fills in the
 * job, the name and an avatar that is loaded asynchronously from a full URL built by UiHelper. The
 * list starts empty, so no rows appear until setPeoples is called.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.workit.R;
import com.cytedex.workit.model.leave.LeavePeopleBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class ApproverAdapter2 extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * setPeoples stores the caller's list reference without copying it, so getPeoples hands back
     * that same object.
     */
    private ArrayList<LeavePeopleBean.PeopleBean> peoples = new ArrayList();
    private DisplayImageOptions options;

    public ApproverAdapter2(Context context){
        this.inflater = LayoutInflater.from(context);
        options = AppConfig.imageOptions;
    }

    public void setPeoples(ArrayList<LeavePeopleBean.PeopleBean> peoples) {
        this.peoples = peoples;
        notifyDataSetChanged();
    }

    /**
     * Redraws rows from the current list, which is needed after a caller edits the list from
     * getPeoples in place.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return peoples.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and holder without reading convertView, so the tag holder
        // only caches lookups for this one view.
        ApproverViewHolder viewHolder = new ApproverViewHolder();
        convertView = inflater.inflate(R.layout.approver_item, null);
        viewHolder.hierarchyView = (LthjTextView) convertView.findViewById(R.id.approver_hierarchy);
        viewHolder.nameView = (LthjTextView) convertView.findViewById(R.id.approver_name);
        viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.approver_imageview);
        convertView.setTag(viewHolder);

        LeavePeopleBean.PeopleBean people = peoples.get(position);
        viewHolder.hierarchyView.setText(people.getJob());
        viewHolder.nameView.setText(people.getName());
        // The avatar path is turned into an absolute URL and displayed with the shared
        // AppConfig.imageOptions.
        String url = UiHelper.getInstance().toFullUrl(people.getAvatar());
        ImageLoader.getInstance().displayImage(url, viewHolder.avatarView, options);
        return convertView;
    }

    @Override
    public LeavePeopleBean.PeopleBean getItem(int position) {
        return peoples.get(position);
    }

    public ArrayList<LeavePeopleBean.PeopleBean> getPeoples() {
        return peoples;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    public static class ApproverViewHolder{
        LthjTextView hierarchyView;
        LthjTextView nameView;
        ImageView avatarView;
    }

}
