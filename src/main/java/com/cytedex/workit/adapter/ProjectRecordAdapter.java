/*
 * Shows the history of a project item as rows of worker name, action label and note. updateRecords
 * swaps in the caller's list and also hides the given list view when that list is empty, so
 * callers pass the view they want toggled. getView reuses convertView and caches its child views
 * in a holder stored as the view's tag. stateText maps the numeric record state to a fixed Chinese
 * label.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.ProjectItemRecordVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ProjectRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions = AppConfig.imageOptions;

    private ArrayList<ProjectItemRecordVo> records = new ArrayList<ProjectItemRecordVo>();

    public static class ProjectRecordViewHolder {
        ImageView imageView;
        LthjTextView name;
        LthjTextView content;
        LthjTextView note;
    }

    public ProjectRecordAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void updateRecords(ArrayList<ProjectItemRecordVo> records,SrcrollListView listView) {
        // Visibility follows emptiness: 0 records hides the list, and 1 or more shows it. A null
        // list fails here, before anything is stored.
        if (records.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        // Stored by reference, not copied.
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectRecordViewHolder holder = null;
        // Only a null convertView is inflated. A recycled row already carries its holder as its
        // tag, so the lookups by id happen once per row view.
        if (convertView == null) {
            holder = new ProjectRecordViewHolder();
            convertView = inflater.inflate(R.layout.projectitemrecord, null);
            holder.name = (LthjTextView) convertView.findViewById(R.id.projectitemrecord_name);
            holder.content = (LthjTextView) convertView.findViewById(R.id.projectitemrecord_content);
            holder.note = (LthjTextView) convertView.findViewById(R.id.projectitemrecord_note);
            convertView.setTag(holder);
        } else {
            // Every shown field is rebound below, so no stale text from the recycled row survives.
            holder = (ProjectRecordViewHolder) convertView.getTag();
        }
        ProjectItemRecordVo vo = records.get(position);
        holder.name.setText(vo.getWorker().getName());
        holder.content.setText(stateText(vo.getState()));
        holder.note.setText(vo.getNote());
        return convertView;
    }

    /**
     * Returns a label for states 1 to 8: asking to complete or fail a task, agreeing to or
     * refusing either request, and agreeing to or refusing the addition of the task. Any other
     * value, including 0 or a negative number, gives a fallback label.
     */
    public String stateText(int state) {

        // Every branch of the switch overwrites this value, including the default.
        String str = "";

        switch (state){
            case 1:
                str = "申请完成任务";
                break;
            case 2:
                str = "同意完成任务";
                break;
            case 3:
                str = "拒绝完成任务";
                break;
            case 4:
                str = "申请任务失败";
                break;
            case 5:
                str = "同意任务失败";
                break;
            case 6:
                str = "拒绝任务失败";
                break;
            case 7:
                str = "同意添加此任务";
                break;
            case 8:
                str = "拒绝添加此任务";
                break;
            default:
                str = "暂无";
                break;
        }
        return str;
    }
}
