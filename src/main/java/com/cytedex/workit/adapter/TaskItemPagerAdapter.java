/*
 * Builds one ViewPager page per ProjectItemVo for editing its note, completion percentage, start
 * time and end time. Watchers and click listeners on each page write back into items at
 * pager.getCurrentItem(). A time click sets editingEnd, then showDatePicker records the view in
 * dateView and opens a DateTimePickerDialog. onDateTimeSelected puts the chosen text in that view
 * and parses it into the item's start or end date. notifyDataSetChanged forces every page to be
 * rebuilt through pendingRefreshCount.
 */
package com.cytedex.workit.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.DateTimePickerDialog;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TaskItemPagerAdapter extends PagerAdapter implements DateTimePickerDialog.OnDateTimeSelectedListener {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;
    /**
     * The caller's list itself; page edits change its items in place.
     */
    ArrayList<ProjectItemVo> items;
    private Context context;
    /**
     * Holds the view whose picker is open; showDatePicker sets it and onDateTimeSelected reads it,
     * so only one picker is tracked at a time.
     */
    LthjTextView dateView;

    ViewPager pager;

    public TaskItemPagerAdapter(ArrayList<ProjectItemVo> items, Context context, ViewPager pager) {
        this.pager = pager;
        //获取今天
        this.todayText = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        this.context = context;
        this.items = items;
        imageOptions= AppConfig.roundedOptions;
        inflater = LayoutInflater.from(context);
    }

    //判断页面视图是否对应该对象
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, which is why isViewFromObject can
        // compare by identity.
        ViewPager pager = (ViewPager) container;
        pager.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    //自动刷新视图，-2代表自动刷新
    private int pendingRefreshCount = 0;
    /**
     * While the counter is positive, each call returns POSITION_NONE and counts down. After
     * notifyDataSetChanged with 3 items, the next 3 calls each rebuild a page; later calls fall
     * back to the default.
     */
    @Override
    public int getItemPosition(Object object) {
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    //创建项目
    @SuppressLint("CutPasteId")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager pager = (ViewPager) container;
        View layout = inflater.inflate(R.layout.addtask_item, null);
        LthjEditText contentEditer = (LthjEditText) layout.findViewById(R.id.addtask_item_content);
        contentEditer.setText(items.get(position).getNote());//项目描述文字
        // Edits are saved to whichever page is current, through the watcher.
        contentEditer.addTextChangedListener(new ProjectNoteWatcher(this,contentEditer));//注册一个监听器，监听文本的改变事件

        LthjEditText percentageEditer = (LthjEditText) layout.findViewById(R.id.addtask_item_percentage);
        // Shown as text, for example 30 becomes "30".
        percentageEditer.setText("" + items.get(position).getPercentage());//项目完成百分比
        percentageEditer.addTextChangedListener(new PercentageTextWatcher(this,percentageEditer));//注册一个监听器，监听文本的改变事件

        LthjTextView beginView = (LthjTextView) layout.findViewById(R.id.addtask_item_timeBigin);
        beginView.setText(TimeUtil.formatDateTimeCnMinute(items.get(position).getStartDate()));//开始时间
        LthjTextView endView = (LthjTextView) layout.findViewById(R.id.addtask_item_timeEnd);
        endView.setText(TimeUtil.formatDateTimeCnMinute(items.get(position).getEndDate()));//结束时间

        //加载人员的头像
        WorkerVo worker = items.get(position).getWorker();
        if (worker != null) {
            String avatar = worker.getAvatar();//获取头像地址
            avatar = UiHelper.getInstance().toFullUrl(avatar);
        }

        pager.addView(layout);
        beginView.setOnClickListener(new BeginTimeClickListener(this,beginView));
        endView.setOnClickListener(new EndTimeClickListener(this,endView));

        return layout;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before super so the getItemPosition calls made during the refresh see the count.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Does not refresh by itself; pages show the new list only after notifyDataSetChanged.
     */
    public void setItems(ArrayList<ProjectItemVo> items) {
        this.items = items;
    }


    /**
     * Set by the start and end click listeners just before showDatePicker, and read when a value
     * comes back.
     */
    boolean editingEnd;
    String todayText;

    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(LthjTextView view) {
        dateView = view;
        DateTimePickerDialog picker = new DateTimePickerDialog(((Activity)context), todayText);
        picker.setListener(this);
        picker.showDialog(dateView);
    }

    //日期选择的监听器
    @Override
    public void onDateTimeSelected(String value) {
        // The chosen text is parsed back with TimeUtil.parseDateTimeCn and stored on the current
        // page's item as its end or start date, depending on editingEnd.
        dateView.setText(value);
        int pos = pager.getCurrentItem();
        if (editingEnd)
            items.get(pager.getCurrentItem()).setEndDate(TimeUtil.parseDateTimeCn(value));

        else
            items.get(pager.getCurrentItem()).setStartDate(TimeUtil.parseDateTimeCn(value));
    }
}
