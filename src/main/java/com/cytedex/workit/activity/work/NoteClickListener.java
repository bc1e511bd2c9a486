/*
 * Opens the summary input dialog for one day's note row. It first stores its noteView in the
 * activity's noteView field, then calls showSummaryDialog with its position, its date and the
 * row's current text.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

import com.cytedex.workit.view.LthjTextView;

class NoteClickListener
  implements View.OnClickListener
{
  final TaskSummaryDetailsActivity activity;
  final LthjTextView noteView;
  final int position;
  final String date;

  NoteClickListener(TaskSummaryDetailsActivity activity, LthjTextView noteView, int position, String date)
  {
    this.activity = activity;
    this.noteView = noteView;
    this.position = position;
    this.date = date;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.noteView = this.noteView;
    this.activity.showSummaryDialog(Integer.valueOf(this.position), this.date, this.noteView.getText().toString());
  }
}
