/*
 * A horizontal tab strip for a list of projects. init replaces the content with the sync_hsv_item
 * layout and reads the screen width. It then fixes tab and indicator width at 200 pixels and fills
 * a RadioGroup with one button per project, each using its list index as its id. Checking a button
 * animates the indicator, sets the pager to the page with that index and scrolls the strip. init
 * must run before addNavItems or selectItem, because it sets the inflater, radioGroup and pager.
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

import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.R;

import java.util.List;

public class NoCacheSyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * Display width in pixels, filled in by init.
     */
    private int screenWidth = 0;// 屏幕宽度
    /**
     * Pixel width shared by each tab and the indicator; fixed by init.
     */
    private int indicatorWidth;// 指示器的宽度
    /**
     * The x translation the indicator currently sits at, used as the start of the next animation.
     */
    private int currentOffset = 0;// 当前偏移量

    private View navView;
    RadioGroup radioGroup;

    private ImageView indicator;
    CustomPager pager;
    private LayoutInflater inflater;//导航栏的视图创建器

    public NoCacheSyncHorizontalScrollView(Context context) {
        super(context);
    }


    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    /**
     * The indicator must be found before it is resized, and radioGroup before items and the
     * listener are added.
     */
    private void setupNav(List<ProjectItemVo> list) {

        radioGroup = (RadioGroup) navView.findViewById(R.id.rg_nav_content);

        indicator = (ImageView) navView.findViewById(R.id.iv_nav_indicator);
        resizeIndicator();

        addNavItems(list);
        bindListener();
    }

    public void init(CustomPager pager, List<ProjectItemVo> list, Activity activity) {
        // Clearing first lets a repeated init replace the old nav view, since a
        // HorizontalScrollView accepts only one child.
        this.removeAllViews();
        this.activity = activity;
        this.pager = pager;
        this.inflater = LayoutInflater.from(activity);
        this.navView = inflater.inflate(R.layout.sync_hsv_item, null);
        this.addView(navView);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        // Raw pixels, not derived from screenWidth or screen density.
        indicatorWidth = 200;

        setupNav(list);
    }

    /**
     * Class constructor taking {@link Context} and {@link AttributeSet} parameters
     * and called when inflating ScollView from XML.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public NoCacheSyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void bindListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids equal list indexes, so checkedId maps directly to a page. An id with no
                // matching child, such as -1 after clearCheck, is ignored.
                if (radioGroup.getChildAt(checkedId) != null) {
                    moveIndicator(checkedId);
                    pager.setCurrentItem(checkedId);// 切换Viewpager至当前选择的位置
                }
            }
        });
    }

    /**
     * 移动指示器
     *
     * @param offset 选中项的序号
     */
    private void moveIndicator(int offset) {

        // Moving from tab 1 to tab 3 with width 200 animates from x 200 to x 600.
        TranslateAnimation animation = new TranslateAnimation(currentOffset, indicatorWidth * offset, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        // A translate animation does not move the view's layout, so fill-after keeps the indicator
        // drawn at its end position.
        animation.setFillAfter(true);
        indicator.startAnimation(animation);

        currentOffset = indicatorWidth * offset;

        // Tabs 0 and 1 give 0 - 400 = -400, which smooth scrolling clamps to the left edge. Tab 3
        // gives 600 - 400 = 200, which leaves two tab widths of room to the left of the selected
        // tab.
        scrollOffset = offset > 1 ? currentOffset : 0;
        scrollOffset -= indicatorWidth * 2;
        // Posting defers the scroll until after the current event has been handled.
        post(scrollRunnable);
    }

    // 滚动到 scrollOffset
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // scrollOffset is read when the runnable runs, so the latest selection wins.
            smoothScrollTo(scrollOffset, 0);
        }
    };

    // 导航栏滚动的目标位置
    int scrollOffset;

    /**
     * 重新布置指示器的大小
     */
    private void resizeIndicator() {
        // Relies on the layout params that the indicator was given when it was inflated.
        ViewGroup.LayoutParams el = indicator.getLayoutParams();
        el.width = indicatorWidth;
        indicator.setLayoutParams(el);
    }

    /**
     * 项目导航的内容
     */
    public void addNavItems(List<ProjectItemVo> projects) {

        // 清理原始的项目
        radioGroup.removeAllViews();

        // Each tab is as wide as the indicator, so tab i starts at i × indicatorWidth, which
        // matches the arithmetic in moveIndicator.
        for (int i = 0; i < projects.size(); i++) {
            ProjectItemVo projectItemVo = projects.get(i);

            RadioButton rb = (RadioButton) inflater.inflate(R.layout.sync_nav_radiogroup_item, null);

            // 设置RadioButton的ID
            rb.setId(i);

            String projectName = projectItemVo.getName();
            // A name such as "abcdefg" becomes "abcd". A null name is passed to setText unchanged.
            if (projectName!=null&&projectName.length() > 4) {
                projectName = projectName.substring(0, 4);
            }
            // For example, an empty name at index 0 becomes "任务1".
            if ("".equals(projectName)) {
                projectName = "任务" + (i + 1);
            }
            rb.setText(projectName);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(indicatorWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            rb.setLayoutParams(lp);

            radioGroup.addView(rb);
        }

        // A trailing button with no id or text set here is appended, so n projects give n + 1
        // children.
        RadioButton rb = (RadioButton) inflater.inflate(R.layout.sync_nav_radiogroup_item, null);
        radioGroup.addView(rb);
    }

    /**
     * performClick checks the button, which fires the checked-change listener. Before init,
     * radioGroup is null and the call does nothing.
     */
    public void selectItem(int position) {
        if (radioGroup != null && radioGroup.getChildCount() > position) {
            ((RadioButton) radioGroup.getChildAt(position)).performClick();
        }
    }

    /**
     * Set by init.
     */
    private Activity activity;
}
