/*
 * Backs a ListView of day entries. Each row shows the note, then the entry's start as a weekday
 * and a date-time to the minute. updateData swaps in the caller's list and redraws; there is no
 * paging.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.ReportingDayBo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class ReportDayAdapter extends BaseAdapter{
	private ArrayList<ReportingDayBo> items;
	private LayoutInflater inflater;

	public ReportDayAdapter(Context context) {
		items=new ArrayList<ReportingDayBo>();
		inflater=LayoutInflater.from(context);
	}
	
	public void updateData(ArrayList<ReportingDayBo> data){
        // The caller's list is kept as is, not copied.
        items=data;
	    notifyDataSetChanged();
    }
	
	@Override
	public int getCount() {
		return items.size();
	}	
	
	@Override
	public ArrayList<ReportingDayBo> getItem(int position) {
		return items;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		ReportDayViewHolder item=new ReportDayViewHolder();
		// A new row is inflated on every call.
		convertView=inflater.inflate(R.layout.workdetails_item, null);
		item.time=(LthjTextView) convertView.findViewById(R.id.workdetails_item_time);
		item.note=(LthjTextView) convertView.findViewById(R.id.workdetails_item_note);
		convertView.setTag(item);

        ReportingDayBo dayBo=items.get(position);
        item.note.setText(dayBo.getNote());
        // The start is first formatted to a minute-precision string, and that string is what
        // weekdayCnOfDate receives. The next line formats the start again for the time part, and
        // the two parts are joined with two spaces.
        String cnDate=TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCnMinute(dayBo.getStar()));
        String cnTime = TimeUtil.formatDateTimeCnMinute(dayBo.getStar());
        item.time.setText(cnDate+"  "+cnTime);

		return convertView;
	}

	public static class ReportDayViewHolder{
		LthjTextView time;
        LthjTextView note;
		}

}
