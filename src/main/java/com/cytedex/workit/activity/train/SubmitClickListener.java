/*
 * Click listener that forwards each click, whatever view it came from, to the stored activity's
 * submit method.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class SubmitClickListener
    implements View.OnClickListener
{

    final AddTrainActivity_ activity;

    SubmitClickListener(AddTrainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }

}
