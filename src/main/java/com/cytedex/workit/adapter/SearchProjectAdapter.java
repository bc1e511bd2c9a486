/*
 * Lists project search results as single text rows, each showing a project's note. setProjects
 * copies the results into the adapter's own list and redraws. getItem and getProjects give click
 * handlers access to the same entries.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class SearchProjectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;

    /**
     * Allocated once in the constructor. setProjects clears and refills it instead of replacing
     * it, so the list returned by getProjects stays live.
     */
    private ArrayList<ProjectSimple> projects;

    public SearchProjectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.projects = new ArrayList<>();
        imageOptions = AppConfig.imageOptions;
    }

    public void setProjects(ArrayList<ProjectSimple> projects) {
        // The caller's list is copied, so it can be reused or changed afterwards without affecting
        // the rows; it must be non-null.
        this.projects.clear();
        this.projects.addAll(projects);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public ProjectSimple getItem(int position) {
        return projects.get(position);
    }

    public ArrayList<ProjectSimple> getProjects() {
        return projects;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchProjectViewHolder holder = new SearchProjectViewHolder();
        // A new row is inflated on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.search_project_item, null);

        holder.name = convertView.findViewById(R.id.search_project_item_name);

        convertView.setTag(holder);
        ProjectSimple s = projects.get(position);

        String note = s.getNote();
        // The project's note is what appears in the name view.
        holder.name.setText(note);

        return convertView;
    }

    public class SearchProjectViewHolder {

        ImageView imageView;
        LthjTextView name;
    }

}
