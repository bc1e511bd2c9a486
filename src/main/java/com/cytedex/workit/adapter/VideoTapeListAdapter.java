/*
 * Backs a ListView of recorded trainings. Each row shows a name and a cover image, loaded with
 * Universal Image Loader from a full URL. Rows reuse a holder kept in the view tag. updateData
 * replaces the list for page 1 and appends for later pages, then redraws.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.TrainSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VideoTapeListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TrainSimple> items;
	/**
	 * Square display options from AppConfig, shared by every cover.
	 */
	private DisplayImageOptions coverOptions=AppConfig.squareOptions;
	
	public VideoTapeListAdapter(Context context) {
		this.context = context;
		this.items=new ArrayList<TrainSimple>();
	}
	
	/**
	 * For page 1 the adapter keeps the caller's list object itself, so later pages are appended
	 * into it. page is unboxed, so it must not be null.
	 */
	public void updateData(ArrayList<TrainSimple> data,Integer page){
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
	public TrainSimple getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoTapeViewHolder holder;
		// Only a new row searches for its child views. A recycled row reads its holder from the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.videotapelist_item,null);
			holder = new VideoTapeViewHolder();
			holder.cover = (ImageView)convertView.findViewById(R.id.videotapelist_item_im);
			holder.theme = (LthjTextView)convertView.findViewById(R.id.videotapelist_item_theme);
			convertView.setTag(holder);
		} else {
			holder = (VideoTapeViewHolder) convertView.getTag();
		}
		TrainSimple vod = items.get(position);
		holder.theme.setText(vod.getName());
        // The cover path is made into a full URL before the loader shows it with the square
        // options.
        String imageUrl=UiHelper.getInstance().toFullUrl(vod.getCover());
        ImageLoader.getInstance().displayImage(imageUrl,holder.cover,coverOptions);
		return convertView;
	}
	
	
	static class VideoTapeViewHolder {
		ImageView cover;
		LthjTextView theme;
	}
}
