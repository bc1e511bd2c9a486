/*
 * Lists friend-search results in a ListView, one row per result with its avatar, its name and its
 * note, and with the row arrow hidden. Results arrive page by page through setFriends: page 1
 * replaces the list, later pages append to it, and each call ends with a redraw.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerFriendRequestVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class FriendSearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private ArrayList<WorkerFriendRequestVo> friends;//邀请数据
	
	public FriendSearchAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		friends = new ArrayList<WorkerFriendRequestVo>();
		displayOptions = AppConfig.imageOptions;
	}
	
	/**
	 * pageIndex must be non-null, since comparing it to 1 unboxes it. Page 1 adopts the caller's
	 * list object itself, so later pages are appended into that same object: page 1 with 10 items
	 * then page 2 with 10 items gives 20 rows.
	 */
	public void setFriends(ArrayList<WorkerFriendRequestVo> friends , Integer pageIndex) {
		if(pageIndex == 1){
			this.friends = friends;
		}else{
			this.friends.addAll(friends);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public WorkerFriendRequestVo getItem(int position) {
		return friends.get(position);
	}
	
    public ArrayList<WorkerFriendRequestVo> getFriends() {
		return friends;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so the holder tag set
		// below is never read back in this method.
		FriendViewHolder holder = new FriendViewHolder();
		convertView = inflater.inflate(R.layout.search_friend_item, null);
		holder.arrowImage = (ImageView) convertView.findViewById(R.id.mail_email_arrow);
		holder.avatarImage = (ImageView) convertView.findViewById(R.id.search_friend_item_imageview);
		holder.nameText = (LthjTextView) convertView.findViewById(R.id.search_friend_item_name);
		holder.phoneText = (LthjTextView) convertView.findViewById(R.id.search_friend_item_phone);
		holder.arrowImage.setVisibility(View.GONE);
		convertView.setTag(holder);
		
		WorkerFriendRequestVo vo = friends.get(position);

		String url = UiHelper.getInstance().toFullUrl(vo.getAvatar());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, holder.avatarImage, displayOptions);
		String name = vo.getName();
		holder.nameText.setText(name);
		// The result's note is what fills the phone text view.
		holder.phoneText.setText(vo.getNote());

		return convertView;
	}

	public class FriendViewHolder {
		ImageView avatarImage, arrowImage;
		LthjTextView nameText, phoneText;
	}

}
