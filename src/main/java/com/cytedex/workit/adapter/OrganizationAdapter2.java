/*
 * Lists organizations as plain text rows, each showing one organization's name on a white
 * background. setOrganizations swaps in the caller's list and triggers a redraw. getItem returns
 * the OrganizationDto at a position, so a click handler can look up the chosen organization.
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

public class OrganizationAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private ArrayList<OrganizationDto> organizations = new ArrayList<OrganizationDto>();

    public static class OrganizationViewHolder {
        TextView textView;
    }

    public OrganizationAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOrganizations(ArrayList<OrganizationDto> organizations) {
        // The list is kept by reference. Callers must pass a non-null list, because getCount
        // dereferences it.
        this.organizations = organizations;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return organizations.size();
    }

    @Override
    public OrganizationDto getItem(int position) {
        return organizations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrganizationViewHolder holder = new OrganizationViewHolder();
        // Inflates a fresh generic text row on every call; convertView and the tag holder are not
        // reused.
        convertView = inflater.inflate(R.layout.textview, null);
        holder.textView = (TextView) convertView.findViewById(R.id.textView_tv);
        // Each row's background is set to the white color resource.
        holder.textView.setBackgroundResource(R.color.arg_FFFFFF);
        convertView.setTag(holder);
        OrganizationDto organizationDto = organizations.get(position);

        holder.textView.setText(organizationDto.getName());

        return convertView;
    }
}
