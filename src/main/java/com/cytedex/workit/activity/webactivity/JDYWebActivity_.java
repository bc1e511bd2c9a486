/*
 * Subclass that prepares the JDYWebActivity screen, which holds a WebView from
 * com.tencent.smtt.sdk and a progress bar. It reads the url and title extras into inherited fields
 * before the base onCreate runs, then sets the jdy_contain layout. Setting content fires the
 * notifier, whose onViewChanged callback binds the two views and calls initView. A static
 * IntentBuilder stores url and title under the keys loadExtras reads and can start the screen for
 * a result.
 */
package com.cytedex.workit.activity.webactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JDYWebActivity_
    extends JDYWebActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_URL = "url";
    public final static String EXTRA_TITLE = "title";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Absent keys leave their fields unchanged. A key that is present but holds null sets its
     * field to null.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(EXTRA_URL)) {
                url = extras.getString(EXTRA_URL);
            }
            if (extras.containsKey(EXTRA_TITLE)) {
                title = extras.getString(EXTRA_TITLE);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier .replaceNotifier(notifier);
        // Runs while this instance's notifier is current, so the listener registers with it. The
        // extras are set before the base onCreate runs.
        initExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so that registrations made after this point do not reach
        // this activity.
        OnViewChangedNotifier .replaceNotifier(previousNotifier);
        // Setting this layout triggers onViewChanged, which binds webView and progressBar.
        setContentView(R.layout.jdy_contain);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads url and title from the new intent. The views are not rebound, and initView does
        // not run again.
        loadExtras();
    }

    private void initExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier .registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    public static JDYWebActivity_ .IntentBuilder intent(Context context) {
        return new JDYWebActivity_ .IntentBuilder(context);
    }

    public static JDYWebActivity_ .IntentBuilder intent(Fragment fragment) {
        return new JDYWebActivity_ .IntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast expects tc_webview to be the com.tencent.smtt.sdk WebView. Any other view type
        // under that id throws ClassCastException.
        webView = ((WebView) hasViews.internalFindViewById(R.id.tc_webview));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        // initView runs only after both fields are assigned. Either field is null if its id is
        // missing from the layout.
        initView();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<JDYWebActivity_ .IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, JDYWebActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), JDYWebActivity_.class);
            this.fragment = fragment;
        }

        public JDYWebActivity_ .IntentBuilder setUrl(String url) {
            // The keys match EXTRA_URL and EXTRA_TITLE, which loadExtras reads.
            return super.extra("url", url);
        }

        public JDYWebActivity_ .IntentBuilder setTitle(String title) {
            return super.extra("title", title);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult. An Activity context uses the
            // last options. A plain context only starts the screen and gets no result back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat .startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
