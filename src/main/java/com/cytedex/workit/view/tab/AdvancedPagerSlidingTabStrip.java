/*
 * Builds one tab view per adapter page and keeps the strip in step with the pager. setViewPager
 * must come first: it stores the pager, registers a page listener and builds the tabs through
 * notifyDataSetChanged, which reads that pager. Every page selection, whether it comes from a
 * swipe or a tap, goes through select, which recolors every title and swaps icons, and only then
 * reaches the delegate listener. Badge calls look up the same tabs list, whose indices are adapter
 * positions.
 */
package com.cytedex.workit.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs for a ViewPager: one tab per page with the page title and, when the
 * adapter is an IconTabProvider, its icon (the pressed icon on the current tab). A tap moves the
 * pager; a tab can carry a red badge with a count or a red dot.
 */
public class AdvancedPagerSlidingTabStrip extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#3642AE");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private ViewPager pager;
    /**
     * Null means no one else is told; otherwise each pager event is forwarded after the strip's
     * own handling.
     */
    private ViewPager.OnPageChangeListener delegateListener;
    /**
     * Index i is the tab for adapter page i; the list is cleared and refilled on each rebuild.
     */
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * The last position passed to select; it starts at 0 before any selection.
     */
    private int currentPosition = 0;

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The adapter is required because notifyDataSetChanged, called below, reads its page count
        // and titles.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recoloring happens before forwarding, so the delegate already sees the new
                // getCurrentPosition.
                select(position);
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Gets what the pager reports, after the strip has followed it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Clears the old views and tabs first, so a rebuild never leaves duplicate tabs behind.
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            Tab tab = new Tab(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title shows as empty text.
            tab.title.setText(title == null ? "" : title);
            // Without an icon provider the icon is GONE, leaving only the title in the column.
            if (!(adapter instanceof IconTabProvider)) {
                tab.icon.setVisibility(GONE);
            }
            // Each tab keeps its own final position, so a tap moves the pager to that page.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.add(tab);
            // Zero width with weight 1 splits the width equally, for example 4 tabs on 1080 px
            // give 270 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies colors and icons for the pager's current page right after the tabs are built.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == position;
            tab.title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            if (adapter instanceof IconTabProvider) {
                IconTabProvider provider = (IconTabProvider) adapter;
                // The selected tab asks for its pressed icon and the rest for their normal ones;
                // for example, with position 1, tab 1 gets getTabIconPressed(1) and tab 0 gets
                // getTabIcon(0).
                Integer icon = selected ? provider.getTabIconPressed(i) : provider.getTabIcon(i);
                // A null or 0 icon sets nothing, so the tab keeps whatever image it showed before.
                if (icon != null && icon != 0) {
                    tab.icon.setImageResource(icon);
                }
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Shows a red badge with the text (e.g. "5" or "99+") on the tab.
     */
    public void showBadge(int position, String text) {
        // Out-of-range positions are ignored, including any call made before the tabs are built.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(position);
        tab.badge.setText(text);
        tab.badge.setVisibility(VISIBLE);
    }

    /**
     * Shows a small red dot without text on the tab.
     */
    public void showDot(int position) {
        // With empty text the badge shrinks to its 8 dp minimum, and the rounded background makes
        // it a dot.
        showBadge(position, "");
    }

    public void hideBadge(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden badge takes no space.
        tabs.get(position).badge.setVisibility(GONE);
    }

    /**
     * A pager adapter that gives each tab an icon, and a pressed icon for the current tab.
     */
    public interface IconTabProvider {
        Integer getTabIcon(int position);

        Integer getTabIconPressed(int position);

        Rect getTabBounds(int position);
    }

    /**
     * One tab: icon over title, the badge at the top right.
     */
    private static class Tab extends FrameLayout {
        final ImageView icon;
        final TextView title;
        final TextView badge;

        Tab(Context context) {
            super(context);
            // Converts dp sizes to pixels; at density 3 the 24 dp icon is 72 px.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            int iconSize = (int) (24 * density);
            column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            column.addView(title);
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

            badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            // The minimum size keeps an empty badge visible as an 8 dp dot.
            badge.setMinWidth((int) (8 * density));
            badge.setMinHeight((int) (8 * density));
            int padding = (int) (3 * density);
            badge.setPadding(padding, 0, padding, 0);
            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.RED);
            // Corners of 8 dp round the dot fully and turn longer text such as "99+" into a pill.
            red.setCornerRadius(8 * density);
            badge.setBackground(red);
            // Hidden until showBadge or showDot is called.
            badge.setVisibility(View.GONE);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Centered at the top, then pushed 16 dp to the right and 4 dp down, so the badge sits
            // toward the icon's top-right corner.
            badgeParams.leftMargin = (int) (16 * density);
            badgeParams.topMargin = (int) (4 * density);
            addView(badge, badgeParams);
        }
    }
}
