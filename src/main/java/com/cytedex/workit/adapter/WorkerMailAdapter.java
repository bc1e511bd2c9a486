/*
 * Shows a paged directory of workers with avatar, name, job and email. updateItems replaces or
 * extends the list depending on the page number and then redraws. getView fills each row from the
 * worker at that position.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WorkerMailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	private ArrayList<WorkerVo> items = new ArrayList<WorkerVo>();

	/**
	 * Only the context is used here. The keyword argument is not read by this constructor.
	 */
	public WorkerMailAdapter(Context context, String keyword) {
		inflater = LayoutInflater.from(context);
		items = new ArrayList<WorkerVo>();
		imageOptions = AppConfig.imageOptions;
	}

	/**
	 * pageIndex must be non-null, since the comparison unboxes it. Page 1 adopts the caller's
	 * list. Later pages append into that same list object.
	 */
	public void updateItems(ArrayList<WorkerVo> items, Integer pageIndex) {
		if (pageIndex == 1) {
			this.items = items;
		} else {
			this.items.addAll(items);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public WorkerVo getItem(int position) {
		return items.get(position);
	}

	/**
	 * Returns the live backing list, so changes made by a caller also change what the adapter
	 * shows on the next redraw.
	 */
	public ArrayList<WorkerVo> getItems() {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WorkerMailViewHolder holder = new WorkerMailViewHolder();
		convertView = inflater.inflate(R.layout.mail_item, null);
		holder.arrow = (ImageView) convertView.findViewById(R.id.mail_email_arrow);
		holder.image = (ImageView) convertView.findViewById(R.id.mail_imageview);
		holder.name = (LthjTextView) convertView.findViewById(R.id.mail_name);
		holder.post = (LthjTextView) convertView.findViewById(R.id.mail_post);
		holder.email = (LthjTextView) convertView.findViewById(R.id.mail_email);
		// The arrow is hidden on every row of this list.
		holder.arrow.setVisibility(View.GONE);
		convertView.setTag(holder);
		final WorkerVo worker = items.get(position);
		// 显示头像
		String avaUrl = UiHelper.getInstance().toFullUrl(worker.getAvatar());
		ImageLoader.getInstance().displayImage(avaUrl, holder.image, imageOptions);
		holder.name.setText(worker.getName());
		holder.email.setText(worker.getEmail());
		holder.post.setText(worker.getJob());
		return convertView;
	}

	public class WorkerMailViewHolder {
		ImageView image;
		LthjTextView name;
		LthjTextView post;
		LthjTextView email;
		ImageView arrow;
	}
}
