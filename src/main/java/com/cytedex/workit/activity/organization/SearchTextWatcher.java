/*
 * Shows the clear icon of the company search box while the box holds text, and hides it when the
 * box is empty. It runs after every edit, including the setText("") made by the clear icon.
 */
package com.cytedex.workit.activity.organization;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.cytedex.workit.utils.SimpleTextWatcher;

class SearchTextWatcher extends SimpleTextWatcher {

    final OrganizationNewActivity activity;

    SearchTextWatcher(OrganizationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // The text is not trimmed, so a box holding only spaces still shows the icon.
        if (TextUtils.isEmpty(editable.toString())) {
            activity.closeImage.setVisibility(View.GONE);
        } else {
            activity.closeImage.setVisibility(View.VISIBLE);
        }
    }
}
