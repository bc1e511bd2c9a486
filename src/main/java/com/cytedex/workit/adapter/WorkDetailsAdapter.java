/*
 * Lists job-day entries, each row showing the note and the day's date prefixed by its weekday.
 * setItems replaces the backing list and redraws, and every getView inflates a new
 * workdetails_item row.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.JobDayVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class WorkDetailsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Starts empty, so getCount is 0 until setItems runs.
	 */
	private ArrayList<JobDayVo> items = new ArrayList<JobDayVo>();
	
	public WorkDetailsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public void setItems(ArrayList<JobDayVo> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ArrayList<JobDayVo> getItem(int position) {
		// Returns the whole item list regardless of position.
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WorkDetailsViewHolder holder = new WorkDetailsViewHolder();
		convertView = inflater.inflate(R.layout.workdetails_item, null);
		holder.timeText = (LthjTextView) convertView.findViewById(R.id.workdetails_item_time);
		holder.noteText = (LthjTextView) convertView.findViewById(R.id.workdetails_item_note);
		convertView.setTag(holder);
		
		JobDayVo item = items.get(position);
		holder.noteText.setText(item.getNote());
		// The weekday is derived from the minute-formatted date text and then joined to that same
		// text with two spaces.
		String week = TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCnMinute(item.getDayDate()));
		String time = TimeUtil.formatDateTimeCnMinute(item.getDayDate());
		holder.timeText.setText(week + "  " + time);
		return convertView;
	}

	public static class WorkDetailsViewHolder {
		LthjTextView timeText, noteText;
	}
	
}
