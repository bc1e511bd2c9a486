package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

public final class IconTabActivity_ extends IconTabActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2 {

    private final j.a.b.e.c_2 onViewChangedNotifier_ = new j.a.b.e.c_2();

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current while extras are injected and super.onCreate runs.
        // The previous one is restored afterwards, so keep this order or registrations land on the
        // wrong notifier.
        j.a.b.e.c_2 previousNotifier = j.a.b.e.c_2.a(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousNotifier);
        // This runs after the restore, and every setContentView notifies, which binds tabStrip and
        // viewPager.
        setContentView(R.layout.activity_icon_tab);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so views get bound whichever one is used.
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void a(final j.a.b.e.a_2 hasViews) {
        // Both fields are assigned before initView, so initView can rely on them.
        tabStrip = (AdvancedPagerSlidingTabStrip) hasViews.a(R.id.tabs);
        viewPager = (APSTSViewPager) hasViews.a(R.id.vp_main);
        initView();
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static class IntentBuilder extends j.a.b.a.a_2<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, IconTabActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment must be attached, since getActivity() would be null.
            super(fragment.getActivity(), IconTabActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {

            // Starting from the fragment sends the result back to it. A context that is not an
            // Activity cannot receive results, so requestCode is dropped.
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    androidx.core.app.b_2.a((Activity) a, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }
    }
}
