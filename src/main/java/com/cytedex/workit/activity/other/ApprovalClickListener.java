/*
 * Click listener that passes every click to the activity's submit(), so it runs the same checks
 * and posting path.
 */
package com.cytedex.workit.activity.other;

import android.view.View;

class ApprovalClickListener
  implements View.OnClickListener
{

  final ApprovalActivity_ activity;

  ApprovalClickListener(ApprovalActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submit();
  }

}
