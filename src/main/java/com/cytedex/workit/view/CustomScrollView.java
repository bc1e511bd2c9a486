/*
 * A ScrollView without fading edges that takes over a touch stream only when its own interception
 * logic and a gesture detector agree that the drag is mostly vertical, which leaves horizontal
 * drags to its children.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private GestureDetector gestureDetector;

	public CustomScrollView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		gestureDetector = new GestureDetector(context,
				new ScrollGestureListener());
		// 不显示边缘渐变
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because && short-circuits, the detector only sees events for which super has returned
		// true. For example, distanceY 12 with distanceX 3 intercepts, while distanceX 12 with
		// distanceY 3 does not.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
	
	
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

}
