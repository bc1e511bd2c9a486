/*
 * Shows a paged list of workers, each with a checkbox for choosing discussion members. Ids in
 * checkedIds are already members: they get a fixed checked drawable and no listener. Other rows
 * toggle, and their WorkerCheckListener adds or removes the worker's id in selectedIds, which
 * getSelectedIds hands back. updateWorkers replaces the list on step 1 and appends on later steps.
 * setCheckedIds resets the whole selection.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.LinkedList;

public class DiscussionOrganizationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<WorkerVo> workers;
    private DisplayImageOptions imageLoader;
    private Context context;
    private LinkedList<String> checkedIds;
    /**
     * Package-visible so WorkerCheckListener can edit it; ids are held as strings, not numbers.
     */
    LinkedList<String> selectedIds;

    public DiscussionOrganizationAdapter(Context context, LinkedList<String> checkedIds) {
        this.checkedIds = checkedIds;
        selectedIds = new LinkedList<>();
        inflater = LayoutInflater.from(context);
        workers = new ArrayList<WorkerVo>();
        imageLoader=AppConfig.imageOptions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return workers.size();
    }

    @Override
    public WorkerVo getItem(int position) {
        return workers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row and ignores convertView, so no listener or checked state
        // carries over from an earlier row.
        OrganizationViewHolder holder = new OrganizationViewHolder();
        convertView = inflater.inflate(R.layout.discussionorganization_item, null);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.discussionorganization_imageview);
        holder.nameView = (LthjTextView) convertView.findViewById(R.id.discussionorganization_name);
        holder.jobView = (LthjTextView) convertView.findViewById(R.id.discussionorganization_post);
        holder.emailView = (LthjTextView) convertView.findViewById(R.id.discussionorganization_email);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.discussionorganization_CheckBox);
        convertView.setTag(holder);

        WorkerVo worker = workers.get(position);
        String avatar = UiHelper.getInstance().toFullUrl(worker.getAvatar());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(avatar, holder.avatarView, imageLoader);
        holder.nameView.setText(worker.getName());
        holder.jobView.setText(worker.getJob());
        holder.emailView.setText(worker.getEmail());

        // Ids are compared as strings, so worker id 42 matches the entry "42".
        boolean checked = isSelected("" + worker.getId());
        holder.checkBox.setFocusable(true);
        // The normal drawable is set first on every row; only existing members get it replaced
        // below.
        holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.choice_bkg));
        // Existing members get no listener, so they can never enter selectedIds through this list.
        if (checked) {
            holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.checkbox_ing_select));
            holder.checkBox.setFocusable(false);
        } else {
            // Restoring the checked state before attaching the listener keeps the restore from
            // firing it and adding the id to selectedIds a second time.
            holder.checkBox.setChecked(selectedIds.contains("" + worker.getId()));
            holder.checkBox.setOnCheckedChangeListener(new WorkerCheckListener(this, worker));
        }

        return convertView;
    }


    /**
     * Step 1 takes over the caller's list itself; any other step appends, so two pages of 20 give
     * 40 rows. A null stepNum throws.
     */
    public void updateWorkers(ArrayList<WorkerVo> data, Integer stepNum) {
        if (stepNum.intValue() == 1)
            this.workers = data;
        else
            this.workers.addAll(data);
        notifyDataSetChanged();
    }

    public class OrganizationViewHolder {
        ImageView avatarView;
        LthjTextView nameView;
        LthjTextView jobView;
        LthjTextView emailView;
        CheckBox checkBox;
    }

    /**
     * Any pending selection is dropped whenever the member ids change.
     */
    public void setCheckedIds(LinkedList<String> ids) {
        this.checkedIds = ids;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public LinkedList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Linear scan over checkedIds; a null checkedIds makes it throw.
     */
    public boolean isSelected(String id) {
        for (String userId : checkedIds) {
            if (id.equals(userId)) {
                return true;
            }
        }
        return false;
    }
}
