/*
 * Shows one day's records for the current user in six tabs: sign-ins, remarks, then four work
 * lists. initView sets the title from the date and installs an adapter while works is still null,
 * so every page starts with an empty list. It then posts an HTTP request with a TaskCallback;
 * deliverWorks is the static entry through which a result reaches onWorksLoaded. A successful
 * result is stored in works and a fresh adapter is set, so getItem runs again, fills each page and
 * marks each non-empty tab with a dot.
 */
package com.cytedex.workit.activity.function.calendar;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.rest.domain.vo.WorkerInfo;
import com.cytedex.rest.domain.vo.WorkerRemarksSimple;
import com.cytedex.rest.domain.vo.Works;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment2.WorkerListFragmentInjected;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.taskcalendar)
public class TaskCalendarTabsActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
	@ViewById(R.id.taskcalendar_tabs)
	AdvancedPagerSlidingTabStrip tabStrip;

	@ViewById(R.id.taskcalendar_VP)
	APSTSViewPager viewPager;

	@Extra
	Long workDate;

	Works works;
	TaskCalendarTabsAdapter pagerAdapter;
	/**
	 * getItem writes this field and the next one for pages 0 and 1, then puts them into those
	 * pages' arguments.
	 */
	ArrayList<UserSignVo> signs;
	ArrayList<WorkerRemarksSimple> workRemarks;
	/**
	 * Also used as the off-screen limit, so the pager builds every page and each tab's dot is
	 * decided without the user visiting it.
	 */
	private static final int PAGE_COUNT = 6;

	
	public void hasPermissions() {
		
		viewPager.setOffscreenPageLimit(PAGE_COUNT);
		pagerAdapter = new TaskCalendarTabsAdapter(getSupportFragmentManager());
		viewPager.setAdapter(new TaskCalendarTabsAdapter(getSupportFragmentManager()));
		pagerAdapter.notifyDataSetChanged();
		
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(this);

	}
	
	@AfterViews
	void initView() {
		
		String dateText = TimeUtil.formatDateCn(workDate);
		UiHelper.getInstance().setTitle(this, dateText, false);
		
		// Runs before the request, so the tab strip is bound to six empty pages while loading.
		hasPermissions();
		
		loadDay(AppConfig.getUserId(), workDate);
		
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
	
	private void loadDay(long userId,long date){
		showLoading();
		RequestParams params = new RequestParams();
		// The worker id comes from the int stored under USER_ID in SPUtils.
		params.putInt("workdid", SPUtils.getInstance().getInt("USER_ID"));
		params.putLong("time", date+1000000);
		HttpUtils.getInstance().postWithParams(this, "rest/task/pageday.htm", params, new TaskCallback(this));
	}

	/**
	 * Static and package-visible so other classes in this package can deliver a result. It
	 * forwards directly, so it must be called on the UI thread because onWorksLoaded touches
	 * views.
	 */
	static void deliverWorks(TaskCalendarTabsActivity activity, Works works) {
		activity.onWorksLoaded(works);
	}

	private void onWorksLoaded(Works works) {
		if(works!=null && works.getErrorCode() == 0){
			this.works = works;
			// Clears the previous adapter's pages before the new adapter, which reads the now-set
			// works, is installed.
			viewPager.removeAllViews();
			viewPager.setAdapter(new TaskCalendarTabsAdapter(getSupportFragmentManager()));
		}
	}

	public class TaskCalendarTabsAdapter extends FragmentStatePagerAdapter{

		public TaskCalendarTabsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return PAGE_COUNT;
		}

		@Override
		public Fragment getItem(int position) {

			// Before data arrives, every page gets an empty list and no Type argument.
			if(works==null){
				ArrayList<String> list = new ArrayList<String>();
				WorkerListFragmentInjected tab = new WorkerListFragmentInjected();
				Bundle args = new Bundle();
				args.putSerializable("list", list);
				tab.setArguments(args);
				return tab;
			}else{
				WorkerListFragmentInjected tab = new WorkerListFragmentInjected();
				ArrayList<WorkerInfo> list = null;
				
				if(position==0){//签到
					signs = (ArrayList) works.getSigns();
					// Calling size() requires Works to return non-null lists. An empty list leaves
					// the tab without a dot; any other list adds a dot at that tab's index.
					if(signs.size()==0){
						//不处理
					}else{
						tabStrip.showDot(0);
					}
				}else if(position==1){//备忘录
					workRemarks = (ArrayList) works.getWorkRemarks();
					if(workRemarks.size()==0){
						//不处理
					}else{
						tabStrip.showDot(1);
					}
				}else if(position==2){//工作计划
					list = (ArrayList) works.getReportingdays();
					if(list.size()==0){
						//不处理
					}else{
						tabStrip.showDot(2);
					}
				}else if(position==3){//工作总结
					list = (ArrayList) works.getJobs();
					if(list.size()==0){
						//不处理
					}else{
						tabStrip.showDot(3);
					}
				}else if(position==4){//项目
					list = (ArrayList) works.getProjects();
					if(list.size()==0){
						//不处理
					}else{
						tabStrip.showDot(4);
					}
				}else if(position==5){//请假单
					list = (ArrayList) works.getLeaves();
					if(list.size()==0){
						//不处理
					}else{
						tabStrip.showDot(5);
					}
				}
				Bundle args = new Bundle();
				// Pages 0 and 1 use the fields just read, and pages 2 to 5 use list.
				if(position==0){//签到
					args.putSerializable("list", signs);
				}else if(position==1){//备忘录
					args.putSerializable("list", workRemarks);
				}else{
					args.putSerializable("list", list);
				}
				// Type equals the position here; for example, leaves on page 5 get Type 5.
				args.putInt("Type", position);
				tab.setArguments(args);
				return tab;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {

			CharSequence title = "";
			
			if (position == 2) {
				title = "工作计划";
			} else if (position == 3) {
				title = "工作总结";
			} else if (position == 4) {
				title = "项目";
			} else if (position == 5) {
				title = "请假单";
			} else if (position == 0) {
				title = "签到";
			} else if (position == 1) {
				title = "备忘录";
			}
			
			return title;
		}
	}
}
