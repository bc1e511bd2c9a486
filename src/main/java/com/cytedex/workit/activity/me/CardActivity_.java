/*
 * Subclass of UserCardActivity that reads a serialized WorkLoginVo from the launching Intent,
 * shows the card layout and binds its text and image views. readLoginVo runs inside onCreate
 * before the base onCreate, and again whenever setIntent replaces the Intent, so loginVo follows
 * the latest Intent that carries the key. onViewChanged fills the view fields, attaches a click
 * listener to the status text and calls initView. The nested builder stores the value under
 * LOGIN_VO_KEY, the same key readLoginVo reads.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.model.WorkLoginVo;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardActivity_ extends UserCardActivity
                                  implements HasViews, OnViewChangedListener {

    /**
     * Shared by the builder's loginVo method and readLoginVo. Both sides must use the same key or
     * the value is never found.
     */
    public static final String LOGIN_VO_KEY = "loginVo";

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void readLoginVo() {
        Bundle args_ = getIntent().getExtras();
        // If the extras are null or the key is missing, loginVo is left untouched. On a first
        // start without the extra, for example, it stays at its default.
        if (args_ != null) {
            if (args_.containsKey(LOGIN_VO_KEY)) {
                // The cast throws ClassCastException if a different Serializable type was stored
                // under the key.
                loginVo = ((WorkLoginVo) args_.getSerializable(LOGIN_VO_KEY));
            }
        }
    }

    private void registerInjector(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading here, before super.onCreate, makes loginVo available to the base onCreate.
        readLoginVo();
    }

    public static CardIntentBuilder builder(Context context) {
        return new CardIntentBuilder(context);
    }

    public static CardIntentBuilder builder(Fragment supportFragment) {
        return new CardIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewInjectionListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionListener);
        setContentView(R.layout.card);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads so a new Intent's value replaces the old one. If the new Intent lacks the key,
        // the previous loginVo stays.
        readLoginVo();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        companyName = (TextView) viewFinder.internalFindViewById(R.id.company_name);
        userName = (TextView) viewFinder.internalFindViewById(R.id.user_name);
        userStatus = (TextView) viewFinder.internalFindViewById(R.id.user_status);
        userPhone = (TextView) viewFinder.internalFindViewById(R.id.user_phone);
        callPhone = (ImageView) viewFinder.internalFindViewById(R.id.call_phone);
        iconImage = (ImageView) viewFinder.internalFindViewById(R.id.icon_img);
        // Only this status text gets a click handler. The other views are bound for display and
        // for initView.
        authStatusText = (TextView) viewFinder.internalFindViewById(R.id.zr_tx);
        if (authStatusText != null) {
            authStatusText.setOnClickListener(new CardClickListener(this));
        }
        // Runs after every field is assigned, so initView can fill the views from loginVo.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static class CardIntentBuilder extends ActivityIntentBuilder<CardIntentBuilder> {

        private Fragment fragment;

        public CardIntentBuilder(Context context) {
            super(context, CardActivity_.class);
        }

        public CardIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CardActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result. An Activity context starts with the saved options.
            // Any other context uses startActivity, where requestCode has no effect.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Puts the value under LOGIN_VO_KEY so that readLoginVo in the started activity finds it.
         */
        public CardIntentBuilder loginVo(WorkLoginVo loginVo) {
            return super.extra(LOGIN_VO_KEY, loginVo);
        }
    }
}
