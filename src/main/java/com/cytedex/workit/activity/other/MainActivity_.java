package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cytedex.workit.R;

public final class MainActivity_ extends MainActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2 {

    private final j.a.b.e.c_2 onViewChangedNotifier_ = new j.a.b.e.c_2();

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is active during extras injection and super.onCreate, then the
        // previous one is put back. Changing the order misroutes view registrations.
        j.a.b.e.c_2 previousNotifier = j.a.b.e.c_2.a(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousNotifier);
        // Inflating here, after the restore, fires the callback that binds containerLayout and
        // bottomNavigationBar.
        setContentView(R.layout.activity_main_new);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so binding never depends on which setContentView a caller picks.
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
        // Both views are set before initView runs, so initView may use them.
        containerLayout = (FrameLayout) hasViews.a(R.id.conain_frl);
        bottomNavigationBar = (BottomNavigationBar) hasViews.a(R.id.bottom_navigation_bar);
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
            super(context, MainActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // A detached fragment has a null activity, so build only from an attached one.
            super(fragment.getActivity(), MainActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {

            // A fragment start routes the result to the fragment. For a plain Context, requestCode
            // is ignored and no result comes back.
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
