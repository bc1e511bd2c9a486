/*
 * Shows a selectable list of friends with avatar, name and phone, and tracks which ones the user
 * ticks. Friends whose id is in preChecked get a fixed selected drawable and no listener, so they
 * never enter selectedIds. Other rows restore their tick from selectedIds and attach a
 * FriendCheckListener that adds or removes the id. setPreChecked swaps the pre-checked list and
 * clears selections, and getSelectedIds returns the live list.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;
import java.util.LinkedList;

public class FriendSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<WorkerFriendSearchVo> friends;
	/**
	 * Ids already chosen elsewhere, compared as strings; it must not be null because isPreChecked
	 * iterates it directly.
	 */
	private LinkedList<String> preChecked;
	/**
	 * Package-private so FriendCheckListener can edit it directly; holds ids as decimal strings.
	 */
	LinkedList<String> selectedIds;
	private DisplayImageOptions options;
	private Context context;

	public FriendSelectAdapter(Context context,LinkedList<String> preChecked){
		this.preChecked=preChecked;
		selectedIds =new LinkedList<>();
		this.inflater = LayoutInflater.from(context);
		friends = new ArrayList();
		options = AppConfig.imageOptions;
		this.context=context;
	}
	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder = new FriendViewHolder();
		convertView = inflater.inflate(R.layout.newdiscussion_item, null);
		holder.avatarView=(ImageView) convertView.findViewById(R.id.newdiscussion_imageview);
		holder.nameView=(LthjTextView) convertView.findViewById(R.id.newdiscussion_name);
		holder.emailView=(LthjTextView) convertView.findViewById(R.id.newdiscussion_email);
		holder.checkBox=(CheckBox) convertView.findViewById(R.id.newdiscussion_CheckBox);
		convertView.setTag(holder);

		WorkerFriendSearchVo friend = friends.get(position);
		String url = UiHelper.getInstance().toFullUrl(friend.getAvatar());
		ImageLoader.getInstance().displayImage(url, holder.avatarView, options);

		holder.nameView.setText(friend.getName());
		holder.emailView.setText("手机号："+ friend.getPhone());

		// The id is turned into a string for the comparison, e.g. Long 7 becomes "7".
		boolean checked =  isPreChecked("" + friend.getId()) ;
		holder.checkBox.setFocusable(true);
		// The default drawable is set first and then replaced for pre-checked friends.
		holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.choice_bkg));
		if(checked){
			holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.checkbox_ing_select));
			holder.checkBox.setFocusable(false);
		}else{
			// The tick is restored before the listener is attached, so setChecked cannot fire
			// FriendCheckListener and append the id a second time.
			holder.checkBox.setChecked(selectedIds.contains("" + friend.getId()));
			holder.checkBox.setOnCheckedChangeListener(new FriendCheckListener(this,friend));
		}
		return convertView;
	}
	public void setFriends(ArrayList<WorkerFriendSearchVo> friends){
		this.friends=friends;
		notifyDataSetChanged();
	}

	@Override
	public WorkerFriendSearchVo getItem(int position) {
		return friends.get(position);
	}
	public void setPreChecked(LinkedList<String> preChecked){
		this.preChecked=preChecked;
		// Ids picked under the old pre-checked set are dropped.
		selectedIds.clear();
		notifyDataSetChanged();
	}
	public LinkedList<String> getSelectedIds() {
		return selectedIds;
	}
	/**
	 * Linear scan with equals; an empty list returns false.
	 */
	public boolean isPreChecked(String id){
		for(String p:preChecked){
			if(id.equals(p)){
				return true;
			}
		}
		return false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public class FriendViewHolder {
		LthjTextView nameView;
		LthjTextView emailView;
		ImageView avatarView;
		CheckBox checkBox;
	}

}
