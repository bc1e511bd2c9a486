/*
 * Click handler attached to the feedback_tv view in onViewChanged. Each click runs onSubmitClick,
 * which checks the text before sending.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener
{

    final FeedbackActivity_ activity;

    FeedbackSubmitClickListener(FeedbackActivity_ activity)
    {
         super ();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }

}
