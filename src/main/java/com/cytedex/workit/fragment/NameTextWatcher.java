/*
 * Keeps TaskItemFragment's item name in step with nameEdit by copying the field's text into item
 * on every change.
 */
package com.cytedex.workit.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class NameTextWatcher implements android.text.TextWatcher {
  private final TaskItemFragment editDialog;

  NameTextWatcher(TaskItemFragment editDialog) {
    this.editDialog = editDialog;
  }

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    // Reads the whole field rather than the changed span s, so the stored name is always the
    // complete current text; the before and after callbacks do nothing.
    String name = editDialog.nameEdit.getText().toString();
    editDialog.item.setName(name);
  }

  @Override
  public void afterTextChanged(final android.text.Editable editable) {
  }

  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
  }
}
