/*
 * Runnable that the feedback screen's initView posts on a new Handler two seconds after setup; it
 * holds the activity it was made for.
 */
package com.cytedex.workit.activity.me;

class FeedbackDelayRunnable implements Runnable
{

    final FeedbackActivityBase feedbackActivity;

    FeedbackDelayRunnable(FeedbackActivityBase feedbackActivity)
    {
         super ();
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void run() {
    }

}
