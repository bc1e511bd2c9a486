/*
 * Subclass that wires up AboutActivity. It reads the "loginVo" extra into loginVo, and once
 * content is set it looks up the version label and binds click listeners on four rows before
 * calling initView. During onCreate it swaps in its own notifier, so setContentView can call back
 * onViewChanged. IntentBuilder starts the activity with the same extra key.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_ extends AboutActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Collects the listeners registered during onCreate; its notifyViewChanged is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier hookHelper = new OnViewChangedNotifier();
    public static final String EXTRA_LOGIN_VO = "loginVo";

    /**
     * The cast is unchecked, so a view of the wrong type fails with ClassCastException where the
     * result is assigned.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    /**
     * Missing extras or a missing key leave loginVo as it was; a value of another Serializable
     * type fails at the cast.
     */
    private void readExtras() {
        Bundle myExtras_ = getIntent().getExtras();
        if ((myExtras_!= null)) {
            if (myExtras_ .containsKey("loginVo")) {
                loginVo = ((WorkLoginVo) myExtras_ .getSerializable("loginVo"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the active notifier, so registration in setupInjection lands on
        // hookHelper; the old notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(hookHelper);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content here fires onViewChanged through the setContentView override.
        setContentView(R.layout.about);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        hookHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        hookHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        hookHelper.notifyViewChanged(this);
    }

    /**
     * Re-reading the extras means a replacement intent also replaces loginVo.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void setupInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    public static AboutActivity_.IntentBuilder builder(Context context) {
        return new AboutActivity_.IntentBuilder(context);
    }

    public static AboutActivity_.IntentBuilder builder(Fragment fragment) {
        return new AboutActivity_.IntentBuilder(fragment);
    }

    /**
     * Rows missing from the layout are skipped by the null checks. initView runs last, so
     * versionNameView is already assigned when it runs.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        versionNameView = ((TextView) finder.internalFindViewById(R.id.version_name));
        {
            View view = finder.internalFindViewById(R.id.version_ll);
            if (view!= null) {
                view.setOnClickListener(new AboutUpgradeClickListener(this));
            }
        }
        {
            View view = finder.internalFindViewById(R.id.yszc_ll);
            if (view!= null) {
                view.setOnClickListener(new AboutPrivacyClickListener(this));
            }
        }
        {
            View view = finder.internalFindViewById(R.id.yhxy_ll);
            if (view!= null) {
                view.setOnClickListener(new AboutAgreementClickListener(this));
            }
        }
        {
            View view = finder.internalFindViewById(R.id.pho_ll);
            if (view!= null) {
                view.setOnClickListener(new AboutCallClickListener(this));
            }
        }
        initView();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<AboutActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AboutActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment receives the result itself; an Activity context starts with the stored
         * options; any other context falls back to startActivity, and no result is returned.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Uses the same key that readExtras looks up.
         */
        public AboutActivity_.IntentBuilder withLoginVo(WorkLoginVo loginVo) {
            super.extra("loginVo", loginVo);
            return this;
        }

    }

}
