/*
 * Shows a list of map addresses, one text row per MyLatlng entry, fed by setAddresses and redrawn
 * through notifyDataSetChanged. getItem returns the entry itself, so callers can read the chosen
 * location. To satisfy Filterable, it hands out a single AddressFilter that is created on first
 * request.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.cytedex.workit.R;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;

public class MapAddressAdapter<S> extends BaseAdapter implements Filterable {

    private LayoutInflater   inflater;
    private Context          context;
    private AddressFilter    filter;

    private ArrayList<MyLatlng> addresses = new ArrayList<MyLatlng>();

    public void setAddresses(ArrayList<MyLatlng> addresses) {
        // A null argument clears the current list instead of storing null, so getCount always has
        // a list to read. This empties whichever list was last passed in.
        if (addresses == null) {
            this.addresses.clear();
        } else {
            // Keeps the caller's list by reference instead of copying it.
            this.addresses = addresses;
        }
        notifyDataSetChanged();
    }

    public static class AddressViewHolder {
        LthjTextView addressView;
    }

    public MapAddressAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public MyLatlng getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public Filter getFilter() {

        // Created on the first request and reused for every later call.
        if (this.filter == null) {
            this.filter = new AddressFilter();
        }
        return this.filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder = new AddressViewHolder();
        // A new row is inflated on every call, so convertView is not reused and the tag holder is
        // never read back.
        convertView = inflater.inflate(R.layout.remoteaddress_item, null);
        holder.addressView = (LthjTextView) convertView.findViewById(R.id.remotesign_item_address);

        convertView.setTag(holder);

        MyLatlng myLatlng = addresses.get(position);
        // Each row shows only the address text of its entry.
        holder.addressView.setText(myLatlng.getAddress());

        return convertView;
    }

    private class AddressFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

        }
    }
}
