/*
 * Shows a list of approvers, each with job, name and avatar. The list is exposed through getItems
 * so a caller can change it in place and then call refresh to redraw. setItems instead swaps in a
 * whole new list.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WorkerApproverAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	private ArrayList<WorkerSimple> items = new ArrayList<WorkerSimple>();

	public WorkerApproverAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		imageOptions = AppConfig.imageOptions;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list are shared with this
	 * adapter.
	 */
	public void setItems(ArrayList<WorkerSimple> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Only triggers a redraw. It is meant to follow in-place changes made through getItems.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public WorkerSimple getItem(int position) {
		return items.get(position);
	}

	/**
	 * Returns the live backing list, not a copy.
	 */
	public ArrayList<WorkerSimple> getItems() {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WorkerApproverViewHolder holder = new WorkerApproverViewHolder();
		convertView = inflater.inflate(R.layout.approver_item, null);
		holder.hierarchy = (LthjTextView) convertView.findViewById(R.id.approver_hierarchy);
		holder.name = (LthjTextView) convertView.findViewById(R.id.approver_name);
		holder.image = (ImageView) convertView.findViewById(R.id.approver_imageview);
		convertView.setTag(holder);
		final WorkerSimple worker = items.get(position);
		// The hierarchy view is filled with the worker's job text.
		holder.hierarchy.setText(worker.getJob());
		holder.name.setText(worker.getName());

		// 显示头像
		String avaUrl = UiHelper.getInstance().toFullUrl(worker.getAvatar());
		ImageLoader.getInstance().displayImage(avaUrl, holder.image, imageOptions);

		return convertView;
	}

	public static class WorkerApproverViewHolder {
		LthjTextView hierarchy;
		LthjTextView name;
		ImageView image;
	}
}
