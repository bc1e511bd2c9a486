/*
 * Lists daily report entries, each row showing the entry's note and its start time prefixed by the
 * weekday. setItems replaces the list and redraws, and every getView inflates a new
 * workdetails_item row.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.ReportingDaySimpleVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class ReportingDayAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Starts empty, so the list shows no rows before setItems.
	 */
	private ArrayList<ReportingDaySimpleVo> items = new ArrayList<ReportingDaySimpleVo>();
	
	public ReportingDayAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public void setItems(ArrayList<ReportingDaySimpleVo> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ArrayList<ReportingDaySimpleVo> getItem(int position) {
		// Returns the whole item list regardless of position.
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportingDayViewHolder holder = new ReportingDayViewHolder();
		convertView = inflater.inflate(R.layout.workdetails_item, null);
		holder.timeText = (LthjTextView) convertView.findViewById(R.id.workdetails_item_time);
		holder.noteText = (LthjTextView) convertView.findViewById(R.id.workdetails_item_note);
		convertView.setTag(holder);
		
		ReportingDaySimpleVo item = items.get(position);
		holder.noteText.setText(item.getNote());
		// The weekday is computed from the minute-formatted text, not from the raw value, and the
		// two are then joined with two spaces.
		String week = TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCnMinute(item.getStar()));
		String time = TimeUtil.formatDateTimeCnMinute(item.getStar());
		holder.timeText.setText(week + "  " + time);
		return convertView;
	}

	public static class ReportingDayViewHolder {
		LthjTextView timeText, noteText;
	}
	
}
