/*
 * Renders a notification feed in two row layouts. Entries with an image path use newsitem_image
 * with a formatted time and a loaded picture; the others use newsitem_text with title, date and
 * note. getItemViewType picks the layout per entry, and getViewTypeCount declares two. The list
 * then hands getView only a recycled view of the same type, so casting the tag back to the
 * matching holder stays consistent. updateNotifications either replaces the data or appends a
 * page.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.domain.vo.NotificationVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {
	/**
	 * View type ids must lie in 0 to getViewTypeCount() minus 1.
	 */
	public final static int TYPE_TEXT = 0;
	public final static int TYPE_IMAGE = 1;

	private ArrayList<NotificationVo> notifications;
	private LayoutInflater inflater;
	private Context context;
	private DisplayImageOptions options;

	public NotificationAdapter(Context context){
		this.context=context;
		this.notifications=new ArrayList<>();
		this.inflater = LayoutInflater.from(context);
		options = AppConfig.imageOptions;
	}

	/**
	 * isFlush 1 makes the caller's list the backing list, and any other value appends to it, e.g.
	 * 20 rows plus a page of 20 gives 40. isFlush must be non-null because it is unboxed for the
	 * comparison.
	 */
	public void updateNotifications(ArrayList<NotificationVo> notifications,Integer isFlush){
		if(isFlush==1){
			this.notifications=notifications;
		}else {
			this.notifications.addAll(notifications);
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int i) {
		return notifications.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	@Override
	public int getViewTypeCount() {
		// Must equal the number of type constants above.
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		NotificationVo n = notifications.get(position);
		// Any non-null image value, even an empty one, selects the image layout.
		if(n.getImage() != null){
			return TYPE_IMAGE;
		}else{
			return  TYPE_TEXT;
		}
	}
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		int viewType = getItemViewType(i);
		switch(viewType){
			case TYPE_IMAGE:
				NotificationImageViewHolder imageViewHolder;
				// A null view means nothing can be recycled, so the layout and holder are built
				// once and cached in the tag.
				if(view==null){
					view = inflater.inflate(R.layout.newsitem_image, null);
					imageViewHolder= new NotificationImageViewHolder();
					imageViewHolder.titleView=(LthjTextView) view.findViewById(R.id.newsitem_image_title);
					imageViewHolder.timeView=(LthjTextView) view.findViewById(R.id.newsitem_image_time);
					imageViewHolder.imageView=(ImageView) view.findViewById(R.id.newsitem_image_image);
					view.setTag(imageViewHolder);
				}else{
					imageViewHolder=(NotificationImageViewHolder) view.getTag();
				}
				NotificationVo image = notifications.get(i);
				imageViewHolder.titleView.setText(image.getTitle());
				imageViewHolder.timeView.setText(TimeUtil.formatDateTimeCnMinute(image.getDate()));
				String Imageurl = UiHelper.getInstance().toFullUrl(image.getImage());
				ImageLoader.getInstance().displayImage(Imageurl, imageViewHolder.imageView, options);
				break;
			case TYPE_TEXT:
				NotificationTextViewHolder textViewHolder;
				if(view==null){
					view = inflater.inflate(R.layout.newsitem_text, null);
					textViewHolder= new NotificationTextViewHolder();
					textViewHolder.titleView=(LthjTextView) view.findViewById(R.id.newsitem_text_title);
					textViewHolder.timeView=(LthjTextView) view.findViewById(R.id.newsitem_text_time);
					textViewHolder.noteView=(LthjTextView) view.findViewById(R.id.newsitem_text);
					view.setTag(textViewHolder);
				}else{
					textViewHolder=(NotificationTextViewHolder) view.getTag();
				}
				NotificationVo text = notifications.get(i);
				textViewHolder.titleView.setText(text.getTitle());
				// Text rows show the date's string form directly, while image rows format it
				// through TimeUtil.
				textViewHolder.timeView.setText(text.getDate() + "");
				textViewHolder.noteView.setText(text.getNote());
				break;
		}
		return view;
	}
	class NotificationTextViewHolder {
		LthjTextView titleView;
		LthjTextView timeView;
		LthjTextView noteView;
	}
	class NotificationImageViewHolder{
		LthjTextView titleView;
		LthjTextView timeView;
		ImageView imageView;
	}
}
