/*
 * Shows the organization screen's close button while the search text is non-empty and sets it to
 * GONE once the text is empty, checking after every edit.
 */
package com.cytedex.workit.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.cytedex.workit.utils.SimpleTextWatcher;

class SearchTextWatcher extends SimpleTextWatcher {
    final OrganizationFragment owner;

    SearchTextWatcher(OrganizationFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // With GONE, the hidden button also gives up its layout space.
        if (TextUtils.isEmpty(s.toString())) {
            owner.closeButton.setVisibility(View.GONE);
        } else {
            owner.closeButton.setVisibility(View.VISIBLE);
        }
    }
}
