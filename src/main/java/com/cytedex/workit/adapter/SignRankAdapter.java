/*
 * Shows a paged ranking of consecutive sign-in counts in a ListView. updateRanks replaces the list
 * on page 1 and appends to it on later pages. getView inflates a fresh row for each position,
 * filled with avatar, name and count. Rank is taken from the list position, so the list must
 * arrive already in rank order; the first three rows get their own badge and number drawables.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.SerialSignRankVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 连续打卡的排行Adapter
 */
public class SignRankAdapter extends BaseAdapter {
	private ArrayList<SerialSignRankVo> ranks;
	private Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	public class RankViewHolder {
		ImageView avatar;
		ImageView badge;
		LthjTextView name;
		LthjTextView note;
		LthjTextView rankNum;
	}

	public SignRankAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		ranks = new ArrayList<SerialSignRankVo>();
		imageOptions = AppConfig.imageOptions;
	}

	/**
	 * page is unboxed for the comparison, so a null page throws. Page 1 keeps the caller's list
	 * itself, and later pages are added into that same object.
	 */
	public void updateRanks(ArrayList<SerialSignRankVo> ranks, Integer page) {
		if (page == 1) {
			this.ranks = ranks;
		} else {
			this.ranks.addAll(ranks);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ranks.size();
	}

	@Override
	public SerialSignRankVo getItem(int position) {
		return ranks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder = new RankViewHolder();
		
		// Ignores convertView and inflates every time, so no state from an earlier row carries
		// over.
		convertView = inflater.inflate(R.layout.signcontinuous_item, null);

		holder.avatar = (ImageView) convertView
				.findViewById(R.id.signcontinuous_item_iv);
		holder.badge = (ImageView) convertView
				.findViewById(R.id.signcontinuous_item_badge);
		holder.name = (LthjTextView) convertView
				.findViewById(R.id.signcontinuous_item_name);
		holder.note = (LthjTextView) convertView
				.findViewById(R.id.signcontinuous_item_note);
		holder.rankNum = (LthjTextView) convertView
				.findViewById(R.id.signcontinuous_item_num);

		convertView.setTag(holder);
		SerialSignRankVo rank = ranks.get(position);

		holder.name.setText(rank.getName());
		// The record's consecutive count is placed inside a fixed label.
		holder.note.setText("已连续打卡" + rank.getSerialSignCount() + "天");
		String avatarUrl = UiHelper.getInstance().toFullUrl(rank.getAvatar());
		ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar, imageOptions);

		// Positions 0, 1 and 2 get their own badge, the number text 1, 2 or 3, and a number
		// background. From position 3 on, the number view is made INVISIBLE, which keeps its
		// space, and the badge is left as inflated.
		if (position == 0) {
			holder.badge.setImageDrawable(context.getResources().getDrawable(
					R.drawable.sign_huizhang_frist));
			holder.rankNum.setText("1");
			holder.rankNum.setBackground(context.getResources().getDrawable(
					R.drawable.sign_ranking_frist_shape));

		} else if (position == 1) {
			holder.badge.setImageDrawable(context.getResources().getDrawable(
					R.drawable.sign_huizhang_two));
			holder.rankNum.setText("2");
			holder.rankNum.setBackground(context.getResources().getDrawable(
					R.drawable.sign_ranking_two_shape));

		} else if (position == 2) {
			holder.badge.setImageDrawable(context.getResources().getDrawable(
					R.drawable.sign_huizhang_three));
			holder.rankNum.setText("3");
			holder.rankNum.setBackground(context.getResources().getDrawable(
					R.drawable.sign_ranking_three_shape));
		}else{
			holder.rankNum.setVisibility(ImageView.INVISIBLE);
		}
		return convertView;
		

	}

	/**
	 * Returns the live list, not a copy, so changes made through it show after the next
	 * notifyDataSetChanged.
	 */
	public ArrayList<SerialSignRankVo> getRanks() {
		return ranks;
	}
}
