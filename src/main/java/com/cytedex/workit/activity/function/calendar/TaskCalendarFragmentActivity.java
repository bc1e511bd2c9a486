/*
 * Loads one day's work records for the current user and shows four of its lists in a tabbed pager
 * once they arrive. initView starts loadDay, which the AndroidAnnotations subclass runs on a
 * background thread. loadDay calls TaskApi.pageDay and hands the Works result to onWorksLoaded,
 * which runs on the UI thread. Only a successful result is stored in the works field, and only
 * then is the adapter built, so getItem can read works without a null check.
 */
package com.cytedex.workit.activity.function.calendar;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.api.TaskApi;
import com.cytedex.rest.domain.vo.Works;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseFragmentActivity;
import com.cytedex.workit.fragment2.WorkerListFragmentInjected;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.taskcalendar)
public class TaskCalendarFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	@ViewById(R.id.taskcalendar_tabs)
	AdvancedPagerSlidingTabStrip tabStrip;

	@ViewById(R.id.taskcalendar_VP)
	APSTSViewPager viewPager;

	/**
	 * Required extra: it is unboxed to long when passed to loadDay, so a missing value throws
	 * NullPointerException.
	 */
	@Extra
	Long workDate;

	Works works;
	
	/**
	 * Serves as both the page count and the off-screen limit, so all four pages stay alive once
	 * they are built.
	 */
	int pageCount = 4;
	
	private void setupViewPager() {
		viewPager.setOffscreenPageLimit(pageCount);
		TaskCalendarFragmentAdapter pagerAdapter = new TaskCalendarFragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(new TaskCalendarFragmentAdapter(getSupportFragmentManager()));
		// The strip is bound once the pager has an adapter, so it can read the four page titles.
		tabStrip.setViewPager(viewPager);
		pagerAdapter.notifyDataSetChanged();
		tabStrip.setOnPageChangeListener(this);
	}

	public class TaskCalendarFragmentAdapter extends FragmentStatePagerAdapter{

		public TaskCalendarFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public Fragment getItem(int position) {
			// Tab order differs from TaskCalendarTabsActivity: jobs, projects, reporting days,
			// then leaves. "Type" numbers each list as TaskCalendarTabsActivity does.
			WorkerListFragmentInjected tab = new WorkerListFragmentInjected();
			ArrayList list = null;
			// Each cast requires the list from Works to be an ArrayList, which the Bundle then
			// stores as a Serializable.
			if(position==0){//工作计划
				list = (ArrayList) works.getJobs();
			}else if(position==1){//项目
				list = (ArrayList) works.getProjects();
			}else if(position==2){//工作总结
				list = (ArrayList) works.getReportingdays();
			}else if(position==3){//请假单
				list = (ArrayList) works.getLeaves();
			}
			Bundle args = new Bundle();
			args.putSerializable("list", list);
			// Maps position to type by index: for example, position 1 (projects) gets 4 and
			// position 3 (leaves) gets 5. Positions outside 0..3 never reach this line because
			// getCount returns 4.
			args.putInt("Type", new int[]{3, 4, 2, 5}[position]);
			tab.setArguments(args);
			return tab;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			
			CharSequence title = "";
			if (position == 0) {
				title = "工作计划";
			} else if (position == 1) {
				title = "项目";
			} else if (position == 2) {
				title = "工作总结";
			} else if (position == 3) {
				title = "请假单";
			}
			return title;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}
	
	@Background
	void loadDay(long userId,long date){
		TaskApi api = RpcServiceFactory.createService(TaskApi.class);
		// This local shadows the field, and the field is written only on the UI thread in
		// onWorksLoaded.
		Works works = api.pageDay(userId, date + 1000000);
		onWorksLoaded(works);
	}

	@AfterViews
	void initView() {
		loadDay(AppConfig.getUserId(), workDate);
	}

	@UiThread
	void onWorksLoaded(Works works) {
		// A null result or a non-zero error code leaves the pager without an adapter.
		if(works!=null && works.getErrorCode() == 0){
			this.works = works;
			setupViewPager();
		}
	}
}
