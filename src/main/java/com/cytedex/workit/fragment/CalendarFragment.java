/*
 * A fragment with a month pager and a week pager that share one marked-date list, plus a list of
 * memo remarks below them. onCreateView inflates the layout, and onActivityCreated then calls
 * initViews. initViews gives each adapter four page views, moves both pagers to today, and starts
 * background threads that load today's remarks and the marked days of the current month. Results
 * are applied through onRemarksLoaded, onCalendarLoaded and onDeleteResult. Both pagers report a
 * selection to onPageSelected, which moves that pager to the page holding the selected date.
 * Long-pressing a remark dims the window and opens a popup that can delete it.
 */
package com.cytedex.workit.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.page.WorkerRemarksSimplePageVo;
import com.cytedex.rest.domain.vo.CalendarVo;
import com.cytedex.rest.domain.vo.WorkerRemarksSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.adapter.MemorandumAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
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

/**
 * Implements PagerListener so both pagers report selections to onPageSelected; it also serves as
 * the list's long-click listener and the popup's dismiss listener.
 */
public class CalendarFragment extends Fragment implements PagerListener, OnItemLongClickListener,PopupWindow.OnDismissListener {
    HandMoveLayout handMoveLayout;
    // 月历的Pageview
    private HasTwoAdapterViewpager monthPager;
    // 周历的Pageview
    private HasTwoAdapterViewpager weekPager;
    // 日历的四个View
    private List<View> monthViews;
    /**
     * Built in initViews. getMonthPageOffset, getWeekPageOffset and onPageSelected read the
     * adapters' selected dates, so initViews must run before any of them.
     */
    CalendarPagerAdapter2 monthAdapter;
    WeekPagerAdapter weekAdapter;
    // 日历当前的时间
    public Integer year, month;
    public TextView titleView;
    /**
     * The same list instance is given to both adapters when they are built. This class never
     * writes to it; marks from the server reach monthAdapter through setMarks with dates instead.
     */
    private ArrayList<String> markedDates = new ArrayList<>();     //标记的日期
    /**
     * Rebuilt by onCalendarLoaded as yyyy-MM-dd strings, one per CalendarVo day.
     */
    public ArrayList<String> dates;
    public Handler handler;     //主线程的handler
    /**
     * The day whose remarks onDeleteResult reloads, parsed with TimeUtil.parseDateIsoMillis. While
     * it is null, the reload starts from the current time.
     */
    String currentDate;
    private MemorandumAdapter adapter;

    /**
     * Passed to both adapters through setHandler; UiUpdateHandler receives this fragment.
     */
    Handler pageHandler = new UiUpdateHandler(this);

    /**
     * Each hex value equals the decimal in its name; for example, 0x5a is 90.
     */
    public static final int CODE_90 = 0x5a;
    public static final int CODE_91 = 0x5b;
    public static final int CODE_101 = 0x65;
    public static final int CODE_121 = 0x79;
    public static final int CODE_102 = 0x66;

    /**
     * The target page last computed by onPageSelected. Each call resets it to 0 before checking
     * the pager type.
     */
    int currentPage = 0;


    /**
     * @return 月历中选中日期所在的页
     */
    private int getMonthPageOffset() {
        // Page getCount() / 2 is taken as the current month, matching the 1200 start page in
        // initViews. Each year of difference counts as twelve months: a selected month index 5
        // with today at 2 in the same year gives getCount() / 2 + 3. calMonth holds the selected date's
        // month and selectMonth holds today's.
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Reads monthAdapter, so this only works after initViews has built it. CalendarDateHelper
        // parses the selected date string.
        Date selectedDate=CalendarDateHelper.parseDate(monthAdapter.getSelectedDate());
        Calendar remarkCa=new GregorianCalendar();
        remarkCa.setTimeInMillis(selectedDate.getTime());
        int calMonth=remarkCa.get(Calendar.MONTH);
        int selectMonth=cal.get(Calendar.MONTH);

        int monthDiff = (remarkCa.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + calMonth - selectMonth;
        return monthAdapter.getCount() / 2 + monthDiff;
    }



    /**
     * @return 周历中选中日期所在的页
     */
    public int getWeekPageOffset() {
        // cal moves back to the Sunday that starts this week, as WeekPagerAdapter's middle page.
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Wednesday (4) steps back 3 days and a
        // Sunday stays.
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());

        int d=cal.get(Calendar.DAY_OF_WEEK) - 1;
        int dayWeekFirst = -d;
        cal.add(Calendar.DATE, dayWeekFirst);

        Date selectedDate=CalendarDateHelper.parseDate(weekAdapter.getSelectedDate());
        Calendar remarkCa=new GregorianCalendar();
        remarkCa.setTimeInMillis(selectedDate.getTime());
        // calMonth and selectMonth hold epoch seconds here: both instants are cut to whole seconds
        // and cast to int before subtracting.
        int calMonth=((int)(remarkCa.getTime().getTime() / 1000)) ;
        int selectMonth=((int) (cal.getTime().getTime() / 1000));

        // Integer division truncates toward zero, and cal keeps the current time of day. For
        // example, a selected Tuesday at midnight against Sunday at 14:00 is 34 hours apart, so
        // dayDiff is 1.
        int dayDiff = (calMonth - selectMonth) / 3600 / 24;

        int  weekNum;
        if ((Math.abs(dayDiff) % 7)==0){
            weekNum=Math.abs(dayDiff)/7;
        }else {
            weekNum=Math.abs(dayDiff) / 7;
        }
        // Days before cal's time on that Sunday (its own midnight included) land one page lower.
        // dayDiff -3 gives getCount() / 2 - 1, dayDiff 0 to 6 after it gives getCount() / 2, and
        // dayDiff 10 gives getCount() / 2 + 1.
        if (calMonth - selectMonth <= 0){
            return weekAdapter.getCount()/2-weekNum-1;
        }
        return weekAdapter.getCount() / 2 + weekNum;
    }

    /**
     * With this constructor titleView stays null; the framework recreates fragments through the
     * no-argument form.
     */
    public CalendarFragment() {
        super();
        dates = new ArrayList<>();
        initDate();
    }


    /**
     * Both constructors create dates and set year and month, since onCalendarLoaded clears dates
     * and initViews passes year and month on.
     */
    @SuppressLint("ValidFragment")
    public CalendarFragment(TextView titleView) {
        super();
        this.titleView = titleView;
        dates = new ArrayList<>();
        initDate();
    }

    /**
     * Needs getView() to be non-null, so it is run from onActivityCreated after onCreateView has
     * inflated fragment_my_calender.
     */
    public  void initViews(){
        // 初始化日历布局
        monthPager = (HasTwoAdapterViewpager) getView().findViewById(R.id.calendar_viewpager);
        weekPager = (HasTwoAdapterViewpager) getView().findViewById(R.id.calendar_viewpager_week);

        monthPager.setListener(this);
        weekPager.setListener(this);


        monthViews = new ArrayList<>();
        // Each pager gets four page views inflated from one layout, and the adapters receive the
        // lists exactly as built here.
        LinearLayout v1 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.mouth, null);
        LinearLayout v2 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.mouth, null);
        LinearLayout v3 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.mouth, null);
        LinearLayout v4 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.mouth, null);
        monthViews.add(v1);
        monthViews.add(v2);
        monthViews.add(v3);
        monthViews.add(v4);
        monthAdapter = new CalendarPagerAdapter2(monthViews,getActivity(),markedDates);
        monthAdapter.setTitle("MemorandCalendarFragment");
        monthAdapter.setHandler(pageHandler);

        List<View> weekViews = new ArrayList<View>();
        LinearLayout v5 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.week, null);
        LinearLayout v6 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.week, null);
        LinearLayout v7 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.week, null);
        LinearLayout v8 = (LinearLayout) View.inflate(this.getActivity(),
                R.layout.week, null);
        weekViews.add(v5);
        weekViews.add(v6);
        weekViews.add(v7);
        weekViews.add(v8);
        weekAdapter = new WeekPagerAdapter(weekViews,getActivity(),markedDates);
        weekAdapter.setHandler(pageHandler);

        monthPager.setAdapter(monthAdapter);
        monthPager.setCurrentItem(1200, true); // 初始时定位到当下

        weekPager.setAdapter(weekAdapter);
        // The week pager starts on its middle page, which getWeekPageOffset treats as the week
        // containing today.
        weekPager.setCurrentItem(weekAdapter.getCount() / 2); // 初始时定位到当下

        GregorianCalendar cal1 = new GregorianCalendar();
        cal1.setTimeInMillis(System.currentTimeMillis());

        monthPager.setOnPageChangeListener(new CalendarPageListener(this));

        weekPager.setOnPageChangeListener(new WeekPageChangeListener(this));

        // Long-pressing a remark in this list calls onItemLongClick on this fragment.
        ListView listView= (ListView) getView().findViewById(R.id.list);
        adapter=new MemorandumAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);

        // Loads remarks for now and marked days for the year and month set by initDate; each call
        // starts a new thread.
        loadRemarks(System.currentTimeMillis());
        loadCalendar(AppConfig.getUserId(), year, month);
    }

    /**
     * 翻到前一页
     */
    public void prevPage() {
        // Null until initViews runs. ViewPager clamps any item outside the adapter's range.
        if (monthPager != null) {
            monthPager.setCurrentItem(monthPager.getCurrentItem() - 1);
        }
    }

    /**
     * 翻到下一页
     */
    public void nextPage() {
        if (monthPager != null) {
            monthPager.setCurrentItem(monthPager.getCurrentItem() + 1);
        }
    }

    public void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 makes January 1 for loadCalendar.
        // getMonthPageOffset uses the raw 0-based values instead.
        month = calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * By this point onCreateView has returned the inflated layout, so getView() is non-null for
     * these lookups and for initViews.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handMoveLayout = (HandMoveLayout) getView().findViewById(R.id.handmovelayout);

        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // new Handler() binds to the looper of the calling thread, which for onCreateView is the
        // main thread.
        handler=new Handler();
        return inflater.inflate(R.layout.fragment_my_calender, container, false);
    }

    /**
     * Restores full window opacity after showDeleteDialog dimmed it to 0.4. The popup registers
     * this fragment, so this runs on every dismissal.
     */
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Returns true for every position, so the long press is consumed even when the adapter has no
     * item there.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        WorkerRemarksSimple item=adapter.getItem(position);
        if (item!=null){
            showDeleteDialog(item);
        }
       return true;
    }

    public void showDeleteDialog(final WorkerRemarksSimple remark) {
        View dialog = getActivity().getLayoutInflater().inflate(R.layout.delete_dialog, null);
        // The last argument makes the popup focusable, so it takes key input while open.
        PopupWindow popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(R.color.arg_CC000000));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        // With a background drawable set, a touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(dialog, Gravity.CENTER, 0, 0);
        // Registered after showAtLocation, this still covers every later dismissal, including
        // those from the two buttons below.
        popupWindow.setOnDismissListener(this);
        //点击删除备忘录
        dialog.findViewById(R.id.deleteconversation_ok).setOnClickListener(new WorkerRemarkSelectClickListener(this,remark,popupWindow));
        // The OK button above deletes through WorkerRemarkSelectClickListener, while cancel only
        // dismisses. Both listeners receive popupWindow so they can close it.
        dialog.findViewById(R.id.deleteconversation_cancle).setOnClickListener(new PopupDismissClickListener(this,popupWindow));
    }

    /**
     * Each call starts a new DeleteWorkerRemarkThread for the given remark.
     */
    public void deleteRemark(final WorkerRemarksSimple remark){
        new DeleteWorkerRemarkThread(this,remark).start();
    }

    /**
     * A null result shows nothing and reloads nothing. Error code 0 reloads the day in currentDate
     * so the deleted remark leaves the list.
     */
    public void onDeleteResult(final BaseVo resultVo){
        if (resultVo!=null) {
            if(resultVo.getErrorCode()==0) {
                UiHelper.getInstance().showToast(getActivity(), "备忘录删除成功",false);
                String currDate=this.currentDate;
                long startTime=currDate==null?System.currentTimeMillis():TimeUtil.parseDateIsoMillis(currDate);
                loadRemarks(startTime);
            }else{
                UiHelper.getInstance().showToast(getActivity(), "备忘录删除失败",false);
            }
        }
    }

    public void loadRemarks(Long startTime){
        LoadDayRemarksThread thread=new LoadDayRemarksThread(this, startTime);
        thread.start();

    }

    /**
     * A null page or a nonzero error code keeps the current items, and so does a null list; an
     * empty list clears them. The cast needs getList to return an ArrayList.
     */
    public void onRemarksLoaded(final WorkerRemarksSimplePageVo remarksVo){
        if(null!=remarksVo&&remarksVo.getErrorCode()==0){
            ArrayList<WorkerRemarksSimple> data = (ArrayList<WorkerRemarksSimple>) remarksVo.getList();
            if(data!=null) {
                adapter.setItems(data);
            }
        }
    }

    /**
     * Moves the pager that reported a selection to the page holding the selected date, without
     * animation. When the jump is at most one page, the three pages around the new position are
     * instantiated again so their views refresh. For example, prePage 1200 and currentPage 1201
     * rebuild pages 1200, 1201 and 1202.
     */
    @Override
    public void onPageSelected(final ViewPager transformView) {
        currentPage =0;
        if (transformView.getAdapter() instanceof CalendarPagerAdapter2) {
            currentPage = getMonthPageOffset();
            int prePage=transformView.getCurrentItem();
            transformView.setCurrentItem(currentPage,false);
            if (Math.abs(prePage-currentPage)<=1) {
                monthAdapter.instantiateItem(transformView, transformView.getCurrentItem() - 1);
                monthAdapter.instantiateItem(transformView, transformView.getCurrentItem());
                monthAdapter.instantiateItem(transformView, transformView.getCurrentItem() + 1);
            }
            monthAdapter.notifyDataSetChanged();
        } else {
            currentPage =getWeekPageOffset();
            // The Sunday check reads monthAdapter's selected date, while getWeekPageOffset used
            // weekAdapter's. When that date is 星期日, the target moves one page higher.
            Date selectedDate=CalendarDateHelper.parseDate(monthAdapter.getSelectedDate());
            String dateWeek=CalendarDateHelper.getWeekName(selectedDate);
            if (dateWeek.equals("星期日")){
                currentPage++;

            }
            int prePage=transformView.getCurrentItem();
            transformView.setCurrentItem(currentPage,false);
            if (Math.abs(prePage-currentPage)<=1) {
                weekAdapter.instantiateItem(transformView, transformView.getCurrentItem() - 1);
                weekAdapter.instantiateItem(transformView, transformView.getCurrentItem());
                weekAdapter.instantiateItem(transformView, transformView.getCurrentItem() + 1);
            }
            weekAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call starts a new LoadMonthCalendarThread. year and month are 1-based, as initDate sets
     * them.
     */
    public void loadCalendar(final Long workerId,final Integer year,final Integer month){
        LoadMonthCalendarThread thread=new LoadMonthCalendarThread(this,workerId,year,month);
        thread.start();
    }


    /**
     * Marks change only on a non-null result with error code 0. dates is cleared in both branches,
     * so an empty list removes every mark, and the new list goes to monthAdapter only.
     */
    public void onCalendarLoaded(final PageCalendarVo calendarVo){
        if(null!=calendarVo&&calendarVo.getErrorCode()==0){
            ArrayList<CalendarVo> list=(ArrayList<CalendarVo>) calendarVo.getList();
            if(list.size()!=0) {
                dates.clear();
                for (CalendarVo calendar:list){
                    String date= TimeUtil.formatWithPattern(calendar.getDay(),"yyyy-MM-dd");
                    dates.add(date);
                }
            }else{
                dates.clear();
            }
            monthAdapter.setMarks(dates);
        }
    }

}
