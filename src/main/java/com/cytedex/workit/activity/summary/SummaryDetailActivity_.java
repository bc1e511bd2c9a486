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
 * Final subclass that reads the summary id from the launch intent and binds the six detail views.
 */
public final class SummaryDetailActivity_ extends SummaryDetailActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2
{

    private final j.a.b.e.c_2 viewNotifier = new j.a.b.e.c_2();
    public final static String EXTRA_ID = "id";

    /**
     * summaryId changes only when the "id" key is present. Otherwise it keeps its previous value.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_ID)) {
                // This reads a long, matching what withId writes under the same key.
                this.summaryId = extras.getLong(EXTRA_ID);
            }
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the superclass initializes
        j.a.b.e.c_2 swap = j.a.b.e.c_2.a(viewNotifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(swap);
        setContentView(R.layout.activity_summary_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.a(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replaced intent re-reads the id, but the views are not rebound here.
        readIntentExtras();
    }

    private void registerListeners(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate, so summaryId is already set when the
        // superclass initializes.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a(this);
    }

    public static SummaryDetailActivityBuilder intentBuilder(Context context) {
        return new SummaryDetailActivityBuilder(context);
    }

    public static SummaryDetailActivityBuilder intentBuilder(Fragment fragment) {
        return new SummaryDetailActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a(this);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        this.userNameView = viewFinder.a(R.id.userName);
        this.resubmitView = viewFinder.a(R.id.re_submit);
        this.approvalCountView = viewFinder.a(R.id.appro_num);
        this.containerLayout = viewFinder.a(R.id.contain);
        this.worksRecycler = viewFinder.a(R.id.recycle);
        this.avatarView = viewFinder.a(R.id.user_img);
        // initView runs only after all six view fields are assigned.
        initView();
    }

    public static class SummaryDetailActivityBuilder
        extends j.a.b.a.a_2<SummaryDetailActivityBuilder>
    {

        private Fragment fragment;

        public SummaryDetailActivityBuilder(Context context) {
            super(context, SummaryDetailActivity_.class);
        }

        // Starts the activity for a result, from the fragment when one was given
        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment!= null) {
                // A fragment start returns its result to the fragment rather than to the host
                // activity.
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    // A non-Activity context launches without a result, so the request code is
                    // unused.
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

        public SummaryDetailActivityBuilder(Fragment fragment) {
            // The fragment must be attached, because getActivity() is used as the context.
            super(fragment.getActivity(), SummaryDetailActivity_.class);
            this.fragment = fragment;
        }

        public SummaryDetailActivityBuilder withId(long value) {
            // The id is stored as a long under EXTRA_ID, which readIntentExtras reads back with
            // getLong.
            super.a(EXTRA_ID, value);
            return this;
        }

    }

}
