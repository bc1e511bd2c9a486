/*
 * Runnable that scrolls OverTimeDetailActivity's scrollView to the top. It is posted by
 * hasPermissions, so it runs later on the UI thread.
 */
package com.cytedex.workit.activity.billapply;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
	
	final OverTimeDetailActivity activity;
	
	ScrollToTopRunnable(OverTimeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);		
	}

}
