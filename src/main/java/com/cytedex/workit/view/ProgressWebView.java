/*
 * A WebView with a 10-pixel horizontal ProgressBar child at its top. The chrome client shows the
 * bar and sets its progress while a page loads, and hides it at 100. onScrollChanged moves the bar
 * along with the scroll so it stays at the visible top. Zoom controls are enabled, and only the
 * attribute-set constructor exists. A later setWebChromeClient call would replace
 * ProgressChromeClient.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.cytedex.workit.R;

public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView lays out children with AbsoluteLayout params, whose x and y are positions in
        // content coordinates.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
        WebSettings s = getSettings();
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Setting x and y to the scroll position pins the bar to the visible top. For example,
        // after scrolling to y 500 the bar sits at y 500.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, so each new load makes it
            // reappear.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
