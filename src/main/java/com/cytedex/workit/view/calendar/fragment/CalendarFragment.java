/*
 * Hosts a month pager, a week pager and a list of sign records. All three work on the same
 * markedDates list and each pager has a selected date. initViews runs from onActivityCreated: it
 * builds four reused pages for each pager, centres them and loads today's signs. When a pager
 * reports a selection through PagerListener, onPageSelected moves it to the page of its adapter's
 * selected date and re-renders the pages around it. Messages sent to messageHandler update the
 * title, the row count and the month page. Sign records are fetched off the main thread and posted
 * back through handler.
 */
package com.cytedex.workit.view.calendar.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.domain.page.UserSignPageVo;
import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.workit.R;
import com.cytedex.workit.adapter.SignListAdapter;
import com.cytedex.workit.view.calendar.CalendarPagerAdapter2;
import com.cytedex.workit.view.calendar.WeekPagerAdapter;
import com.cytedex.workit.view.pager.PagerListener;
import com.cytedex.workit.view.calendar.util.CalendarDateHelper;
import com.cytedex.workit.view.xiaomicalendar.fragment.widget.HandMoveLayout;
import com.cytedex.workit.view.xiaomicalendar.fragment.widget.HasTwoAdapterViewpager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarFragment extends Fragment implements PagerListener {
	/**
	 * Message codes handled by CalendarMessageHandler; the adapters receive messageHandler to send
	 * them.
	 */
	public static final int MSG_UPDATE_TITLE = 90;
	public static final int MSG_SET_ROW_NUM = 91;
	public static final int MSG_PAGE_NEXT = 101;
	public static final int MSG_PAGE_PREV = 102;
	public static final int MSG_RESERVED = 121;

	private List<View> pageViews;
	WeekPagerAdapter weekAdapter;
	CalendarPagerAdapter2 monthAdapter;
	private ArrayList<String> markedDates = new ArrayList<String>();

	private HasTwoAdapterViewpager monthPager;
	private HasTwoAdapterViewpager weekPager;
    private SignListAdapter signAdapter;

    /**
     * Made in onCreateView, before initViews calls loadSigns; SignFetchThread posts its result
     * through it.
     */
    public Handler handler;
    
    //标记title widget
    public TextView titleView;

    Handler messageHandler = new CalendarMessageHandler(this);

    int targetPage = 0;
	
	public CalendarFragment() {
	}

	@SuppressLint("ValidFragment")
	public CalendarFragment(TextView nav_text) {
		this.titleView = nav_text;
	}
	
	//计算页数
	private int monthOffset(){
		//比较两个页面时间谁大谁小
		GregorianCalendar gcTo = new GregorianCalendar();
		gcTo.setTimeInMillis(System.currentTimeMillis());
		Date startDate1 = CalendarDateHelper.parseDate(monthAdapter.getSelectedDate());
		
		Calendar Onecal = new GregorianCalendar(); 
		Onecal.setTimeInMillis(startDate1.getTime());
		
		int fmm = Onecal.get(Calendar.YEAR) * 12 + Onecal.get(Calendar.MONTH); 

		Calendar Secondcal = new GregorianCalendar(); 
		
		Secondcal.setTimeInMillis(gcTo.getTimeInMillis());
		int smm = Secondcal.get(Calendar.YEAR) * 12 + Secondcal.get(Calendar.MONTH); 
		if(fmm>smm)
			return monthAdapter.getCount()/2+fmm-smm;
		else
			return monthAdapter.getCount()/2-(smm-fmm);
	}	
	
    // 计算选中日期位于周日历的位置
    public int computeWeekPosition() {
		GregorianCalendar gcTo = new GregorianCalendar();
		gcTo.setTimeInMillis(System.currentTimeMillis());
		int diffDayOfWeekHome = gcTo.get(Calendar.DAY_OF_WEEK) - 1;
		gcTo.add(Calendar.DATE, -diffDayOfWeekHome);
		gcTo.set(Calendar.HOUR_OF_DAY, 0);
		gcTo.set(Calendar.MINUTE, 0);
		gcTo.set(Calendar.SECOND, 0);
		gcTo.set(Calendar.MILLISECOND, 0);
		Date startDate1 = CalendarDateHelper.parseDate(weekAdapter.getSelectedDate());
		
		Calendar Onecal = new GregorianCalendar(); 
		Onecal.setTimeInMillis(startDate1.getTime());
		
		// Whole days between the selected date and the anchor's midnight, rounded to the nearest day.
		int offset = (int) Math.round((Onecal.getTimeInMillis() - gcTo.getTimeInMillis()) / 86400000.0);
		int page = 0;
		if(Math.abs(offset)%7 == 0)
			page = Math.abs(offset)/7;
		else
			page = Math.abs(offset)/7;
		if(offset > 0)
			return weekAdapter.getCount()/2+(offset-1)/7;
		else
			return weekAdapter.getCount()/2-page-1;
    }
 
	/**
	 * Uses getView(), so it needs the view from onCreateView. Each pager gets four inflated pages
	 * that its adapter reuses by position modulo four.
	 */
	public void initViews() {
		monthPager = (HasTwoAdapterViewpager) getView().findViewById(R.id.calendar_viewpager);
		weekPager = (HasTwoAdapterViewpager) getView().findViewById(R.id.calendar_viewpager_week);
		monthPager.setListener(this);
		weekPager.setListener(this);

		pageViews = new ArrayList<View>();
		LinearLayout layout = (LinearLayout) View.inflate(getActivity(),R.layout.mouth, null);
		LinearLayout layout2 = (LinearLayout) View.inflate(getActivity(),R.layout.mouth, null);
		LinearLayout layout3 = (LinearLayout) View.inflate(getActivity(),R.layout.mouth, null);

		LinearLayout layout4 = (LinearLayout) View.inflate(getActivity(),R.layout.mouth, null);


		pageViews.add(layout);
		pageViews.add(layout2);
		pageViews.add(layout3);
		pageViews.add(layout4);

		// Both adapters are given the same markedDates list.
		monthAdapter = new CalendarPagerAdapter2(pageViews, getActivity(),markedDates);
		monthAdapter.setHandler(messageHandler);

		List<View> week_view = new ArrayList<View>();
		LinearLayout week_layout = (LinearLayout) View.inflate(getActivity(),R.layout.week, null);
		LinearLayout week_layout2 = (LinearLayout) View.inflate(getActivity(),R.layout.week, null);
		LinearLayout week_layout3 = (LinearLayout) View.inflate(getActivity(),R.layout.week, null);

		LinearLayout week_layout4 = (LinearLayout) View.inflate(getActivity(),R.layout.week, null);


		week_view.add(week_layout);
		week_view.add(week_layout2);
		week_view.add(week_layout3);
		week_view.add(week_layout4);
		weekAdapter = new WeekPagerAdapter(week_view, getActivity(),markedDates);
		weekAdapter.setHandler(messageHandler);
		monthPager.setAdapter(monthAdapter);
		monthPager.setCurrentItem(1200, true);

		weekPager.setAdapter(weekAdapter);
		// The middle position is the current week in WeekPagerAdapter.
		weekPager.setCurrentItem(weekAdapter.getCount()/2);

		GregorianCalendar month = new GregorianCalendar();
		month.setTimeInMillis(System.currentTimeMillis());
		monthPager.setOnPageChangeListener(new MonthPageChangeListener(this));

		weekPager.setOnPageChangeListener(new WeekPageChangeListener(this));

        ListView listView = (ListView) getView().findViewById(R.id.list);
        signAdapter = new SignListAdapter(getActivity());
        listView.setAdapter(signAdapter);
        loadSigns(System.currentTimeMillis());
    }

	/**
	 * Does nothing until initViews has set monthPager.
	 */
	public void previousPage() {
		if (monthPager != null) {
			monthPager.setCurrentItem(monthPager.getCurrentItem() - 1);
		}
	}

	public void nextPage() {
		if (monthPager != null) {
			monthPager.setCurrentItem(monthPager.getCurrentItem() + 1);
		}
	}
	
	@Override
	public void onActivityCreated(@Nullable  Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 // Looked up before initViews; MSG_SET_ROW_NUM uses it.
		 handMoveLayout = (HandMoveLayout)getView().findViewById(R.id.handmovelayout);
		initViews();
	}
    HandMoveLayout handMoveLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		handler = new Handler();
		View calendarView = inflater.inflate(R.layout.fragment_my_calender, container,false);
		return calendarView;
	}

    public void loadSigns(Long signDate) {
        new SignFetchThread(this, signDate).start();
    }

    /**
     * A null page, a nonzero error code or a null list leaves the adapter's current list showing.
     */
    public void showSigns(UserSignPageVo page) {
        if (page != null) {
            if (page.getErrorCode() == 0) {
                ArrayList<UserSignVo> signs = (ArrayList<UserSignVo>) page.getList();
                if (signs != null) {
					signAdapter.setSigns(signs);
				}
            }
        }
    }

	//跳转至对应的页面
	@Override
	public void onPageSelected(ViewPager pager) {
		// Jumps without animation to the page of the selected date. When the target is within one
		// page of where the pager was, the neighbouring pages may already be built, so the three
		// around it are re-rendered directly to pick up the new selection and marks.
		targetPage = 0;
		if(pager.getAdapter() instanceof CalendarPagerAdapter2){
			monthAdapter.setMarks(markedDates);
			targetPage = monthOffset();
			int currentItem = pager.getCurrentItem();
			pager.setCurrentItem(targetPage, false);
			if(Math.abs(currentItem - targetPage) <= 1){
				monthAdapter.instantiateItem(pager, pager.getCurrentItem()-1);
				monthAdapter.instantiateItem(pager, pager.getCurrentItem());
				monthAdapter.instantiateItem(pager, pager.getCurrentItem()+1);
			}

			monthAdapter.notifyDataSetChanged();
		}else{
			targetPage = computeWeekPosition();
			// A Sunday with a positive offset maps to the week before in computeWeekPosition, and
			// offset 0 maps one week back, so a Sunday moves forward one week. This check reads
			// the month adapter's selected date.
			if(CalendarDateHelper.getWeekName(CalendarDateHelper.parseDate(monthAdapter.getSelectedDate())).equals("星期日"))
				targetPage++;
			weekAdapter.setMarks(markedDates);
			int currentItem = pager.getCurrentItem();
			pager.setCurrentItem(targetPage, false);
			if(Math.abs(currentItem - targetPage) <= 1){
				weekAdapter.instantiateItem(pager, pager.getCurrentItem()-1);
				weekAdapter.instantiateItem(pager, pager.getCurrentItem());
				weekAdapter.instantiateItem(pager, pager.getCurrentItem()+1);
			}

			weekAdapter.notifyDataSetChanged();
		}		
	
	}
}
