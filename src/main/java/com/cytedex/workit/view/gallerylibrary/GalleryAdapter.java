/*
 * Binds a list of items to Gallery cards: the adapter keeps its own copy of the items, inflates
 * one layout per card and passes each card with its item to the subclass's convert, which fills
 * the views.
 */
package com.cytedex.workit.view.gallerylibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a Gallery: each item is inflated from one layout and filled by convert.
 */
public abstract class GalleryAdapter<T> extends RecyclerView.Adapter<GalleryViewHolder> {

    protected final Context context;
    private final int itemLayoutResId;
    /**
     * Filled by copying, so later changes to the caller's list do not reach the gallery until
     * setData is called.
     */
    private final List<T> data = new ArrayList<>();

    public GalleryAdapter(Context context, int itemLayoutResId, List<T> data) {
        this.context = context;
        this.itemLayoutResId = itemLayoutResId;
        // A null list leaves the gallery empty.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /** Shows these items instead of the ones before. */
    public void setData(ArrayList<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills one card's views from its item; called on every bind, including when a card is reused
     * for another position.
     */
    protected abstract void convert(GalleryViewHolder holder, T item);

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's own width and height
        // params apply inside the RecyclerView.
        return new GalleryViewHolder(LayoutInflater.from(context).inflate(itemLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
