/*
 * Tab strip that scrolls sideways and sits above a ViewPager. init must run first: it inflates one
 * content view, sets the indicator width, and builds one radio button per project plus one
 * trailing button. moveIndicator slides the indicator image to a tab index and posts a shared
 * runnable to scroll the strip. NavCheckListener, ScrollToOffsetTask and callers outside this
 * class reach navGroup, viewPager and scrollOffset directly.
 */
package com.cytedex.workit.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.R;

import java.util.List;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    private Activity activity;
    private LayoutInflater inflater;
    private View contentView;
    private int screenWidth = 0;

    // default indicator view width
    private int indicatorWidth;

    /**
     * Written by moveIndicator just before scrollRunnable is posted.
     */
    int scrollOffset;
    private int translateX = 0;

    RadioGroup navGroup;
    private ImageView indicator;
    ViewPager viewPager;

    /**
     * A single instance is reused, so each moveIndicator call posts the same task.
     */
    private Runnable scrollRunnable = new ScrollToOffsetTask(this);

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    private void setupViews(List<ProjectItemVo> projectVos) {
        navGroup = (RadioGroup) contentView.findViewById(R.id.rg_nav_content);
        indicator = (ImageView) contentView.findViewById(R.id.iv_nav_indicator);
        resizeIndicator();
        buildTabs(projectVos);
        bindListeners();
    }

    /**
     * Every call rebuilds the strip from scratch, so it can be called again when the project list
     * changes.
     */
    public void init(ViewPager viewPager, List<ProjectItemVo> projectVos, Activity activity){
        // A HorizontalScrollView accepts only one child, so a second addView without this clear
        // would throw.
        removeAllViews();
        this.activity = activity;
        this.viewPager = viewPager;
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.sync_hsv_item, null);
        addView(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Must be set before setupViews, because resizeIndicator and buildTabs size the indicator
        // and the buttons from it.
        indicatorWidth = 200;
        setupViews(projectVos);
    }
    private void bindListeners() {
        navGroup.setOnCheckedChangeListener(new NavCheckListener(this));
    }
    public int getIndicatorWidth() {
        return indicatorWidth;
    }
    // slides the indicator under the selected tab and scrolls so it stays visible
    void moveIndicator(int index) {

        // Starts from the last stored offset and not from the view's position, because a
        // fill-after animation does not move the view itself.
        TranslateAnimation animation = new TranslateAnimation(
                translateX, // fromXDelta
                indicatorWidth * index, // toXDelta
                0, // fromYDelta
                0); // toYDelta
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        animation.setFillAfter(true);
        indicator.startAnimation(animation);
        translateX = indicatorWidth * index;

        // Example with width 200: index 3 gives translateX 600 and scrollOffset 600 - 400 = 200.
        // Index 1 gives 0 - 400 = -400.
        scrollOffset = index > 1 ? translateX : 0;
        scrollOffset -= (indicatorWidth * 2);
        post(scrollRunnable);
    }
    private void resizeIndicator() {
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = indicatorWidth;
        indicator.setLayoutParams(params);
    }
    public void buildTabs(List<ProjectItemVo> projectVos) {
        // Clears the old buttons so that a second call does not add a duplicate set.
        navGroup.removeAllViews();

        for (int i = 0; i < projectVos.size(); i++) {
            ProjectItemVo projectItemVo = projectVos.get(i);
            RadioButton button = (RadioButton) inflater.inflate(R.layout.sync_nav_radiogroup_item, null);
            // Each button's id equals its list index, so the check listener can map a checked id
            // to a page position.
            button.setId(i);
            String name = projectItemVo.getName();
            // Names longer than four characters are cut to their first four; a null name stays
            // null and is set as is.
            if(name!=null && name.length()>4){
                name = name.substring(0,4);
            }
            // An empty name becomes a fixed prefix plus the 1-based index, so the first tab ends
            // in 1.
            if("".equals(name)){
                name = "任务"+(i+1);
            }
            button.setText(name);
            button.setLayoutParams(new FrameLayout.LayoutParams(indicatorWidth, FrameLayout.LayoutParams.MATCH_PARENT));
            navGroup.addView(button);
        }
        // This trailing button has no id or text set, so the group holds projectVos.size() + 1
        // children.
        RadioButton button = (RadioButton) inflater.inflate(R.layout.sync_nav_radiogroup_item, null);
        navGroup.addView(button);
    }
    public void selectTab(int position) {

        // The check is against the child count, so a position equal to the number of projects
        // selects the trailing button.
        if (null != navGroup && navGroup.getChildCount() > position) {
            RadioButton button = (RadioButton) navGroup.getChildAt(position);
            // Clicking checks the button, which fires the group's NavCheckListener the same way a
            // user tap would.
            button.performClick();
        }
    }
}
