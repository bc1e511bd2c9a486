/*
 * Shows project tasks as two-column rows, with the task name on the left and its weight as a float
 * on the right. An empty name gets a generated label instead. setProjects replaces the list and
 * redraws.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class ProjectAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private ArrayList<ProjectItemVo> projects = new ArrayList();

    public ProjectAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void setProjects(ArrayList<ProjectItemVo> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return projects.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectViewHolder viewHolder = new ProjectViewHolder();
        convertView = inflater.inflate(com.cytedex.workit.R.layout.newproject_item, null);
        viewHolder.leftView = (LthjTextView) convertView.findViewById(R.id.tv_left);
        viewHolder.rightView = (LthjTextView) convertView.findViewById(R.id.tv_right);
        convertView.setTag(viewHolder);

        ProjectItemVo projectItemVo = projects.get(position);
        // Only an exactly empty name falls back to the label plus the 1-based position, e.g.
        // position 2 gets suffix 3; a null name does not match the check.
        viewHolder.leftView.setText("".equals(projectItemVo.getName())?"任务"+(position+1):projectItemVo.getName());
        // getWeight must be non-null; it is shown through floatValue, so a weight of 2 displays as
        // "2.0".
        viewHolder.rightView.setText(""+projectItemVo.getWeight().floatValue());
        return convertView;
    }

    @Override
    public ProjectItemVo getItem(int position) {
        return projects.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ProjectViewHolder{
        LthjTextView leftView;
        LthjTextView rightView;
    }

}
