/*
 * Click listener for one note field on the details screen. It stores its own text view as the
 * activity's noteView, then opens the note dialog for its type id and label, prefilled with that
 * view's current text.
 */
package com.cytedex.workit.activity.work;

import com.cytedex.workit.view.LthjTextView;

class ItemSelectListener implements android.view.View.OnClickListener {
  private final NewWorkDetailsActivity activity;

  private final LthjTextView view;

  private final Integer typeId;

  private final String label;

  ItemSelectListener(final NewWorkDetailsActivity activity, final LthjTextView view,
      final Integer typeId, final String label) {
    this.activity = activity;
    this.view = view;
    this.typeId = typeId;
    this.label = label;
  }

  @Override
  public void onClick(final android.view.View view) {
    activity.noteView = this.view;
    activity.showNoteDialog(typeId, label, this.view.getText().toString());
  }
}
