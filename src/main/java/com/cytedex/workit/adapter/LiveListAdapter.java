/*
 * Backs a ListView of live sessions. Each row shows the host's avatar and name, the title, a cover
 * image and a status line taken from the state code. Rows are recycled through a holder stored in
 * the view's tag. updateData replaces or extends the list depending on the page and then redraws.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.LiveSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class LiveListAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<LiveSimple> items;
	/**
	 * Cover images use the square options and avatars use the rounded options, both taken from
	 * AppConfig.
	 */
	private DisplayImageOptions imageOptions=AppConfig.squareOptions;
	private DisplayImageOptions avatarOptions=AppConfig.roundedOptions;
	
	public LiveListAdapter(Context context) {
		this.context = context;
		this.items=new ArrayList<LiveSimple>();
	}
	
	/**
	 * For page 1 the caller's list becomes the adapter's own list, so later pages are appended
	 * into that same object. page must not be null.
	 */
	public void updateData(ArrayList<LiveSimple> data,Integer page){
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
	public LiveSimple getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveViewHolder holder;
		// On first use this inflates the row and stores its child views in the tag. Later calls
		// read the holder back from the tag instead of searching the views again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.trains_item,null);
			holder = new LiveViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.trains_item_icon);
			holder.image = (ImageView)convertView.findViewById(R.id.trains_item_im);
			holder.name = (LthjTextView)convertView.findViewById(R.id.trains_item_name);
			holder.time = (LthjTextView)convertView.findViewById(R.id.trains_item_time);
			holder.theme = (LthjTextView)convertView.findViewById(R.id.trains_item_theme);
			convertView.setTag(holder);
		} else {
			holder = (LiveViewHolder) convertView.getTag();
		}
		LiveSimple vod = items.get(position);
        // The avatar and the cover are both turned into full URLs before loading.
        String iconUrl=UiHelper.getInstance().toFullUrl(vod.getWorker().getAvatar());
        ImageLoader.getInstance().displayImage(iconUrl,holder.icon,avatarOptions);
        holder.name.setText(vod.getWorker().getName());
		holder.theme.setText(vod.getTitle());
        String imageUrl=UiHelper.getInstance().toFullUrl(vod.getImage());
        ImageLoader.getInstance().displayImage(imageUrl,holder.image,imageOptions);
        // State 1 shows the formatted live date followed by a start suffix, and states 2 and 3
        // each show a fixed status text. Any other value sets no time text here.
        Integer state=vod.getState();
        if(state==1){
            String startAt=TimeUtil.formatMonthDayTime(vod.getLiveDate());
            holder.time.setText(startAt+"开始");
        }else if (state==2){
            holder.time.setText("直播暂停中");
        }else if (state==3){
            holder.time.setText("正在热播中");
        }
		return convertView;
	}
	
	
	static class LiveViewHolder {
		ImageView icon;
		ImageView image;
		LthjTextView name;
		LthjTextView time;
		LthjTextView theme;
	}
}
