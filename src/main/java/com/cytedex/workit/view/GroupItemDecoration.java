/*
 * Draws section headers in a RecyclerView. getItemOffsets reserves headerHeight of space above
 * each row that starts a group, and onDraw paints a grey band holding the group's name into that
 * space. Both apply the same test, a group start with a non-empty name, so the reserved space and
 * the drawn header go together. Group names come from the provider by adapter position.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Letter headers for a grouped list: the first row of each group (rows with the same group name
 * in a row) gets a grey band with the group's name above it.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final GroupNameProvider provider;
    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupItemDecoration(Context context, GroupNameProvider provider) {
        this.provider = provider;
        float density = context.getResources().getDisplayMetrics().density;
        // 28dp of header and 15dp of text inset become pixels, truncated; at density 2.0 the
        // header is 56px.
        headerHeight = (int) (28 * density);
        textPadding = (int) (15 * density);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * density);
    }

    /**
     * Row 0 always starts a group. Any other row starts one when its name differs from the row
     * before, and TextUtils.equals counts two nulls as equal.
     */
    private boolean isGroupStart(int position) {
        if (position == 0) {
            return true;
        }
        String name = provider.getGroupName(position);
        String previous = provider.getGroupName(position - 1);
        return !TextUtils.equals(name, previous);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view whose adapter position is unknown gets no extra space.
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)
                && !TextUtils.isEmpty(provider.getGroupName(position))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isGroupStart(position)) {
                continue;
            }
            String name = provider.getGroupName(position);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // The band fills the gap reserved above the child, from its top minus headerHeight
            // down to its top.
            int bottom = child.getTop();
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Centres the text: ascent is negative, so taking half of ascent plus descent off the
            // band's middle puts the glyphs' midpoint there.
            float baseline = top + headerHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            c.drawText(name, left + textPadding, baseline, textPaint);
        }
    }

    /**
     * Names the group of the row at a position; rows next to each other with the same name form
     * one group.
     */
    public interface GroupNameProvider {
        String getGroupName(int position);
    }
}
