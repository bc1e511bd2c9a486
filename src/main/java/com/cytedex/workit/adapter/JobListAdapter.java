/*
 * Backs a ListView of work summaries. Each row shows the date range, a fixed type label, the note,
 * the names of the linked works and the worker's avatar, loaded with Universal Image Loader.
 * updateData replaces or extends the list depending on the page and then redraws. After that, the
 * BaseAdapter getters read the same list.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.JobSimpleVo;
import com.cytedex.rest.domain.vo.JobViewer;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class JobListAdapter extends BaseAdapter{
	private ArrayList<JobSimpleVo> items;
	private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;
	public JobListAdapter(Context context) {
		items=new ArrayList<JobSimpleVo>();
		inflater=LayoutInflater.from(context);
        imageOptions= AppConfig.imageOptions;
	}
	
	/**
	 * For page 1 the adapter keeps the caller's list object, so later pages are appended into that
	 * same object. page is unboxed, so it must not be null.
	 */
	public void updateData(ArrayList<JobSimpleVo> data,Integer page){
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
	public JobSimpleVo getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row id is just the row's position.
		return position;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		JobViewHolder item=new JobViewHolder();
		// A new row is inflated on every call, so whatever the passed convertView held is not
		// used.
		convertView=inflater.inflate(R.layout.work_item, null);
		item.time=(LthjTextView) convertView.findViewById(R.id.work_item_time);
		item.type=(LthjTextView) convertView.findViewById(R.id.work_item_type);
		item.content=(LthjTextView) convertView.findViewById(R.id.work_item_content);
		item.name=(LthjTextView) convertView.findViewById(R.id.work_item_name);
		item.state=(LthjTextView) convertView.findViewById(R.id.work_item_state);
		item.image=(ImageView) convertView.findViewById(R.id.work_item_image);
		convertView.setTag(item);
        JobSimpleVo job=items.get(position);
		String startAt=TimeUtil.formatDateCn(job.getStartDate());
		String endAt=TimeUtil.formatDateCn(job.getEndDate());
		item.time.setText(startAt+"-"+endAt);
        item.type.setText("工作总结");
		item.content.setText(job.getNote());
        // The cast requires getWorks to return an ArrayList.
        ArrayList<JobViewer> jobViewers=(ArrayList<JobViewer>) job.getWorks();
        String nameStr="";
        if(jobViewers!=null){
            // Each name gets two leading spaces, so works A and B give "  A  B". If the list is
            // null, the text stays empty.
            for (int i=0;i<jobViewers.size();i++){
                JobViewer jobViewer=jobViewers.get(i);
                nameStr+="  "+jobViewer.getWork().getName();
            }

        }
		item.name.setText(nameStr);
        // The state view is always hidden for these rows.
        item.state.setVisibility(View.GONE);
        // The avatar path is turned into a full URL before it is handed to the image loader.
        String avatarUrl=UiHelper.getInstance().toFullUrl(job.getWorker().getAvatar());
        ImageLoader.getInstance().displayImage(avatarUrl,item.image,imageOptions);


        return convertView;
	}

	public static class JobViewHolder{
		LthjTextView time;
		LthjTextView type;
		LthjTextView content;
		LthjTextView name;
		LthjTextView state;
		ImageView image;
		}

}
