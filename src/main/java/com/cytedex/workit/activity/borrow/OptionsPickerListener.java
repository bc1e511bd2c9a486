/*
 * Passes the picker library's option selection to a StatusListener as the first-column index and
 * the item at that index.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.cytedex.workit.utils.StatusListener;

import java.util.List;

class OptionsPickerListener implements OnOptionsSelectListener {
  private final AddBorrowActivity activity;

  final StatusListener callback;

  final List items;

  OptionsPickerListener(AddBorrowActivity activity, StatusListener callback, List items) {
    this.activity = activity;
    this.callback = callback;
    this.items = items;
  }

  @Override
  public void onOptionsSelect(int options, int option2, int option3, View view) {
    // Only the first column is used; items must hold Strings and cover that index, or the cast or
    // get throws.
    this.callback.onStatus(options, (String) this.items.get(options));
  }
}
