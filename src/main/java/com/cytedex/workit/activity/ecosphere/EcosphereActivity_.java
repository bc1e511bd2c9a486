package com.cytedex.workit.activity.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;
import com.cytedex.workit.view.NoScrollViewPage;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EcosphereActivity_ extends EcosphereBaseActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    public static EcosphereBuilder newBuilder(Context context) {
        return new EcosphereBuilder(context);
    }

    public static EcosphereBuilder newBuilder(Fragment fragment) {
        return new EcosphereBuilder(fragment);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier viewChangeHelper2 = OnViewChangedNotifier.replaceNotifier(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewChangeHelper2);
        setContentView(R.layout.activity_ecosphere);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    private void bindViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews provider) {
        this.slidingTabLayout = (SlidingTabLayout) provider.internalFindViewById(R.id.mSlidingTabLayout);
        this.viewPager = (NoScrollViewPage) provider.internalFindViewById(R.id.mViewPage);
        this.msgNumber = (TextView) provider.internalFindViewById(R.id.msg_number);
        this.myEcosImg = (ImageView) provider.internalFindViewById(R.id.my_ecos);
        this.addEcosButton = (FloatingActionButton) provider.internalFindViewById(R.id.add_ecos);
        if (myEcosImg != null) this.myEcosImg.setOnClickListener(new MyEcosClickListener(this));
        if (addEcosButton != null) this.addEcosButton.setOnClickListener(new AddEcosClickListener(this));
        if (msgNumber != null) this.msgNumber.setOnClickListener(new MessageClickListener(this));
        initTabs();
    }

    public static class EcosphereBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EcosphereBuilder> {
        private Fragment fragment;

        public EcosphereBuilder(Context context) {
            super(context, EcosphereActivity_.class);
        }

        public EcosphereBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), EcosphereActivity_.class);
            this.fragment = fragment2;
        }

        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            org.androidannotations.api.builder.PostActivityStarter result;
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.intent, requestCode);
                result = new org.androidannotations.api.builder.PostActivityStarter(this.context);
            } else if (this.context instanceof Activity) {
                androidx.core.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                result = new org.androidannotations.api.builder.PostActivityStarter(this.context);
            } else {
                this.context.startActivity(this.intent);
                result = new org.androidannotations.api.builder.PostActivityStarter(this.context);
            }
            return result;
        }
    }
}
