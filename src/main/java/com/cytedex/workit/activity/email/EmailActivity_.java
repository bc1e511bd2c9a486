/*
 * Binds the email overview screen once its layout loads: onCreate makes viewInjector the current
 * notifier while the base onCreate runs, then setting the layout calls onViewChanged. That method
 * stores the title and email text views, attaches click listeners for applying, resetting the
 * password and freezing when those views exist, and then calls initView. EmailIntentBuilder starts
 * the screen from a Context or an attached Fragment.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmailActivity_ extends EmailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside registerViewListener must happen while viewInjector is current;
        // restoring the previous notifier after super.onCreate keeps the swap limited to this
        // screen's creation.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout here fires onViewChanged; every setContentView overload notifies
        // viewInjector, so replacing the layout later binds the fields again against the new
        // views.
        setContentView(R.layout.email);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static EmailIntentBuilder intentBuilder(Context context) {
        return new EmailIntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    public static EmailIntentBuilder intentBuilder(Fragment supportFragment) {
        return new EmailIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        titleView = ((LthjTextView) finder.internalFindViewById(R.id.email_title));
        emailView = ((LthjTextView) finder.internalFindViewById(R.id.email_email));
        // Looked up as plain views because only their click handling is needed; a view absent from
        // the layout simply gets no listener.
        View findViewById = finder.internalFindViewById(R.id.email_apply);
        View findViewById2 = finder.internalFindViewById(R.id.email_reset_ps);
        View findViewById3 = finder.internalFindViewById(R.id.email_frozen);
        if (findViewById!= null) {
            findViewById.setOnClickListener(new ApplyEmailClickListener(this));
        }
        if (findViewById2!= null) {
            findViewById2.setOnClickListener(new ResetPsClickListener(this));
        }
        if (findViewById3!= null) {
            findViewById3.setOnClickListener(new FrozenClickListener(this));
        }
        // Runs last, once titleView and emailView hold the bound views or null.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static class EmailIntentBuilder
        extends ActivityIntentBuilder<EmailIntentBuilder>
    {

        private Fragment fragment;

        public EmailIntentBuilder(Context context) {
            super(context, EmailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing: the fragment first, then an Activity context with lastOptions; a
            // non-Activity context starts the screen without any result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public EmailIntentBuilder(Fragment fragment) {
            // fragment.getActivity() is read once here, so the fragment must be attached when the
            // builder is made.
            super(fragment.getActivity(), EmailActivity_.class);
            this.fragment = fragment;
        }

    }

}
