/*
 * Feeds a list widget with BorrowVo rows, each built from the comment_appro_item layout. Callers
 * load pages through updateBorrows, where page 1 replaces the list and later pages append. Single
 * rows come in through addBorrow, which also drops duplicates. getView builds a fresh row on every
 * call and fills it according to the type string given at construction.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.BorrowVo;
import com.cytedex.workit.utils.AppConfig;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BorrowAdapter2 extends BaseAdapter {

	private List<BorrowVo> borrows;
	private LayoutInflater inflater;
	private String type;
	private int mode;
	private Context context;
	private DisplayImageOptions displayOptions;

	public BorrowAdapter2(Context context, String type, int mode) {
		this.context = context;
		this.type = type;
		this.mode=mode;
		borrows = new ArrayList<BorrowVo>();
		inflater = LayoutInflater.from(context);
		displayOptions = AppConfig.imageOptions;
	}

	/**
	 * Page 1 adopts the caller's list object itself, so later pages append into that same list. If
	 * a page other than 1 arrives first, it appends to the empty list made in the constructor.
	 */
	public void updateBorrows(List<BorrowVo> borrows, int page) {
		if (page == 1) {
			this.borrows = borrows;
		} else {
			this.borrows.addAll(borrows);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return borrows.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BorrowHolder holder = new BorrowHolder();
		// A new row is inflated on every call and the recycled view is ignored, so no state from
		// an earlier row can remain.
		view = inflater.inflate(R.layout.comment_appro_item, null);
		holder.reasonView = (TextView) view.findViewById(R.id.tx_type);
		holder.companyView = (TextView) view.findViewById(R.id.tx_company);
		holder.iconView = (ImageView) view.findViewById(R.id.tx_name_img);
		holder.nameView = (TextView) view.findViewById(R.id.tx_name);
		holder.statusView = (TextView) view.findViewById(R.id.tx_ststus);

		view.setTag(holder);
		BorrowVo borrowVo = borrows.get(position);
		// Type "1" shows the work name in the status line. Any other type, including null, hides
		// that line with GONE.
		if ("1".equals(type)) {
			
			holder.reasonView.setText(borrowVo.getReasonName());
			holder.reasonView.setTextColor(context.getResources().getColor(
					R.color.color_3));
			holder.companyView.setText(borrowVo.getCommpanyName());
			holder.nameView.setText(borrowVo.getJyStatus());
			holder.statusView.setText(borrowVo.getWorkName());
			if (1 == mode) {
				
			}
		} else {
			holder.reasonView.setText(borrowVo.getReasonName());
			holder.reasonView.setTextColor(context.getResources().getColor(
					R.color.color_3));
			holder.companyView.setText(borrowVo.getCommpanyName());
			holder.nameView.setText(borrowVo.getJyStatus());
			holder.statusView.setVisibility(View.GONE);
		}
		return view;
	}

	public static class BorrowHolder {
		TextView reasonView;
		ImageView iconView;
		TextView nameView;
		TextView companyView;
		TextView statusView;
	}

	@Override
	public List<BorrowVo> getItem(int position) {
		return borrows;
	}

	/**
	 * After appending, the list is rebuilt from a HashSet, so entries equal under BorrowVo's
	 * equals and hashCode collapse to one. Row order then follows the set's iteration order rather
	 * than insertion order.
	 */
	public void addBorrow(BorrowVo borrowVo) {
		borrows.add(borrowVo);
		HashSet<BorrowVo> set = new HashSet<BorrowVo>(borrows);
		borrows.clear();
		borrows.addAll(set);
		notifyDataSetChanged();
	}

}
