package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Approver icons: an avatar plus the first character of the name. It may also clear a
 * TagCloudLayout once the list empties.
 */
public class ApproverAdapter extends BaseAdapter {

	private Context context;
	private List<ApproverVo> approvers;
	TagCloudLayout tagCloudLayout;
	private DisplayImageOptions displayOptions = AppConfig.imageOptions;
	
	public ApproverAdapter(Context context) {
		this.context = context;
		approvers = new ArrayList<ApproverVo>();
	}

	/**
	 * The list is rebuilt from a LinkedHashSet, so equal approvers (by equals/hashCode) collapse to one.
	 * The order afterwards follows insertion order, so the added approver is kept at index 0.
	 */
	public void addFirst(ApproverVo approver) {
		approvers.add(0, approver);
		Set<ApproverVo> set = new LinkedHashSet<ApproverVo>(approvers);
		approvers.clear();
		approvers.addAll(set);
		notifyDataSetChanged();
	}

	public void addLast(ApproverVo approver) {
		approvers.add(approvers.size(), approver);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return approvers.size();
	}

	@Override
	public ApproverVo getItem(int position) {
		return approvers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApproverViewHolder holder;
		// Rows are recycled through the tag, so every field set below has to be set on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.iconview, null);
			holder = new ApproverViewHolder();
			
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.icon_imageview);
			holder.nameText = (LthjTextView) convertView.findViewById(R.id.icon_username);
			
			convertView.setTag(holder);
		} else {
			holder = (ApproverViewHolder) convertView.getTag();
		}
		//set values
		ApproverVo approver = getItem(position);
		
		String url = UiHelper.getInstance().toFullUrl(approver.getAvatar());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, holder.avatarImage, displayOptions);
		
		// Non-empty names are shortened to their first character. A null or empty name clears
		// the text the row already held.
		if (approver.getName() != null && approver.getName().length() > 0) {
			holder.nameText.setText(approver.getName().substring(0, 1));
		} else {
			holder.nameText.setText("");
		}
		
		return convertView;
	}
	
	public ApproverAdapter(Context context, TagCloudLayout tagCloudLayout) {
		this.tagCloudLayout = tagCloudLayout;
		this.context = context;
		approvers = new ArrayList<ApproverVo>();
	}

	/**
	 * Adopts the caller's list by reference, and later add and remove calls change that list.
	 */
	public void setApprovers(List<ApproverVo> mTagList) {
		this.approvers = mTagList;
		notifyDataSetChanged();
	}

	/**
	 * Removes at most one element: the one at position. When the list ends up
	 * empty, tagCloudLayout must be set, so only the two-argument constructor supports this.
	 */
	public void removeAt(int position) {
		int index = 0;
		for (Iterator<ApproverVo> iterator = approvers.iterator(); iterator.hasNext(); index++) {
			ApproverVo approver = iterator.next();
			if (((Integer)position).intValue() == index) {
				iterator.remove();
				break;
			}
		}
		notifyDataSetChanged();
		if (approvers.size() == 0) {
			approvers.clear();
			tagCloudLayout.removeAllViews();
		}
	}

	public List<ApproverVo> getApprovers() {
		return approvers;
	}

	static class ApproverViewHolder {
		ImageView avatarImage;
		LthjTextView nameText;
	}
	
}
