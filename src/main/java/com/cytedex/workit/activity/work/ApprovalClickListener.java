/*
 * Click handler that opens the approval screen for the details activity's current job, passing its
 * jobId with type 7 and request code 1.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApprovalClickListener implements View.OnClickListener {

    final WorkSummaryDetailsActivity activity;

    ApprovalClickListener(WorkSummaryDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        ApprovalActivity_.builder(activity).id(activity.jobId).type(Integer.valueOf(7)).startForResult(1);
    }
}
