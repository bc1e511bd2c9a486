/*
 * Lists memo entries, each showing a time range and its note text. setItems swaps in a new list
 * and triggers a redraw. getView reads the entry at the given position and formats its begin and
 * end times into a single line.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.WorkerRemarksSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class MemorandumAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	/**
	 * Empty until setItems is called. After that it is the caller's own list reference, so outside
	 * changes to that list appear after the next notifyDataSetChanged.
	 */
	private ArrayList<WorkerRemarksSimple> items = new ArrayList<WorkerRemarksSimple>();
	public MemorandumAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		imageOptions = AppConfig.imageOptions;
	}
	public void setItems(ArrayList<WorkerRemarksSimple> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public WorkerRemarksSimple getItem(int position) {
		// Unlike a lookup on an empty list, this throws if position is out of range, so callers
		// must stay below getCount.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemorandumViewHolder holder=new MemorandumViewHolder();
		// A new memorandum_item row is inflated on every call, and the holder is only stored as
		// the row's tag.
		convertView=inflater.inflate(R.layout.memorandum_item, null);
		holder.time=(LthjTextView) convertView.findViewById(R.id.memorandum_item_time);//时间
		holder.note=(LthjTextView) convertView.findViewById(R.id.memorandum_item_note);//内容
		convertView.setTag(holder);
		
		WorkerRemarksSimple remarksSimple=items.get(position);
		// Both ends pass through the same minute-precision formatter. The result reads "时间 :
		// <begin> 至 <end>", for example "时间 : A 至 B" when the formatter returns A and B.
		holder.time.setText("时间 : "+TimeUtil.formatDateTimeCnMinute(remarksSimple.getBegin())+" 至 "+TimeUtil.formatDateTimeCnMinute(remarksSimple.getEnd()));
		holder.note.setText("内容 : "+remarksSimple.getNote());
		
		return convertView;
	}		
	public static class MemorandumViewHolder{		
		LthjTextView time;
		LthjTextView note;		
	}	
}
