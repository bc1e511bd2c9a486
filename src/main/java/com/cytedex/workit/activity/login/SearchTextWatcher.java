package com.cytedex.workit.activity.login;

import android.text.Editable;

import com.cytedex.workit.utils.SimpleTextWatcher;

/**
 * Searches the organisations again with the typed key each time the search box changes.
 */
class SearchTextWatcher extends SimpleTextWatcher {

    final ListActivity activity;

    SearchTextWatcher(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        activity.search2(editable.toString().trim());
    }
}
