package com.cytedex.workit.view.gallerylibrary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One card of a Gallery: sets the texts and taps of the views inside it by id.
 */
public class GalleryViewHolder extends RecyclerView.ViewHolder {

    public GalleryViewHolder(View itemView) {
        super(itemView);
    }

    public GalleryViewHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    /** The card holder's name. */
    public GalleryViewHolder setNameText(int viewId, String text) {
        return setText(viewId, text);
    }

    /** A detail line of the card (phone, score). */
    public GalleryViewHolder setDetailText(int viewId, String text) {
        return setText(viewId, text);
    }

    public GalleryViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}
