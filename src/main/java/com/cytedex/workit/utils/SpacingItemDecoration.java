/*
 * Sets only the left inset of each item, from the two constructor values spacing and gap; the top,
 * right and bottom insets stay zero.
 */
package com.cytedex.workit.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int gap;
    public SpacingItemDecoration(int spacing, int gap) {
        this.spacing = spacing;
        this.gap = gap;
    }

    // 首项不加偏移，其余项按每行三列设置左间距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if(pos == 0){
            return;
        }
        // For example, with spacing 20 and gap 5: positions 1, 4 and 7 get 20; positions 2 and 5
        // get (20-5)*2 = 30; positions 3 and 6 get 60-20 = 40.
        int i = (pos-1)%3;
        if(i == 0){
            outRect.left = spacing;
        } else if(i == 1){
            outRect.left = (spacing-gap)*2;

        }else if(pos != 0){
            outRect.left = spacing*3 - gap*4;
        }
    }
}
