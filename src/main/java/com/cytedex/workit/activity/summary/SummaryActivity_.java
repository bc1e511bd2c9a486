package com.cytedex.workit.activity.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

/**
 * Final subclass of SummaryListActivity that binds the refresh layout, the list and the add
 * button. Request code 109 goes to onAddResult.
 */
public final class SummaryActivity_ extends SummaryListActivity
        implements j.a.b.e.a_2, j.a.b.e.b_2 {

    private final j.a.b.e.c_2 viewNotifier = new j.a.b.e.c_2();

    @Override
    public <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles every result first. Only request code 109 is forwarded here.
        switch (requestCode) {
            case 109:
                onAddResult(resultCode, data);
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the superclass initializes
        j.a.b.e.c_2 swap = j.a.b.e.c_2.a(viewNotifier);
        registerListeners(savedInstanceState);
        // Registration comes before super.onCreate, and the notifier swap is undone right after
        // it.
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(swap);
        // The layout is set last, so refreshLayout, recyclerView and addButton are unbound during
        // super.onCreate.
        setContentView(R.layout.activity_summary);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.a(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    public static SummaryActivityBuilder intentBuilder(Context context) {
        return new SummaryActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a(this);
    }

    public static SummaryActivityBuilder intentBuilder(Fragment fragment) {
        return new SummaryActivityBuilder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        this.refreshLayout = viewFinder.a(R.id.smartRefresh);
        this.recyclerView = viewFinder.a(R.id.leaveRecyclerView);
        this.addButton = viewFinder.a(R.id.add_bill_btn);
        {
            View view = (View) addButton;
            // If the layout has no add_bill_btn, binding goes on without a click listener instead
            // of failing.
            if (view != null) {
                view.setOnClickListener(new SummaryAddClickListener(this));
            }
        }
        // initView runs after all three fields are bound and the click listener is attached.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a(this);
    }

    public static class SummaryActivityBuilder extends j.a.b.a.a_2<SummaryActivityBuilder> {

        private Fragment fragment;

        public SummaryActivityBuilder(Context context) {
            super(context, SummaryActivity_.class);
        }

        // Starts the activity for a result, from the fragment when one was given
        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment != null) {
                // Results from a fragment start go to the fragment, not to this host's
                // onActivityResult.
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    // With a non-Activity context the request code is lost and no result is
                    // delivered.
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

        public SummaryActivityBuilder(Fragment fragment) {
            // The fragment must be attached, since getActivity() supplies the context.
            super(fragment.getActivity(), SummaryActivity_.class);
            this.fragment = fragment;
        }

    }

}
