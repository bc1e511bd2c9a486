/*
 * A ViewPager that takes every touch sequence for itself and keeps its parent from intercepting
 * during down and move. A tap is an up event at exactly the down coordinates; it goes to an
 * optional OnSingleTouchListener instead of the pager's own handling. The listener is set through
 * setOnSingleTouchListener, and while it is null a tap goes nowhere.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {

	ChildViewPager.OnSingleTouchListener listener;
	
	// 按下的点
	PointF downPoint = new PointF();
	// 当前触摸的点
	PointF currentPoint = new PointF();
	
	public ChildViewPager(Context context) {
		super(context);
	}
	
	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public interface OnSingleTouchListener{
		public void onSingleTouch();
	}

	// 拦截所有down、move、up事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true sends every event to onTouchEvent here, so the child views inside the
		// pages never receive the gesture.
		return true;
	}
	
	 
	public void notifySingleTouch() {
		if (listener != null) {
			listener.onSingleTouch();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		currentPoint.x = event.getX();
		currentPoint.y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = event.getX();
			downPoint.y = event.getY();
			// Asking the parent not to intercept, on down and again on each move, keeps an
			// enclosing scroller from taking over the swipe.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
//		识别是否是单击事件，不是滑动
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The coordinates are compared as exact floats, so any movement between down and up,
			// even less than a pixel, counts as a swipe and the event goes on to the normal pager
			// handling.
			if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y) {
				this.notifySingleTouch();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	public void setOnSingleTouchListener(ChildViewPager.OnSingleTouchListener listener) {
		this.listener = listener;
	}

}
