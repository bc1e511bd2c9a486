/*
 * Supplies grid cells for a spinner-like picker, one text cell per string, and highlights the cell
 * at the selected position. The selected position is static, so setItems or setSelectedPosition on
 * any instance changes the highlight for every instance. Neither method calls
 * notifyDataSetChanged, so the caller must trigger the redraw.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedex.workit.R;

import java.util.List;

public class GridSpinnerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> items;
	private Context context;
	private static int selectedPosition;

	public interface GridSpinnerListener {
		public void onItemSelected(int position);
	}

	public GridSpinnerAdapter(Context context, List<String> items) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Clamps values below zero to 0, and values at or past the end to the list size. For example,
	 * 3 items with 5 gives 3, which matches no cell, so nothing is highlighted.
	 */
	public void setItems(List<String> items, int selectedPosition) {
		this.items = items;
		if (selectedPosition < 0) {
			selectedPosition = 0;
		}

		if (selectedPosition >= this.items.size()) {
			selectedPosition = this.items.size();
		}
		GridSpinnerAdapter.selectedPosition = selectedPosition;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position).toString();
	}

	public static class GridSpinnerHolder {
		public TextView textView;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GridSpinnerHolder holder;
		// Cells are recycled through the tagged holder. That is why both branches below set
		// background and text color: a reused cell would otherwise keep the previous cell's
		// highlight.
		if (view == null) {
			view = inflater.inflate(R.layout.spiner_item_layout_gridview, null);
			holder = new GridSpinnerHolder();
			holder.textView = (TextView) view.findViewById(R.id.textView);
			view.setTag(holder);
		} else {
			holder = (GridSpinnerHolder) view.getTag();
		}
		holder.textView.setText(items.get(position));
		if(position==selectedPosition){
			holder.textView.setBackground(context.getResources().getDrawable(R.drawable.text_selected_bg));
			holder.textView.setTextColor(context.getResources().getColor(R.color.arg_FFFFFF));
		}else{
			holder.textView.setBackground(context.getResources().getDrawable(R.drawable.text_nomal_bg));
			holder.textView.setTextColor(context.getResources().getColor(R.color.arg_333333));
		}

		return view;
	}

	public void setSelectedPosition(int selectedPosition) {
		GridSpinnerAdapter.selectedPosition = selectedPosition;
	}

}
