/*
 * Supplies the dropdown rows of a spinner, one spiner_item_layout text row per string, reusing
 * recycled rows through a tagged SpinnerHolder.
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

public class SpinnerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> items;

	public interface SpinnerListener {
		public void onItemSelected(int position);
	}

	public SpinnerAdapter(Context context, List<String> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
	 * redraw.
	 */
	public void setItems(List<String> items, int selectedPosition) {
		this.items = items;
		if (selectedPosition < 0) {
			selectedPosition = 0;
		}

		if (selectedPosition >= this.items.size()) {
			selectedPosition = this.items.size();
		}

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Calling toString on a String returns it unchanged; a null entry throws here.
		return items.get(position).toString();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class SpinnerHolder {
		public TextView textView;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SpinnerHolder holder;
		// A null view means there is no row to recycle, so a new row and holder are made.
		// Otherwise the holder tagged on the reused row supplies the TextView without another
		// lookup.
		if (view == null) {
			view = inflater.inflate(R.layout.spiner_item_layout, null);
			holder = new SpinnerHolder();
			holder.textView = (TextView) view.findViewById(R.id.textView);
			view.setTag(holder);
		} else {
			holder = (SpinnerHolder) view.getTag();
		}
		holder.textView.setText(items.get(position));

		return view;
	}

}
