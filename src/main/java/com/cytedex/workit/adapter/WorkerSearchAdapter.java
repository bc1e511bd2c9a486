/*
 * Shows worker search results with avatar, name and phone. setItems takes a new result list and
 * ignores null, then redraws. getView fills each row from the result at that position, styling the
 * phone text with a grey color resource.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WorkerSearchAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	private ArrayList<WorkerFriendSearchVo> items;

	public WorkerSearchAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<WorkerFriendSearchVo>();
		imageOptions = AppConfig.imageOptions;
	}

	/**
	 * A null argument keeps the previous results, but the view is still told to redraw.
	 */
	public void setItems(ArrayList<WorkerFriendSearchVo> items) {
		if (items != null) {
			this.items = items;
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public WorkerFriendSearchVo getItem(int position) {
		return items.get(position);
	}

	/**
	 * Returns the live backing list rather than a copy.
	 */
	public ArrayList<WorkerFriendSearchVo> getItems() {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WorkerSearchViewHolder holder = new WorkerSearchViewHolder();
		convertView = inflater.inflate(R.layout.search_friend_item, null);
		holder.arrow = (ImageView) convertView.findViewById(R.id.mail_email_arrow);
		holder.image = (ImageView) convertView.findViewById(R.id.search_friend_item_imageview);
		holder.name = (LthjTextView) convertView.findViewById(R.id.search_friend_item_name);
		holder.phone = (LthjTextView) convertView.findViewById(R.id.search_friend_item_phone);
		// INVISIBLE hides the arrow while keeping its space, so the row's layout does not shift.
		holder.arrow.setVisibility(View.INVISIBLE);
		convertView.setTag(holder);
		final WorkerFriendSearchVo friendSearchVo = items.get(position);
		// 显示头像
		String avaUrl = UiHelper.getInstance().toFullUrl(friendSearchVo.getAvatar());
		ImageLoader.getInstance().displayImage(avaUrl, holder.image, imageOptions);

		String name = friendSearchVo.getName();

		holder.name.setText(name);
		// The phone is prefixed with "手机号:". A null phone would therefore show as "手机号:null".
		holder.phone.setText("手机号:" + friendSearchVo.getPhone());
		holder.phone.setTextColor(context.getResources().getColor(R.color.arg_666666));

		return convertView;
	}

	public class WorkerSearchViewHolder {
		ImageView image;
		LthjTextView name;
		LthjTextView phone;
		ImageView arrow;
	}
}
