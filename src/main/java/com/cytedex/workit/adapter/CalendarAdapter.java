/*
 * Builds a 42-cell, six-row month grid for a BaseAdapter. updateMonth asks CalendarUtil for the
 * leap-year flag, the month length, the number of leading cells and the previous month's length.
 * fillDays turns these into one "day.lunar" string per cell, covering the tail of the previous
 * month, the month itself and the start of the next. getView splits each string back into its day
 * number, then colours current-month cells, columns 0 and 6, and today's cell, and shows a dot
 * line for days given to setMarkedDays. Only the constructors that take a Context create the
 * CalendarUtil and LunarCalendar objects, so updateMonth needs one of them to have run first.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytedex.rest.domain.vo.CalendarVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.CalendarUtil;
import com.cytedex.workit.utils.LunarCalendar;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CalendarAdapter extends BaseAdapter {  
    
	private boolean hasLeapYear = false;
	
	private int monthDays = 0;
	
	private int leadingDays = 0;
	
	private int prevMonthDays = 0;
	
	/**
	 * Six rows of seven cells. Each entry is the day number, a dot, then the lunar text from
	 * LunarCalendar.
	 */
	private String dayLabels[] = new String[42];
	
	private Context context;
	
	private CalendarUtil calendarMath = null;
	
	private LunarCalendar lunarInfo = null;
	
	private Resources resources = null;
	
	private Drawable highlightDrawable = null;
	
	private String yearText = "";
	
	private String monthText = "";
	
	private String dayText = "";
	
	/**
	 * The pattern writes month and day without leading zeros, which is what lets the today fields
	 * below match String.valueOf of plain ints.
	 */
	private SimpleDateFormat dateFormat =
		new SimpleDateFormat("yyyy-M-d");
	
	/**
	 * Cell index of today. fillDays sets it only when the month being filled contains today; -1
	 * means no cell gets the highlight.
	 */
	private int selectedIndex = -1;
	
	private int [] dayMarks = null;
	
	private String year = "";

	private String month = "";
	
	private String lunarText = "";
	
	private String festival = "";
	
	private String solarTerm = "";
	
	/**
	 * Captured once, when the adapter is created, and split into year, month and day strings.
	 */
	private String todayText = dateFormat.format(new Date());
	private String todayYear = (todayText.split("-")[0]);
	private String todayMonth = (todayText.split("-")[1]);
	private String todayDay = (todayText.split("-")[2]);
	
	

    public CalendarAdapter(){
    	
     }
    
    
    /**
     * Holds only day-of-month numbers. The month and year of the source entries are dropped, so a
     * mark matches that day number in whatever month is shown.
     */
    ArrayList<Integer> markedDays = new ArrayList<Integer>();
    public void setMarkedDays(ArrayList<CalendarVo> days){
    	markedDays.clear();
    	for (int i = 0; i < days.size(); i++) {
			int date=TimeUtil.dayOfMonth(days.get(i).getDay());
			markedDays.add(date);
		}
    	notifyDataSetChanged();
    }
    
   
    
    /**
     * Cells before leadingDays count up to prevMonthDays, the next monthDays cells run from 1 to
     * monthDays, and the rest restart at 1. Example: leadingDays 3, prevMonthDays 30 and monthDays
     * 31 give 28, 29, 30 in cells 0-2, then 1-31 in cells 3-33, then 1-8 in cells 34-41.
     */
    private void fillDays(int year, int month){
    	int firstPrevDay = 0;
    	int day = 1;
    	String dayString = ""; 
    	for (int i = 0; i < dayLabels.length; i++){
    		if (i < leadingDays){
    			firstPrevDay = prevMonthDays - leadingDays + 1;
    			String lunarString = lunarInfo.getLunarDate(year, month - 1,firstPrevDay + i,false);
    			dayString = firstPrevDay + i +  "." + lunarString;  			
    		}else if (i - leadingDays < monthDays){
    			String dayNumber = String.valueOf(i - leadingDays + 1);
    			String lunarString = lunarInfo.getLunarDate(year,month,i - leadingDays + 1,false);
    			dayString = i - leadingDays + 1 + "." + lunarString;
    			if (todayYear.equals(String.valueOf(year))&&todayMonth.equals(String.valueOf(month))&&todayDay.equals(dayNumber)) {
    				selectedIndex = i;
				}
    			// These are set on every current-month cell, so after the loop they hold the
    			// values from the last pass, that of the month's last day.
    			setYear(String.valueOf(year));
    			setMonth(String.valueOf(month));
    			setLunarText(lunarInfo.getLunarText(year));
    			int festivalIndex=lunarInfo.festivalIndex;
    			// A festival index of 0 is stored as an empty string; any other index is stored as
    			// its decimal text.
    			setFestival(festivalIndex == 0 ? "" : String.valueOf(festivalIndex));
    			setSolarTerm(lunarInfo.getSolarTerm(year));   			
    		}else{
    			
    			String lunarString = lunarInfo.getLunarDate(year, month + 1,day,false);
    			dayString = day + "." + lunarString;
    			day++;    			
    		}
    		 		
    		dayLabels[i] = dayString;
    		
    	}
    
    	// Logs all 42 labels joined with colons.
    	String temp = "";
    	for (int i = 0; i < dayLabels.length; i++){
    		temp += ((dayLabels[i] + ":"));
    	}
    	Log.d("DAYNUMBER",temp);
    }
    
    
    /**
     * Example: leadingDays 3 and monthDays 31 give 3+31+7-1 = 40.
     */
    public int getLastDayIndex(){
    	return leadingDays+monthDays+7-1;
    }
    
    
    public void setMonth(String month){
    	this.month = month;
    }
    
    public void setYear(String year){
    	this.year = year;
    }
    
    public String getYear(){
    	return year;
    }

    /**
     * Example: leadingDays 3 gives 10.
     */
    public int getNextMonthStart(){
    	return 7 +  leadingDays ;
    }

    
    
	public void selectDate(int year, int month, int day){
	}
	 
	
	/**
	 * Shows the month that lies monthOffset months from the given month.
	 */
	public CalendarAdapter(Context context, Resources resources, int monthOffset, int jumpYear, int year, int month, int day){
		this();
		this.context = context;
		markedDays=new ArrayList<Integer>();
		calendarMath = new CalendarUtil();
		lunarInfo = new LunarCalendar();
		this.resources = resources;
		int y = 0;
		int m = 12;
		
		// From here on, monthOffset counts months from the start of year, so totals 1 to 12 stay
		// in year and 13 to 24 fall in the next year.
		monthOffset = monthOffset + month;
		
		// Example: month 11 with offset 3 gives 14, so m = 2 and y = year + 1. Month 11 with
		// offset 1 gives 12, so m becomes 12 and y = year.
		if (monthOffset > 0) {

			m = monthOffset % 12;
			if (m == 0) {
				m = 12;
				y = year + (monthOffset / 12 - 1);
			} else {
				y = year + (monthOffset / 12);
			}
		} else {
			// Zero or negative totals reach back into earlier years. Example: month 3 with offset
			// -5 gives -2, so y = year - 1 and m = 10. Month 1 with offset -1 gives 0, so y = year
			// - 1 and m = 12.
			y = year - 1 + (monthOffset / 12);
			m = 12 + monthOffset % 12;
			if (m % 12 == 0) {
				
			}
		}

		this.yearText = String.valueOf(y);
		this.monthText = String.valueOf(m);
		this.dayText = String.valueOf(day);
		
		// Relies on calendarMath and lunarInfo, which are created above.
		updateMonth(Integer.parseInt(yearText),Integer.parseInt(monthText));

	}
	
	public CalendarAdapter(Context context, Resources resources, int Year, int month, int day) {
		
		this();
		this.context = context;
		
		
		
		calendarMath = new CalendarUtil();
		lunarInfo = new LunarCalendar();
		this.resources = resources;
		this.yearText = String.valueOf(Year);
		this.monthText = String.valueOf(month);
		this.dayText = String.valueOf(day);
		
		updateMonth(Integer.parseInt(yearText),Integer.parseInt(monthText));
        

	}

	
	public void updateMonth(int year, int month) {
		// Recomputes all four counts before fillDays, which reads them as fields. The previous
		// month's length uses this year's leap flag and month - 1.
		hasLeapYear = calendarMath.isLeapYear(year);
		monthDays = calendarMath.getDaysInMonth(hasLeapYear,month);
		leadingDays = calendarMath.getFirstDayOfWeek(year, month);
		prevMonthDays = calendarMath
		.getDaysInMonth(hasLeapYear, month - 1);
		
		Log.d("DAY", hasLeapYear+" ======  "+monthDays+"  ============  "+leadingDays+"  =========   "+prevMonthDays);
		fillDays(year,month);
	}
	
	public String getDayText(int position) {
		return dayLabels[position];
	}

	public int getCount() {
		return dayLabels.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

  public void setFestival(String festival) {
	  this.festival = festival;
  }
  
  public String getFestival() {
	  return festival;
  }
  
  public String getMonth(){
	  return month;
  }
  
  

	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Inflates only when no recycled view is passed in. The lines below reset the colour, the
		// background and the dot line first, so a reused cell keeps nothing from its last
		// position.
		if(convertView==null){
			LayoutInflater inflater=LayoutInflater.from(context);
			convertView=inflater.inflate(R.layout.calendar_item, null);
		}  
		 
		LthjTextView tv=(LthjTextView) convertView.findViewById(R.id.tvtext);
		View line=convertView.findViewById(R.id.calendar_line);  
		String dayString = dayLabels[position];   
		// The part before the dot is shown. The text after the dot must not be empty, because
		// split drops trailing empty pieces and index 1 would then not exist.
		String dayNumber= dayString.split("\\.")[0]; 
		String lunarDay= dayString.split("\\.")[1];   
		tv.setText(dayNumber);   
		tv.setTextColor(Color.GRAY);    
		tv.setBackgroundDrawable(null);
		line.setVisibility(View.GONE);
		// Only the current month's cells turn black and can show the dot; leading and trailing
		// cells stay grey.
		if (((position < leadingDays + monthDays) && (position >= leadingDays))) {
			tv.setTextColor(Color.BLACK);
			highlightDrawable = (new ColorDrawable(Color.rgb(23, 126, 214)));

			
			// Columns 0 and 6 of every row get blue text instead of black.
			if(position%7 ==0||position%7==6){
				tv.setTextColor(Color.rgb(23, 126, 214));
				highlightDrawable = (new ColorDrawable(Color.rgb(23, 126, 214)));
			}
			//显示圆点
			Integer integer=markedDays.indexOf(Integer.parseInt(dayNumber));
			if (integer!=-1) {
				line.setVisibility(View.VISIBLE);
			}else{
				line.setVisibility(View.GONE);
			}
			
		}
		
		
		// Today's cell gets the blue background and white text, applied over any colour chosen
		// above.
		if (selectedIndex == position)
		{
			highlightDrawable = (new ColorDrawable(Color.rgb(23, 126, 214)));
			tv.setBackgroundDrawable(highlightDrawable);
			tv.setTextColor(Color.WHITE);

		}
		
		return convertView;

	}

	public String getLunarText() {
		return lunarText;
	}

	public void setLunarText(String lunarText) {
		this.lunarText = lunarText;
	}

	public String getSolarTerm() {
		return solarTerm;
	}

	public void setSolarTerm(String solarTerm) {
		this.solarTerm = solarTerm;
	}
}
