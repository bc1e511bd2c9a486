/*
 * Supplies ListView rows from a list of SignProjectVo, one text view per row; setProjects sets
 * both the list and the type that chooses the shown field.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.SignProjectVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

/**
 * Lists sign projects; shows the project name when the type is PROJECT, else the name.
 */
public class SignProjectAdapter extends BaseAdapter {

	private ArrayList<SignProjectVo> projects = new ArrayList<SignProjectVo>();

	private LayoutInflater inflater;


	/**
	 * Only the exact string "PROJECT" picks the project name; null or any other value shows
	 * getName.
	 */
	private String type;

	public static class ProjectViewHolder {
		LthjTextView text;
	}

	public SignProjectAdapter(Context context) {

		inflater = LayoutInflater.from(context);

	}

	public void setProjects(ArrayList<SignProjectVo> projects, String type) {
		this.type = type;
		this.projects = projects;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public SignProjectVo getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProjectViewHolder holder = new ProjectViewHolder();

		// Inflates a new row on every call and ignores convertView, so rows are never recycled;
		// the tag is set but not read back here.
		convertView = inflater.inflate(R.layout.signdialog_item, null);

		holder.text = (LthjTextView) convertView
				.findViewById(R.id.signdialog_item_tv);

		convertView.setTag(holder);

		SignProjectVo project = projects.get(position);

		if ("PROJECT".equals(type)) {
			holder.text.setText(project.getProjectName());

		} else {
			holder.text.setText(project.getName());
		}

		return convertView;
	}

	public void clear() {
		// Empties the stored list in place, and that is the same list object that was passed to
		// setProjects.
		this.projects.clear();
		notifyDataSetChanged();
	}

}
