/*
 * Backs a ListView of daily and weekly reports. Each row shows the date range with the year and
 * week number, a type label chosen by catalog, the note, the approvers' names, an approval status
 * and the submitter's avatar. updateData replaces the list for page 1 and appends for later pages,
 * then redraws.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.ReportingSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ReportListAdapter extends BaseAdapter{
	private ArrayList<ReportingSimple> items;
	private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;
	public ReportListAdapter(Context context) {
		items=new ArrayList<ReportingSimple>();
		inflater=LayoutInflater.from(context);
        imageOptions= AppConfig.imageOptions;
	}
	
	/**
	 * For page 1 the adapter keeps the caller's list object, so later pages are appended into it.
	 * page must not be null.
	 */
	public void updateData(ArrayList<ReportingSimple> data,Integer page){
	    if(page==1){
	        items=data;
        }else{
            items.addAll(data);
        }
	    notifyDataSetChanged();
    }
	
	@Override
	public int getCount() {
		return items.size();
	}	
	
	@Override
	public ReportingSimple getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		ReportViewHolder item=new ReportViewHolder();
		// A new row is inflated on every call.
		convertView=inflater.inflate(R.layout.work_item, null);
		item.time=(LthjTextView) convertView.findViewById(R.id.work_item_time);
		item.type=(LthjTextView) convertView.findViewById(R.id.work_item_type);
		item.content=(LthjTextView) convertView.findViewById(R.id.work_item_content);
		item.name=(LthjTextView) convertView.findViewById(R.id.work_item_name);
		item.state=(LthjTextView) convertView.findViewById(R.id.work_item_state);
		item.image=(ImageView) convertView.findViewById(R.id.work_item_image);
		convertView.setTag(item);
		ReportingSimple report=items.get(position);
        String startAt=TimeUtil.formatMonthDotDay(report.getStar());
        String endAt=TimeUtil.formatMonthDotDay(report.getEnd());
        // Start and end are shown as month.day, followed in brackets by the year and the week of
        // year, both taken from the start date.
        item.time.setText(startAt+"-"+endAt+" ("+TimeUtil.yearBoxed(report.getStar())+"年第"+TimeUtil.weekOfYearBoxed(report.getStar())+"周)");
        // Catalog 0 gives the daily label; any other value gives the weekly label.
        if (report.getCatalog()==0){
            item.type.setText("工作日报");
        }else {
            item.type.setText("工作周报");
        }

		item.content.setText(report.getNote());
        // The cast requires getApprovals to return an ArrayList. Each approver's name gets two
        // leading spaces, and a null list leaves the text empty.
        ArrayList<FlowApprovalVo> approvals=(ArrayList<FlowApprovalVo>) report.getApprovals();
        String nameStr="";
        if(approvals!=null){
            for (int i=0;i<approvals.size();i++){
                FlowApprovalVo approvalVo=approvals.get(i);
                nameStr+="  "+approvalVo.getWorker().getName();
            }

        }
		item.name.setText(nameStr);
        // UiHelper fills the state view from the report's state code.
        UiHelper.getInstance().setApprovalStatusText(report.getState(),item.state);
        String avatarUrl=UiHelper.getInstance().toFullUrl(report.getWorker().getAvatar());
        ImageLoader.getInstance().displayImage(avatarUrl,item.image,imageOptions);


        return convertView;
	}

	public static class ReportViewHolder{
		LthjTextView time;
		LthjTextView type;
		LthjTextView content;
		LthjTextView name;
		LthjTextView state;
		ImageView image;
		}

}
