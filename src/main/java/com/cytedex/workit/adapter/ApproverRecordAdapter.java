/*
 * Shows a list of approval records, one row per record, giving the approver's level, name, avatar,
 * status and note. The caller hands over the full list through setItems, which replaces the
 * current list and asks the list view to redraw. getView then reads each record by position and
 * fills a freshly inflated row. Avatar loading uses the shared image options taken from AppConfig
 * when the adapter is built.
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

public class ApproverRecordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	/**
	 * Starts out empty, so getCount returns 0 until setItems is called. setItems stores the
	 * caller's list reference rather than a copy, and getCount would throw if null were passed in.
	 */
	private ArrayList<ApproverRecordVo> items = new ArrayList<ApproverRecordVo>();

	public ApproverRecordAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		imageOptions = AppConfig.imageOptions;
	}

	public void setItems(ArrayList<ApproverRecordVo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ArrayList<ApproverRecordVo> getItem(int position) {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every call inflates a new leavedateils_item row and builds a new holder for it. The
		// holder is only attached to the row as its tag, so each row's contents come from this
		// call alone.
		ApproverRecordViewHolder holder = new ApproverRecordViewHolder();
		convertView = inflater.inflate(R.layout.leavedateils_item, null);
		holder.hierarchy = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_hierarchy);
		holder.name = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_name);
		holder.image = (ImageView) convertView.findViewById(R.id.leavedateils_item_imageview);
		holder.state = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_state);
		holder.note = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_noto);
		convertView.setTag(holder);
		final ApproverRecordVo approverRecord = items.get(position);
		Integer hierarchy = approverRecord.getHierarchy();
		// String concatenation builds the level label, so hierarchy 2 gives "2级审批人" and a null
		// hierarchy gives "null级审批人".
		holder.hierarchy.setText(hierarchy + "级审批人");
		holder.name.setText(approverRecord.getWorker().getName());

		// 显示头像
		String avaUrl = UiHelper.getInstance().toFullUrl(approverRecord.getWorker().getAvatar());
		// The avatar path is first expanded into a full URL by UiHelper, then loaded
		// asynchronously into the row's image view.
		ImageLoader.getInstance().displayImage(avaUrl, holder.image, imageOptions);
		// UiHelper maps the numeric state onto the status view, so the wording for each state is
		// defined there rather than in this adapter.
		UiHelper.getInstance().setApprovalStatus(approverRecord.getState(), holder.state);
		holder.note.setText(approverRecord.getNote());
		return convertView;
	}

	public static class ApproverRecordViewHolder {
		LthjTextView hierarchy;
		LthjTextView name;
		LthjTextView state;
		LthjTextView note;
		ImageView image;
	}
}
