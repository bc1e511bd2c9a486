/*
 * Builds and redraws the month grids of a calendar pager with 2400 positions. Each position maps
 * to a month relative to the current one, and instantiateItem reuses a small list of page views,
 * rebinding each through bindMonth and fillCells. fillCells walks 42 days per grid, writing the
 * day number, lunar text, mark dot, date tag and click listener into each cell, and styling today
 * and the selected date. The selected date lives in the static CalendarPagerAdapter.selectedDate,
 * which the click listeners also write. Those listeners read this adapter's colours, drawables,
 * handler and selectedCell.
 */
package com.cytedex.workit.view.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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

public class CalendarPagerAdapter2 extends CalendarPagerAdapter {
    private List<View> pages;
    Context context;
    /**
     * Stays null until setHandler is called, and while it is null no messages are sent from here
     * or from the listeners.
     */
    Handler handler = null;
    private String title;
    ViewGroup currentPage;
    /**
     * Null until instantiateItem runs.
     */
    Integer currentPosition;
    /**
     * The page the pager shows (its primary item), which setMarks redraws once the pager has one.
     */
    ViewGroup shownPage;
    Integer shownPosition;

    /**
     * marks holds formatted date strings, and a day gets a dot when its CalendarDateHelper.format
     * string is in the list.
     */
    public CalendarPagerAdapter2(List<View> dateViews, Context context, ArrayList<String> marks) {
        super();
        this.pages = dateViews;
        this.context = context;
        this.marks = marks;
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        today = CalendarDateHelper.format(calendar);
        // Every new adapter resets the static selected date to today, and that date is shared by
        // all adapters and listeners.
        CalendarPagerAdapter.selectedDate = CalendarDateHelper.format(calendar);
        textColor = context.getResources().getColor(R.color.black_deep);
        lunarTextColor = context.getResources().getColor(R.color.last_msg_tv_color);
        highlightColor = context.getResources().getColor(R.color.white);
        selectedBackground = context.getResources().getDrawable(R.drawable.yuan);
        todayBackground = context.getResources().getDrawable(R.drawable.calendar_background);
        normalBackground = context.getResources().getDrawable(R.drawable.white);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With N page views, positions p and p+N share a view; removing it first lets the recycled
        // view be added again, and any exception from addView is swallowed while the page is still
        // bound and returned.
        ViewGroup root = (ViewGroup) pages.get(position % pages.size());
        if (container.indexOfChild(root) != -1) {
            container.removeView(root);
        }
        try {
            container.addView(root);
        } catch (Exception e) {

        }


        // This is the last page instantiated, which may be a neighbour of the shown one.
        currentPage = root;
        currentPosition = position;
        // Binding on every instantiate makes a reused view show the month of its new position.
        bindMonth(root, position, marks);
        return root;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // object is the view returned by instantiateItem, because isViewFromObject compares them
        // by identity.
        shownPage = (ViewGroup) object;
        shownPosition = position;
    }

    public ViewGroup getSelectedCell() {
        return selectedCell;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSelectedDate(String dat) {
        CalendarPagerAdapter.selectedDate = dat;
    }

    public String getSelectedDate() {
        return CalendarPagerAdapter.selectedDate;
    }

    public void setMarks(ArrayList<String> list) {
        this.marks = list;
        // An empty list is redrawn as well, so the old dots are cleared.
        System.out.println("=======刷新红点了===" + marks.size());
        // Before the pager has made any page there is none to redraw: pages made later are
        // bound with these marks.
        if (shownPage != null || currentPage != null) {
            // Uses the shown page and its position when there is one, and otherwise the last
            // instantiated page.
            bindMonth(shownPage != null ? shownPage : currentPage, shownPage != null ? shownPosition : currentPosition, marks);
        }
    }

    /**
     * Position 1200 is the current month and each step is one month, so the 2400 positions from
     * getCount span 100 years on either side; for example, position 1202 is two months ahead.
     */
    public void bindMonth(ViewGroup root, int position, ArrayList<String> marks) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adding months keeps a valid day, so a 31st becomes the last day of a shorter month and
        // the month read next is the target month.
        calendar.add(Calendar.MONTH, -(1200 - position));
        // The 0-based month is stored as text, and fillCells parses it to tell days of this month
        // from spill-over days.
        root.setTag(calendar.get(Calendar.MONTH) + "");
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_MONTH) - 1));
        // Example: if the 1st is a Wednesday (DAY_OF_WEEK 4), the grid starts 3 days earlier on a
        // Sunday; if the 1st is a Sunday, delta becomes 7 and the whole first row belongs to the
        // previous month.
        int delta = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (delta == 0) {
            delta = 7;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -delta);
        fillCells(root, calendar);
    }

    // 填充数据
    final void fillCells(ViewGroup root, Calendar calendar) {
        // Six rows of seven cells make 42 days, and every path through the loop adds one day, so
        // the Calendar ends 42 days after the first cell; the day listeners share this same object
        // and rewind it by 42.
        for (int k = 0; k < 6; ++k) {
            ViewGroup week = (ViewGroup) root.getChildAt(k);
            for (int j = 0; j < 7; ++j) {
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                ViewGroup cell = (ViewGroup) week.getChildAt(j);

                TextView textView = (TextView) cell.findViewById(R.id.gongli);
                textView.setText(d + "");
                String lunar = "";
                try {
                    lunar = new LunarCalendar().getLunarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                } catch (Exception e) {
                    lunar = "";
                }
                ((ImageView) cell.findViewById(R.id.imv_point)).setVisibility(View.INVISIBLE);
                // On the first day of a lunar month, the lunar month name replaces the day.
                if (lunar.equals("初一")) {
                    lunar = new LunarCalendar().getLunarMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                }
                ((TextView) cell.findViewById(R.id.nongli)).setText(lunar);
                // The dot was hidden above and is shown only for marked dates, so a reused cell
                // loses a stale dot.
                if (marks.contains(CalendarDateHelper.format(calendar))) {
                    ((ImageView) cell.findViewById(R.id.imv_point)).setVisibility(View.VISIBLE);
                    ((ImageView) cell.findViewById(R.id.imv_point)).setImageResource(R.drawable.calendar_item_point);
                } else {
                    ((ImageView) cell.findViewById(R.id.imv_point)).setVisibility(View.INVISIBLE);
                }
                // DayCellClickListener copies this date string into selectedDate on click.
                cell.setTag(CalendarDateHelper.format(calendar));
                cell.setOnClickListener(new DayCellClickListener(this, cell, calendar, root));
                if (today.equals(CalendarDateHelper.format(calendar))) {
                    cell.findViewById(R.id.cal_container).setBackgroundDrawable(todayBackground);
                    ((TextView) cell.findViewById(R.id.gongli)).setTextColor(textColor);
                    ((TextView) cell.findViewById(R.id.nongli)).setTextColor(lunarTextColor);
                    // When today is not selected, today's cell keeps its today styling and skips
                    // the rest, including the spill-over colour and listeners.
                    if (!CalendarPagerAdapter.selectedDate.equals(today)) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        continue;
                    }
                } else {
                    cell.findViewById(R.id.cal_container).setBackgroundDrawable(normalBackground);
                    ((TextView) cell.findViewById(R.id.gongli)).setTextColor(textColor);
                }


                // Days outside the month get the lunar colour for their number and a listener that
                // replaces the day listener set above: row 0 sends message 102 and later rows send
                // 101.
                if (Integer.parseInt((String) root.getTag()) != calendar.get(Calendar.MONTH)) {// 不属于本月的日期
                    ((TextView) cell.findViewById(R.id.gongli)).setTextColor(lunarTextColor);
                    if (k == 0) {// 上一月
                        cell.setOnClickListener(nextListener);
                    } else {
                        cell.setOnClickListener(prevListener);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                } else {
                    cell.setAlpha(1.0f);
                    // Only a date inside its own month is highlighted, so a spill-over copy on a
                    // neighbouring grid is not.
                    if (CalendarPagerAdapter.selectedDate.equals(CalendarDateHelper.format(calendar))) {//被点击日期
                        cell.findViewById(R.id.cal_container).setBackgroundDrawable(selectedBackground);
                        ((TextView) cell.findViewById(R.id.gongli)).setTextColor(highlightColor);
                        ((TextView) cell.findViewById(R.id.nongli)).setTextColor(highlightColor);

                        if (today.equals(CalendarDateHelper.format(calendar))) {                                    //今日被点击日期
                            cell.findViewById(R.id.cal_container).setBackgroundDrawable(selectedBackground);
                            ((TextView) cell.findViewById(R.id.gongli)).setTextColor(highlightColor);
                            ((TextView) cell.findViewById(R.id.nongli)).setTextColor(highlightColor);
                        }
                        // This is the cell last drawn as selected on any bound page, and the day
                        // listener restores it before highlighting another; msg.obj carries its
                        // row, 0 to 5.
                        selectedCell = cell;
                        if (handler != null) {
                            Message msg = handler.obtainMessage();
                            msg.obj = k;
                            msg.what = 91;
                            handler.sendMessage(msg);
                        }
                        // Records which date selectedCell shows, so the day listener can tell
                        // whether to restore it with the today background.
                        selectedKey = CalendarPagerAdapter.selectedDate;

                    } else {
                        cell.findViewById(R.id.cal_container).setBackgroundDrawable(normalBackground);
                        ((TextView) cell.findViewById(R.id.gongli)).setTextColor(textColor);
                        ((TextView) cell.findViewById(R.id.nongli)).setTextColor(lunarTextColor);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return 2400;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    String today = "";
    private ArrayList<String> marks = new ArrayList<>();

    View.OnClickListener prevListener = new PrevMonthClickListener(this);
    View.OnClickListener nextListener = new NextMonthClickListener(this);
    int textColor, lunarTextColor, highlightColor;
    ViewGroup selectedCell = null;
    Drawable selectedBackground;
    final Drawable todayBackground;
    Drawable normalBackground;
    String selectedKey = "";
}
