/*
 * A RelativeLayout that shows a grid of key labels and reports taps through OnKeyClickListener.
 * Nothing is inflated until setKeyboardKeys is called. That call stores the labels, inflates
 * view_keyboard into this layout and attaches a KeyboardAdapter, which is built with a reference
 * to this view. It then sets a KeyItemClickListener on the grid.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytedex.workit.R;

public class Keyboard extends RelativeLayout {
    Context context;
    OnKeyClickListener keyListener;
    private GridView keyGrid;
    private BaseAdapter keyAdapter = new KeyboardAdapter(this);
    String[] keys;
 
    public Keyboard(Context context) {
        // Chains to the three-argument constructor, which uses a default style of 0.
        this(context, null);
    }
 
    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
 
    /**
     * The array is stored by reference, and each call inflates the layout into this view once
     * more.
     */
    public void setKeyboardKeys(String[] keys) {
        this.keys = keys;
        initView();
    }
 
    public interface OnKeyClickListener {
        void onKeyClick(int position, String value);
    }
 
    public void setOnClickKeyboardListener(OnKeyClickListener listener) {
        this.keyListener = listener;
    }
 
    public Keyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }
 
    private void setupItemClick() {
        keyGrid.setOnItemClickListener(new KeyItemClickListener(this));
    }
 
    private void initView() {
        View view = View.inflate(context, R.layout.view_keyboard, this);
        keyGrid = (GridView) view.findViewById(R.id.gv_keyboard);
        keyGrid.setAdapter(keyAdapter);
        setupItemClick();
    }
 
    /**
     * 键盘布局适配器的viewHolder 升级读取性能
     */
    static class KeyViewHolder {
        /**
         * Looks the label TextView up once and stores itself as the view's tag, so a reused view
         * can return it through getTag.
         */
        TextView keyText;
 
        public KeyViewHolder(View view) {
            keyText = (TextView) view.findViewById(R.id.tv_keyboard_keys);
            view.setTag(this);
        }
    }
}
