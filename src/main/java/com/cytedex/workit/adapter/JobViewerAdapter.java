/*
 * Shows the viewers of a job in a ListView, one row per JobViewer with a fixed 查看人 label, the
 * viewer's name, a rounded avatar, a note and a read state. setViewers swaps the backing list and
 * redraws, and getView inflates a fresh row on each call.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cytedex.rest.domain.vo.JobViewer;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class JobViewerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * Starts empty, so getCount is 0 until setViewers runs.
	 */
	private ArrayList<JobViewer> viewers = new ArrayList<JobViewer>();
	
	public JobViewerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// Rounded image options, unlike the square options used by the other avatar adapters.
		displayOptions = AppConfig.roundedOptions;
	}
	
	public void setViewers(ArrayList<JobViewer> viewers) {
		this.viewers = viewers;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return viewers.size();
	}

	@Override
	public ArrayList<JobViewer> getItem(int position) {
		// Returns the whole viewer list for any position.
		return viewers;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobViewerViewHolder holder = new JobViewerViewHolder();
		convertView = inflater.inflate(R.layout.leavedateils_item, null);
		holder.hierarchyText = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_hierarchy);
		holder.nameText = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_name);
		holder.avatarImage = (ImageView) convertView.findViewById(R.id.leavedateils_item_imageview);
		holder.stateText = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_state);
		holder.noteText = (LthjTextView) convertView.findViewById(R.id.leavedateils_item_noto);
		convertView.setTag(holder);
		
		JobViewer viewer = viewers.get(position);
		holder.hierarchyText.setText("查看人");
		int state = viewer.getState();
		// The same grey colour is applied in both states; only the text differs.
		holder.stateText.setTextColor(ContextCompat.getColor(holder.stateText.getContext(), R.color.arg_999999));
		// State 0 shows 未阅, and every other value, negatives included, shows 已阅.
		if (state == 0) {
			holder.stateText.setText("未阅");
		} else {
			holder.stateText.setText("已阅");
		}
		// getWork() must be non-null, since both the name and the avatar are read from it.
		holder.nameText.setText(viewer.getWork().getName());
		holder.noteText.setText(viewer.getNote());
		String url = UiHelper.getInstance().toFullUrl(viewer.getWork().getAvatar());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, holder.avatarImage, displayOptions);
		return convertView;
	}

	public static class JobViewerViewHolder {
		LthjTextView hierarchyText, nameText, stateText, noteText;
		ImageView avatarImage;
	}
	
}
