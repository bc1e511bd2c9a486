/*
 * Forwards a click to NewWorkDetailsActivity_.onSubmit, which creates or updates the report
 * depending on TAG.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class NewWorkDetailsClickListener
  implements View.OnClickListener
{
  final NewWorkDetailsActivity_ activity;

  NewWorkDetailsClickListener(NewWorkDetailsActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onSubmit();
  }
}
