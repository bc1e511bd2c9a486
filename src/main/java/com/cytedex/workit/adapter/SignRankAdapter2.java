/*
 * Shows today's sign-in ranking as a list, one signcontinuous_item row per TodaySignRankVo with
 * name, address, date and an avatar loaded through the universal image loader with rounded
 * options. updateData replaces the list on page 1, appends on later pages, then asks the list to
 * redraw. The first three positions get a numbered badge, each with its own background; lower rows
 * hide the number.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.TodaySignRankVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignRankAdapter2 extends BaseAdapter {

	private ArrayList<TodaySignRankVo> signRanks;
	private DisplayImageOptions displayOptions;
	private Context context;
	private LayoutInflater inflater;

	public SignRankAdapter2(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		signRanks = new ArrayList<TodaySignRankVo>();
		displayOptions = AppConfig.roundedOptions;

	}

	/**
	 * On page 1 the caller's list becomes the adapter's list, so getSignRanks and later appends
	 * share that object with the caller. page must be non-null, since it is unboxed.
	 */
	public void updateData(ArrayList<TodaySignRankVo> signRanks, Integer page) {
		if (page.intValue() == 1) {
			this.signRanks = signRanks;
		} else {
			this.signRanks.addAll(signRanks);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return signRanks.size();
	}

	@Override
	public TodaySignRankVo getItem(int position) {
		return signRanks.get(position);
	}

	public ArrayList<TodaySignRankVo> getSignRanks() {
		return signRanks;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SignRankHolder holder = new SignRankHolder();
		// Because a fresh row is inflated on every call, the INVISIBLE set on rows from position 3
		// on can never carry over to the top three rows.
		view = inflater.inflate(R.layout.signcontinuous_item, null);
		holder.iconView = (ImageView) view
				.findViewById(R.id.signcontinuous_item_iv);
		holder.badgeView = (ImageView) view
				.findViewById(R.id.signcontinuous_item_badge);
		holder.nameView = (LthjTextView) view
				.findViewById(R.id.signcontinuous_item_name);
		holder.noteView = (LthjTextView) view
				.findViewById(R.id.signcontinuous_item_note);
		holder.numView = (LthjTextView) view
				.findViewById(R.id.signcontinuous_item_num);
		holder.timeView = (LthjTextView) view
				.findViewById(R.id.signcontinuous_item_time);

		view.setTag(holder);
		TodaySignRankVo ranking = signRanks.get(position);
		holder.nameView.setText(ranking.getName());
		holder.noteView.setText(ranking.getAddress());
		holder.timeView.setText(ranking.getDate());
		// The avatar path stored on the ranking goes through UiHelper.toFullUrl before loading.
		String avatarUrl = UiHelper.getInstance().toFullUrl(ranking.getAvatar());

		ImageLoader.getInstance().displayImage(
				avatarUrl,

				holder.iconView, displayOptions);
		// Position decides the badge, not any value in the item, so the list must already be in
		// rank order: position 0 shows "1", 1 shows "2" and 2 shows "3".
		if (position == 0) {
			holder.numView.setText("1");
			holder.numView.setBackground(context.getResources().getDrawable(
					R.drawable.sign_ranking_frist_shape));
		} else if (position == 1) {
			holder.numView.setText("2");
			holder.numView.setBackground(context.getResources().getDrawable(
					R.drawable.sign_ranking_two_shape));
		} else if (position == 2) {
			holder.numView.setText("3");
			holder.numView.setBackground(context.getResources().getDrawable(
					R.drawable.sign_ranking_three_shape));
		} else {
			holder.numView.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	public class SignRankHolder {
		ImageView iconView;
		ImageView badgeView;
		LthjTextView nameView;
		LthjTextView noteView;
		LthjTextView numView;
		LthjTextView timeView;
	}

}
