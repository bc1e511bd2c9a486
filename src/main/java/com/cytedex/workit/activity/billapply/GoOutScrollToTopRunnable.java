/*
 * When run, scrolls the scroll view of the GoOutDetailActivity it holds to the top with
 * fullScroll(FOCUS_UP).
 */
package com.cytedex.workit.activity.billapply;

import android.widget.ScrollView;

class GoOutScrollToTopRunnable implements Runnable {
        final GoOutDetailActivity activity;

        GoOutScrollToTopRunnable(GoOutDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }
