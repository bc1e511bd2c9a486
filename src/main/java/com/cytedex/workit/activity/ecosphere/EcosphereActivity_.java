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

import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

public final class EcosphereActivity_ extends EcosphereBaseActivity implements a_2, b_2 {

    private final c_2 viewChangeHelper = new c_2();

    public static EcosphereBuilder newBuilder(Context context) {
        return new EcosphereBuilder(context);
    }

    public static EcosphereBuilder newBuilder(Fragment fragment) {
        return new EcosphereBuilder(fragment);
    }

    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        c_2 viewChangeHelper2 = c_2.a(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(viewChangeHelper2);
        setContentView(R.layout.activity_ecosphere);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeHelper.a(this);
    }

    private void bindViewListener(Bundle savedInstanceState) {
        c_2.registerOnViewChangedListener(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeHelper.a(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeHelper.a(this);
    }

    public void a(a_2 provider) {
        this.slidingTabLayout = (SlidingTabLayout) provider.a(R.id.mSlidingTabLayout);
        this.viewPager = (NoScrollViewPage) provider.a(R.id.mViewPage);
        this.msgNumber = (TextView) provider.a(R.id.msg_number);
        this.myEcosImg = (ImageView) provider.a(R.id.my_ecos);
        this.addEcosButton = (FloatingActionButton) provider.a(R.id.add_ecos);
        if (myEcosImg != null) this.myEcosImg.setOnClickListener(new MyEcosClickListener(this));
        if (addEcosButton != null) this.addEcosButton.setOnClickListener(new AddEcosClickListener(this));
        if (msgNumber != null) this.msgNumber.setOnClickListener(new MessageClickListener(this));
        initTabs();
    }

    public static class EcosphereBuilder extends j.a.b.a.a_2<EcosphereBuilder> {
        private Fragment fragment;

        public EcosphereBuilder(Context context) {
            super(context, EcosphereActivity_.class);
        }

        public EcosphereBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), EcosphereActivity_.class);
            this.fragment = fragment2;
        }

        public j.a.b.a.f_2 a(int requestCode) {
            j.a.b.a.f_2 result;
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.b, requestCode);
                result = new j.a.b.a.f_2(this.a);
            } else if (this.a instanceof Activity) {
                androidx.core.app.b_2.a((Activity) this.a, this.b, requestCode, this.c);
                result = new j.a.b.a.f_2(this.a);
            } else {
                this.a.startActivity(this.b);
                result = new j.a.b.a.f_2(this.a);
            }
            return result;
        }
    }
}
