/*
 * Run for a SpanTextHandler, it sets the SpanTextView's highlight colour to transparent and then
 * straight back to the view's stored highlightColor.
 */
package com.cytedex.workit.view;

import android.graphics.Color;

class ResetHighlightRunnable implements Runnable {
    final SpanTextView.SpanTextHandler owner;

    ResetHighlightRunnable(SpanTextView.SpanTextHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.spanTextView.setHighlightColor(Color.TRANSPARENT);
        owner.spanTextView.setHighlightColor(owner.spanTextView.highlightColor);

    }
}
