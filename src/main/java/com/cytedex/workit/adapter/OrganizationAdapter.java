/*
 * Lists organizations by name in item_arrow rows. setOrganizations swaps the backing list and
 * redraws, and getItem returns the DTO at a position for callers handling clicks.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.workit.R;

import java.util.ArrayList;

public class OrganizationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Starts empty, so getCount returns 0 until setOrganizations is called.
	 */
	private ArrayList<OrganizationDto> organizations = new ArrayList<>();

	public OrganizationAdapter(Context context)
	{
		this.inflater = LayoutInflater.from(context);
	}

	public void setOrganizations(ArrayList<OrganizationDto> organizations)
	{
		this.organizations = organizations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return organizations.size();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrganizationViewHolder viewHolder = new OrganizationViewHolder();
		convertView = inflater.inflate(R.layout.item_arrow, null);
		viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_arrow_tv);
		convertView.setTag(viewHolder);
		// Line feeds are stripped so a name shows on one line, e.g. "A\nB" becomes "AB"; only "\n"
		// is removed, and getName must not return null.
		viewHolder.nameView.setText(organizations.get(position).getName().replace("\n",""));
		return convertView;
	}

	@Override
	public OrganizationDto getItem(int position) {
		return organizations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class OrganizationViewHolder{
		TextView nameView;
	}

}
