/*
 * Handles clicks on tagged spans of a SpanTextView for WelcomeActivity and opens the agreement
 * that matches the span's value.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

import com.cytedex.workit.view.SpanTextView;

class OnSpanClickHandler implements SpanTextView.OnSpanClickListener {
    final WelcomeActivity loginActivity;

    OnSpanClickHandler(WelcomeActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onSpanClick(View widget, String spanText, int keyPosition, String value) {
        // Only the values "zc" and "xy" open an agreement, passed through unchanged; any other
        // value is ignored.
        switch (value) {
            case "zc":
                loginActivity.openAgreement("zc");
                break;
            case "xy":
                loginActivity.openAgreement("xy");
                break;
        }
    }
}
