package com.cytedex.workit.view.FloatingAction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A round action button floating over a list. Attached to a list, it slides out of sight while
 * the list scrolls down and comes back when it scrolls up.
 */
public class FloatingActionButton extends ImageButton {

    private boolean visible = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#3642AE"));
            setBackground(circle);
        }
    }

    public void show() {
        toggle(true);
    }

    public void hide() {
        toggle(false);
    }

    public boolean isVisible() {
        return visible;
    }

    private void toggle(boolean show) {
        if (visible == show) {
            return;
        }
        visible = show;
        int bottomMargin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        float distance = show ? 0 : getHeight() + bottomMargin;
        animate().translationY(distance).setDuration(200).start();
    }

    /**
     * Hides the button while the list scrolls down, shows it while it scrolls up.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0) {
                    hide();
                } else if (dy < 0) {
                    show();
                }
            }
        });
    }

    /**
     * The same for a ListView: hidden while later rows come up, shown while earlier ones do.
     */
    public void attachToListView(AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirst = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem > lastFirst) {
                    hide();
                } else if (firstVisibleItem < lastFirst) {
                    show();
                }
                lastFirst = firstVisibleItem;
            }
        });
    }
}
