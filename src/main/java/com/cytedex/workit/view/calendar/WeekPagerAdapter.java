/*
 * Renders one Sunday-to-Saturday week per pager page. Each of the seven day cells gets its day of
 * month, a lunar label, a click listener, and a highlight for today, for the selected date and for
 * marked dates. Pages are a small list of views reused by position modulo the list size. A page's
 * date comes from its distance to the middle position, getCount()/2, which is the current week.
 * renderDays reads the inherited selectedDate and markedDates, and records the selected cell in
 * selectedView and selectedViewDate.
 */
package com.cytedex.workit.view.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedex.workit.R;
import com.cytedex.workit.utils.LunarCalendar;
import com.cytedex.workit.view.calendar.util.CalendarDateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WeekPagerAdapter extends CalendarPagerAdapter {
	
	Handler handler = null;
	
	
	/**
	 * Date keys in CalendarDateHelper.formatDate form; a cell whose key is in this list shows the
	 * point image. The constructor and setMarks keep the caller's list reference, so later changes
	 * to it show on the next render.
	 */
	private ArrayList<String> markedDates = new ArrayList<String>();
	
	/**
	 * Set once in the constructor, so it keeps the day the adapter was built on.
	 */
	String todayKey = "";
	
	/**
	 * Cell last rendered as the selected date, written by renderDays together with
	 * selectedViewDate.
	 */
	ViewGroup selectedView = null;
	
	String selectedViewDate = "";
	
	Context context;
	
	int lastMsgTextColor ;
	int blackTextColor ;
	int whiteTextColor ;
	Drawable selectedBackground ;//被选中的日期背景色
	final Drawable todayBackground ;
	Drawable whiteBackground ;
	
	private List<View> pageViews;
	
	/**
	 * Today's key is used both as todayKey and as the initial selected date, so today starts out
	 * selected.
	 */
	public WeekPagerAdapter(List<View> views, Context context, ArrayList<String> markedDates) {
		this.markedDates = markedDates;
		this.pageViews = views;
		this.context = context;
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(System.currentTimeMillis());
		todayKey = CalendarDateHelper.formatDate(calendar);
		selectedDate = CalendarDateHelper.formatDate(calendar);
		lastMsgTextColor = context.getResources().getColor(R.color.last_msg_tv_color);
		blackTextColor = context.getResources().getColor(R.color.black_deep) ;
		whiteTextColor = context.getResources().getColor(R.color.white) ;
		selectedBackground = context.getResources().getDrawable(R.drawable.yuan);//被选中的日期背景色
		todayBackground = context.getResources().getDrawable(R.drawable.calendar_background);
		whiteBackground = context.getResources().getDrawable(R.drawable.white);
	}
	
	public void setMarks(ArrayList<String> markedDates){
		this.markedDates = markedDates;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With four views, positions 4800 and 4804 share a view; detaching it first lets the same
		// view be added back for the new position.
		ViewGroup page = (ViewGroup) pageViews.get(position % pageViews.size());
		if(container.indexOfChild(page) != -1){
			container.removeView(page);
		}
		try {
            container.addView(page);
        } catch (Exception e) {
        }
		// 回到本周的周日, 再按页数偏移整周
		GregorianCalendar month = new GregorianCalendar();
		month.setTimeInMillis(System.currentTimeMillis());
		// Steps back to the Sunday that starts this week; on a Sunday it stays on today.
		// getCount()/2 (4800) is that week, so position 4801 starts 7 days later.
		int diffDayOfWeekHome = month.get(Calendar.DAY_OF_WEEK) - 1;
		month.add(Calendar.DATE, -diffDayOfWeekHome);
		// Example: position 4798 gives -(4800 - 4798) * 7 = -14 days, so the page starts on the
		// Sunday two weeks back.
		month.add(Calendar.DATE, -((getCount() / 2 - position) * 7));
		renderDays(page, month);
		return page;
	}

	//被选中的日期
	public String getSelectedDate() {
		
		return selectedDate;
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setSelectedDate(String key) {
		selectedDate = key;
	}
	
	/**
	 * Fills the seven day cells of a week page, starting from the given date.
	 * @param viewGroup
	 * @param calendar
	 */
	final void renderDays(ViewGroup viewGroup, Calendar calendar) {
		
		// Cell i is the i-th child of the page. The passed calendar is moved forward one day per
		// cell in place, so it ends seven days after where it started.
		for (int i = 0; i < 7; i++) {
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			
			ViewGroup parent = (ViewGroup) viewGroup.getChildAt(i);
			
			TextView gongliView = (TextView) parent.findViewById(R.id.gongli);
			
			gongliView.setText(day+"");
			String nl_day = "";
			try {
				// If the lunar conversion throws, the label stays empty.
				nl_day = new LunarCalendar().getLunarDay(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));
			} catch (Exception e) {
			}//将日期转化成农历格式
			// On the first lunar day the label shows the lunar month instead of the day.
			if(nl_day.equals("初一")){
				nl_day = new LunarCalendar().getLunarMonth(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));//如果初一改变月份
			}
			TextView nongliView = (TextView) parent.findViewById(R.id.nongli);
			nongliView.setText(nl_day);
			
			parent.setTag(CalendarDateHelper.formatDate(calendar));
			
			parent.setOnClickListener(new WeekBackClickListener(this,parent, calendar, viewGroup));
			
			if (todayKey.equals(CalendarDateHelper.formatDate(calendar))) {//如果是今天的日期背景颜色改变
				parent.findViewById(R.id.cal_container).setBackgroundDrawable(todayBackground);
				((TextView)parent.findViewById(R.id.gongli)).setTextColor(blackTextColor);
				((TextView)parent.findViewById(R.id.nongli)).setTextColor(lastMsgTextColor);
				// Today's cell, when it is not the selected date, keeps the today background and
				// returns early. The calendar has to be moved forward before continue, or every
				// later cell would show the wrong date.
				if(!selectedDate.equals(todayKey)){
					((ImageView)parent.findViewById(R.id.imv_point)).setVisibility(markedDates.contains(todayKey) ? View.VISIBLE : View.INVISIBLE);
					((ImageView)parent.findViewById(R.id.imv_point)).setImageResource(R.drawable.calendar_item_point);
					calendar.add(Calendar.DATE, 1);
					continue;
				}
			}else{
				parent.findViewById(R.id.cal_container).setBackgroundDrawable(whiteBackground);
				((TextView)parent.findViewById(R.id.gongli)).setTextColor(blackTextColor);
				((TextView)parent.findViewById(R.id.nongli)).setTextColor(lastMsgTextColor);
			}
			// Runs after the today/plain styling, so a selected cell's background and white text
			// override it.
			if (selectedDate.equals(CalendarDateHelper.formatDate(calendar))) {//点击之后当前日期背景色改变
				parent.findViewById(R.id.cal_container).setBackgroundDrawable(selectedBackground);
				((TextView)parent.findViewById(R.id.gongli)).setTextColor(whiteTextColor);
				((TextView)parent.findViewById(R.id.nongli)).setTextColor(whiteTextColor);
				selectedView = parent;
				selectedViewDate = selectedDate;
			}else{
				parent.findViewById(R.id.cal_container).setBackgroundDrawable(whiteBackground);
				((TextView)parent.findViewById(R.id.gongli)).setTextColor(blackTextColor);
				((TextView)parent.findViewById(R.id.nongli)).setTextColor(lastMsgTextColor);
			}
			
			CalendarDateHelper.formatDate(calendar);
			//如果标记有被选中的时间则显示
			if(markedDates.contains(CalendarDateHelper.formatDate(calendar))){
				((ImageView)parent.findViewById(R.id.imv_point)).setVisibility(View.VISIBLE);
				((ImageView)parent.findViewById(R.id.imv_point)).setImageResource(R.drawable.calendar_item_point);
			}else{
				((ImageView)parent.findViewById(R.id.imv_point)).setVisibility(View.INVISIBLE);
			}
			calendar.add(Calendar.DATE, 1);
		}
	}
	
	/**
	 * Pages stay attached here; instantiateItem removes and re-adds a reused view itself.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
	}

	@Override
	public int getCount() {
		// The middle page, 4800, is the current week, so paging reaches 4800 weeks, about 92
		// years, each way.
		return 9600;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so the view is its own key.
		return view == object;
	}
	
}
