/*
 * Lists WorkerInfo entries in task_item rows showing the note, the worker's name, a type label
 * from the catalog code and the worker's avatar. Data arrives through updateWorkers, which
 * replaces the list on page 1 and appends later pages, or through setWorkers, which always
 * replaces it; both trigger a redraw. Each getView inflates a new row rather than reusing one.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerInfo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WorkerInfoAdapter extends BaseAdapter {
	
	  private LayoutInflater inflater;
	  private ArrayList<WorkerInfo> workers;
	  private DisplayImageOptions displayOptions;
	  private Context context;
	  
	  public WorkerInfoAdapter(Context context){
		  workers=new ArrayList<WorkerInfo>();
		  inflater=LayoutInflater.from(context);
		  displayOptions = AppConfig.imageOptions;
	  }

	/**
	 * Page 1 adopts the caller's list object, so later appends also change that caller-owned list.
	 */
	public void updateWorkers(ArrayList<WorkerInfo> workers,Integer page) {
		if(page.intValue()==1){
			this.workers=workers;
		}else{
			this.workers.addAll(workers);
		}
		notifyDataSetChanged();
	}
	  
	@Override
	public int getCount() {
		return workers.size();
	}

	@Override
	public WorkerInfo getItem(int position) {
		return workers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		WorkerInfoHolder holder =new WorkerInfoHolder();
		view=inflater.inflate(R.layout.task_item, null);
		holder.typeView=(LthjTextView) view.findViewById(R.id.task_item_type);
		holder.contentView=(LthjTextView) view.findViewById(R.id.task_item_content);
		holder.imageView=(ImageView) view.findViewById(R.id.task_item_imageview);
		holder.divider = view.findViewById(R.id.task_item_line);
		holder.nameView=(LthjTextView) view.findViewById(R.id.task_item_name);
		
		view.setTag(holder);
		WorkerInfo workerInfo= workers.get(position);
		holder.contentView.setText(workerInfo.getNote());
		// The worker must be non-null here, and again for the avatar below.
		holder.nameView.setText(workerInfo.getWorker().getName());
		// setTypeLabel unboxes the catalog, so a null catalog throws. Codes outside 1 to 5 leave
		// the layout's default type text.
		setTypeLabel(workerInfo.getCatalog(), holder.typeView);
		String avatarUrl = UiHelper.getInstance().toFullUrl(workerInfo.getWorker().getAvatar());
		
		ImageLoader.getInstance().displayImage(
				avatarUrl,

				holder.imageView, displayOptions);
		workerInfo.getCatalog();
		return view;
	}

	class WorkerInfoHolder{
		LthjTextView typeView;
		LthjTextView contentView;
		ImageView imageView;
		View divider;
		LthjTextView nameView;
	}

	public void setWorkers(ArrayList<WorkerInfo> workers) {
		this.workers = workers;
		notifyDataSetChanged();
	}

	/**
	 * Uses the same code-to-label mapping as TaskExpandableAdapter.setTypeLabel, except code 2,
	 * which reads "工作汇报" here.
	 */
	public void setTypeLabel(Integer type,LthjTextView typeView) {
		if(type.intValue()==1){
			typeView.setText("请假单");
		}
		if(type.intValue()==2){
			typeView.setText("工作汇报");
		}

		if(type.intValue()==3){
			typeView.setText("项目");
		}
		if(type.intValue()==4){
			typeView.setText("邮箱审批");
		}
		if(type.intValue()==5){
			typeView.setText("工作总结");
		}
	}
	
}
