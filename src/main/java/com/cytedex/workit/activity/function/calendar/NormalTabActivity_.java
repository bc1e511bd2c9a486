package com.cytedex.workit.activity.function.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

/**
 * Task tabs activity started with an optional "deta" extra holding a Long. That value becomes
 * workDate.
 */
public final class NormalTabActivity_
    extends TaskCalendarTabsActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2
{

    /**
     * Must match the key read in loadDetailFromIntent and written by withDetail.
     */
    public final static String EXTRA_DETAIL = "deta";
    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    /**
     * No extras, or no "deta" key, leaves workDate unchanged. A value under "deta" that is not a
     * Long throws ClassCastException here.
     */
    private void loadDetailFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("deta")) {
                workDate = ((Long) extras_.getSerializable("deta"));
            }
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        j.a.b.e.c_2 previousInjector = j.a.b.e.c_2.a(viewHelper);
        // This also reads the intent extras, so workDate is set before super.onCreate and before
        // initView runs.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousInjector);
        setContentView(R.layout.taskcalendar);
    }

    /**
     * Reads the extra again whenever the intent is replaced, so workDate follows the newest
     * intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadDetailFromIntent();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        loadDetailFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

    public static NormalTabActivity_.NormalTabActivityBuilder createBuilder(Context context) {
        return new NormalTabActivity_.NormalTabActivityBuilder(context);
    }

    public static NormalTabActivity_.NormalTabActivityBuilder createBuilder(Fragment fragment) {
        return new NormalTabActivity_.NormalTabActivityBuilder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 hasViews) {
        tabStrip = ((AdvancedPagerSlidingTabStrip) hasViews.a(R.id.taskcalendar_tabs));
        viewPager = ((APSTSViewPager) hasViews.a(R.id.taskcalendar_VP));
        // initView needs both tabStrip and viewPager assigned first.
        initView();
    }

    public static class NormalTabActivityBuilder
        extends j.a.b.a.a_2<NormalTabActivity_.NormalTabActivityBuilder>
    {

        private Fragment fragment;

        public NormalTabActivityBuilder(Context context) {
            super(context, NormalTabActivity_.class);
        }

        public NormalTabActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), NormalTabActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            // Fragment builders start through the fragment. A non-Activity context starts plainly,
            // so requestCode is dropped.
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

        /**
         * Stores the value under "deta", the key that loadDetailFromIntent reads back into
         * workDate.
         */
        public NormalTabActivity_.NormalTabActivityBuilder withDetail(Long detail) {
            super.a("deta", detail);
            return this;
        }

    }

}
