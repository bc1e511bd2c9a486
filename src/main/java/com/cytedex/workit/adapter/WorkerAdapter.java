/*
 * Holds a list of WorkerSimple and shows each one as an avatar with the first character of the
 * name, reusing iconview rows through a holder tag. Workers can be appended, prepended in bulk,
 * replaced or removed by position, and each change ends with notifyDataSetChanged. removeAt also
 * clears the attached TagCloudLayout once the list becomes empty, which requires the two-argument
 * constructor.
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
import com.cytedex.workit.view.library.TagCloudLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkerAdapter extends BaseAdapter {

	private Context context;
	private List<WorkerSimple> workers;
	/**
	 * Stays null when the one-argument constructor is used.
	 */
	TagCloudLayout tagCloudLayout;
	private DisplayImageOptions displayOptions = AppConfig.imageOptions;
	
	public WorkerAdapter(Context context) {
		this.context = context;
		workers = new ArrayList<WorkerSimple>();
	}

	@Override
	public int getCount() {
		return workers.size();
	}

	@Override
	public WorkerSimple getItem(int position) {
		return workers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addLast(WorkerSimple worker) {
		workers.add(workers.size(), worker);
		notifyDataSetChanged();
	}
	
	public void prependWorkers(ArrayList<WorkerSimple> workers) {
		// The block keeps its order in front of the existing workers: prepending [A, B] to [C]
		// gives [A, B, C].
		this.workers.addAll(0, workers);
		notifyDataSetChanged();
	}

	public List<WorkerSimple> getWorkers() {
		return workers;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WorkerViewHolder holder;
		// Only a row that has not been inflated yet gets a new holder; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.iconview, null);
			holder = new WorkerViewHolder();
			
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.icon_imageview);
			holder.nameText = (LthjTextView) convertView.findViewById(R.id.icon_username);
			
			convertView.setTag(holder);
		} else {
			holder = (WorkerViewHolder) convertView.getTag();
		}
		//set values
		WorkerSimple worker = getItem(position);
		
		String url = UiHelper.getInstance().toFullUrl(worker.getAvatar());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, holder.avatarImage, displayOptions);
		
		// Non-empty names are cut to their first character. Empty or null names clear the text.
		if (worker.getName() != null && worker.getName().length() > 0) {
			holder.nameText.setText(worker.getName().substring(0, 1));
		} else {
			holder.nameText.setText("");
		}
		
		return convertView;
	}
	
	public WorkerAdapter(Context context, TagCloudLayout tagCloudLayout) {
		this.tagCloudLayout = tagCloudLayout;
		this.context = context;
		workers = new ArrayList<WorkerSimple>();
	}

	public void setWorkers(List<WorkerSimple> mTagList) {
		// The caller's list is adopted by reference, so later addLast, prependWorkers and removeAt
		// calls modify that same list.
		this.workers = mTagList;
		notifyDataSetChanged();
	}
	
	public void removeAt(int position) {
		for (Iterator<WorkerSimple> iterator = workers.iterator(); iterator.hasNext();) {
			WorkerSimple worker = iterator.next();
			// indexOf returns the index of the first equal element, so with no equal workers this
			// matches the current index: position 2 removes the third worker. Only one element is
			// removed, and a position out of range removes nothing but still notifies.
			if (((Integer) position).intValue() == workers.indexOf(worker)) {
				iterator.remove();
				break;
			}
		}
		notifyDataSetChanged();
		// tagCloudLayout must be non-null by the time the last worker is removed.
		if(workers.size() == 0){
			tagCloudLayout.removeAllViews();
		}
	}
	
	/**
	 * Returns the same list object as getWorkers.
	 */
	public List<WorkerSimple> getWorkerList() {
		return workers;
	}
	
	static class WorkerViewHolder {
		ImageView avatarImage;
		LthjTextView nameText;
	}
	
}
