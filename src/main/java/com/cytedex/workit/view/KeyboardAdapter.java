/*
 * Fills the keyboard grid with one cell per entry of keys. Position 9 uses the delete layout;
 * every other position uses the key layout, with the key as its text.
 */
package com.cytedex.workit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.workit.R;

class KeyboardAdapter extends BaseAdapter {
    private static final int DELETE_KEY_ID = 9;

    final Keyboard keyboard;

    KeyboardAdapter(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    public int getCount() {
        return this.keyboard.keys.length;
    }

    public Object getItem(int position) {
        return this.keyboard.keys[position];
    }

    public int getItemViewType(int position) {
        int viewType = 1;
        // getItemId returns the position, so only position 9 gets type 2.
        if (getItemId(position) == DELETE_KEY_ID) {
            viewType = 2;
        }
        return viewType;
    }

    /**
     * Types 1 and 2 keep recycled key views and delete views apart.
     */
    public int getViewTypeCount() {
        // Returning 3 keeps types 1 and 2 inside the 0 to count-1 range the adapter contract
        // requires.
        return 3;
    }

    public View getView(int position, View view, ViewGroup parent) {
        Keyboard.KeyViewHolder keyViewHolder;
        if (view == null) {
            if (getItemViewType(position) == 1) {
                view = LayoutInflater.from(this.keyboard.context).inflate(R.layout.item_grid_keyboard, parent, false);
                new Keyboard.KeyViewHolder(view);
            } else {
                view = LayoutInflater.from(this.keyboard.context).inflate(R.layout.item_grid_keyboard_delete, parent, false);
            }
        }
        // Key views, recycled ones included, rely on a KeyViewHolder in their tag; delete views
        // get no text.
        if (getItemViewType(position) == 1) {
            keyViewHolder = (Keyboard.KeyViewHolder) view.getTag();
            keyViewHolder.keyText.setText(this.keyboard.keys[position]);
        }
        return view;
    }

    public long getItemId(int position) {
        return (long) position;
    }
}
