/*
 * Subclass of SplashActivity that makes a fresh OnViewChangedNotifier current while the parent's
 * onCreate runs, and notifies it after each setContentView. This class registers no listener and
 * looks up no views itself. intent returns a builder that starts it from a Context or a Fragment,
 * and startForResult chooses between the fragment, the activity and a plain start.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartActivity_
    extends SplashActivity
    implements HasViews
{


    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for super.onCreate. Restoring the previous notifier afterwards
        // leaves other activities' notifiers unaffected.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // No layout is set here. Any layout comes from the parent, and its setContentView calls
        // reach the overrides below and notify viewInjector.
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies on every layout change, so only listeners registered during super.onCreate are
        // told about it.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewRoot) {
        super.setContentView(viewRoot);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewRoot, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(viewRoot, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatch shows up as a ClassCastException where
        // the result is assigned.
        return ((T)findViewById(id));
    }

    public static StartActivity_.IntentBuilder intent(Context context) {
        return new StartActivity_.IntentBuilder(context);
    }

    public static StartActivity_.IntentBuilder intent(Fragment supportFragment) {
        return new StartActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Empty, so onCreate registers nothing on behalf of this class.
     */
    private void registerViewListener(Bundle savedInstanceState) {
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<StartActivity_.IntentBuilder>
    {

        /**
         * Set only by the Fragment constructor. When it is non-null, the fragment receives the
         * result.
         */
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, StartActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), StartActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is checked first so that its onActivityResult gets requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context uses ActivityCompat with the builder's options. Any other
                // Context just starts the activity, and requestCode is dropped.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
