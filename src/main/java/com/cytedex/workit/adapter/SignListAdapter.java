/*
 * Feeds a ListView with sign-in records of two kinds. Records whose sign type is 1 use an image
 * layout with time, tag, address, project, note and photo; all others use a text layout with time
 * and note. getView reuses the holder stored as the recycled view's tag. For image rows it also
 * attaches new click listeners on each bind, so they carry the current record, and the note and
 * project listeners expand or collapse both lines together. setSigns swaps in the whole list and
 * redraws.
 */
package com.cytedex.workit.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ImageViewZoom.SquareCenterImageView;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignListAdapter extends BaseAdapter {
	/**
	 * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
	 * 1.
	 */
	public final static int TYPE_TEXT = 0;

	public final static int TYPE_IMAGE = 1;

	private LayoutInflater inflater;
	Context context;
	private ArrayList<UserSignVo> signs;
	/**
	 * Reassigned on every image-row bind, so it refers to the image of the last image row drawn.
	 */
	SquareCenterImageView imageView;
	private DisplayImageOptions imageOptions;

	class TextSignHolder {
		LthjTextView time;
		LthjTextView note;
	}

	class ImageSignHolder {
		LthjTextView time;
		LthjTextView signType;
		LthjTextView address;
		LthjTextView project;
		LthjTextView note;
		SquareCenterImageView image;
	}

	public SignListAdapter(Context context) {
		this.context = context;
		this.signs = new ArrayList<UserSignVo>();
		inflater = LayoutInflater.from(context);

		imageOptions = AppConfig.squareOptions;

	}

	@Override
	public int getCount() {
		return signs.size();
	}

	@Override
	public Object getItem(int position) {
		return signs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	Activity activity;

	public SignListAdapter(Context context,Activity activity) {
		this.context = context;
		this.activity=activity;
		this.signs = new ArrayList<UserSignVo>();
		inflater = LayoutInflater.from(context);

		imageOptions = AppConfig.squareOptions;

	}
	
	@Override
	public int getViewTypeCount() {
		// With two types, ListView only hands back a recycled view of the same type, which keeps
		// the getTag casts below matching their holder class.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only sign type 1 counts as an image row; every other value, 0 included, uses the text
		// layout.
		if (signs.get(position).getSignType() == 1) {
            return TYPE_IMAGE;
        } else {
			return TYPE_TEXT;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        
		final UserSignVo sign = signs.get(position);
		// Formatted before the switch because both layouts show it.
		String time = TimeUtil.formatTime(sign.getSignTime());
		
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_TEXT:
			TextSignHolder textHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sign_item, null);
				textHolder = new TextSignHolder();
				textHolder.time = (LthjTextView) convertView
						.findViewById(R.id.sign_item_time);
				textHolder.note = (LthjTextView) convertView
						.findViewById(R.id.sign_item_note);
				convertView.setTag(textHolder);
			} else {
				textHolder = (TextSignHolder) convertView.getTag();
			}

			textHolder.time.setText(time);

			textHolder.note.setText(sign.getDesc());
           
			break;
		case TYPE_IMAGE:
			ImageSignHolder imageHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sign_item_iv, null);
				imageHolder = new ImageSignHolder();
				imageHolder.time = (LthjTextView) convertView
						.findViewById(R.id.sign_item_iv_time);
				imageHolder.note = (LthjTextView) convertView
						.findViewById(R.id.sign_item_iv_note);
				imageHolder.signType = (LthjTextView) convertView
						.findViewById(R.id.sign_item_iv_signtype);
				imageHolder.address = (LthjTextView) convertView
						.findViewById(R.id.sign_item_iv_address);
				imageHolder.project = (LthjTextView) convertView
						.findViewById(R.id.sign_item_iv_project);
				imageHolder.image = (SquareCenterImageView) convertView
						.findViewById(R.id.sign_item_iv_image);

				convertView.setTag(imageHolder);
			} else {
				imageHolder = (ImageSignHolder) convertView.getTag();
			}
			imageView = imageHolder.image;

			imageHolder.time.setText(time);

			imageHolder.note.setText(sign.getDesc());

			imageHolder.address.setText(sign.getSignAddress());

			// The tag is followed by a fixed separator.
			imageHolder.signType.setText(sign.getTag() + " : ");

			imageHolder.project.setText(sign.getProject());

			String photo = sign.getPhoto();
			final String bigImageURL = UiHelper.getInstance().toFullUrl(photo);

			// A blank or null photo leaves the image INVISIBLE, which keeps its space; the click
			// listener below is still attached, with the full URL built from that photo.
			if (org.apache.commons.lang3.StringUtils.isNotBlank(photo)) {
				imageHolder.image.setVisibility(View.VISIBLE);
				ImageLoader.getInstance()
						.displayImage(bigImageURL, imageHolder.image, imageOptions);
			} else {
				imageHolder.image.setVisibility(View.INVISIBLE);
			}
			// Rebuilt on every bind, so a recycled row never acts on the record it showed before.
			imageHolder.image.setOnClickListener(new ImageClickListener(this,
					bigImageURL, position) );
			imageHolder.address.setOnClickListener(new SignMapClickListener(
					this, sign));

			// Each listener also gets the other text view, so a tap on either the note or the
			// project toggles both.
			imageHolder.note.setOnClickListener(new DescToggleListener(sign,
					imageHolder.project));
			imageHolder.project.setOnClickListener(new ProjectToggleListener(
					sign, imageHolder.note));
			break;
		}
		return convertView;
	}

	class DescToggleListener implements View.OnClickListener {
		private LthjTextView otherView;
		private UserSignVo sign;

		public DescToggleListener(UserSignVo sign, LthjTextView otherView) {
			this.otherView = otherView;
			this.sign = sign;
		}

		@Override
		public void onClick(View v) {
			LthjTextView v1 = (LthjTextView) v;
			// If both views currently fit on one line, both are expanded; otherwise, including
			// when only one spans several lines, both go back to a single line.
			if (v1.getLineCount() <= 1 && otherView.getLineCount() <= 1) {
				v1.setSingleLine(false);
				otherView.setSingleLine(false);
			} else {
				v1.setSingleLine(true);
				otherView.setSingleLine(true);
			}

			// Text is set again after the mode change, from the record captured when the row was
			// bound.
			v1.setText(sign.getDesc());
			otherView.setText(sign.getProject());
		}
	}

	class ProjectToggleListener implements View.OnClickListener {
		private LthjTextView otherView;
		private UserSignVo sign;

		public ProjectToggleListener(UserSignVo sign, LthjTextView otherView) {
			this.otherView = otherView;
			this.sign = sign;
		}

		@Override
		public void onClick(View v) {
			LthjTextView v1 = (LthjTextView) v;
			if (v1.getLineCount() <= 1 && otherView.getLineCount() <= 1) {
				v1.setSingleLine(false);
				otherView.setSingleLine(false);
			} else {
				v1.setSingleLine(true);
				otherView.setSingleLine(true);
			}
			v1.setText(sign.getProject());
			otherView.setText(sign.getDesc());
		}
	}

	

	

	public void setSigns(ArrayList<UserSignVo> signs) {
		// Kept by reference and must not be null, since getCount calls size on it.
		this.signs = signs;
		notifyDataSetChanged();
	}


}
