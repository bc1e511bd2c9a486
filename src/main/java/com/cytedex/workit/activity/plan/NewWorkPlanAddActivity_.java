package com.cytedex.workit.activity.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.model.plan.PlanDetailBean;

import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Entry point for AddPlanActivity. It reads the detailBean and id extras into planDetail and
 * planId, and binds the recycler view and submit button.
 */
public final class NewWorkPlanAddActivity_ extends AddPlanActivity implements j.a.b.e.a_2, b_2 {
    public static final String EXTRA_DETAIL_BEAN = "detailBean";
    public static final String EXTRA_ID = "id";
    private final c_2 viewInjector = new c_2();

    public static class AddPlanIntentBuilder extends j.a.b.a.a_2<AddPlanIntentBuilder> {
        private Fragment fragment;

        public AddPlanIntentBuilder(Context context) {
            super(context, NewWorkPlanAddActivity_.class);
        }

        /**
         * fragment.getActivity() becomes the context, so the fragment must already be attached
         * when the builder is created.
         */
        public AddPlanIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NewWorkPlanAddActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int i) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(b, i);
            } else if (a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) a, b, i, c);
            } else {
                a.startActivity(b);
            }
            return new j.a.b.a.f_2(a);
        }

        public AddPlanIntentBuilder withDetailBean(PlanDetailBean planDetailBean) {
            // These key literals equal EXTRA_DETAIL_BEAN and EXTRA_ID and are read back by
            // readExtras, so all three must change together.
            super.a("detailBean", planDetailBean);
            return this;
        }

        public AddPlanIntentBuilder withId(int i) {
            super.a("id", i);
            return this;
        }
    }

    public static AddPlanIntentBuilder builder(Context context) {
        return new AddPlanIntentBuilder(context);
    }

    public static AddPlanIntentBuilder builder(Fragment fragment) {
        return new AddPlanIntentBuilder(fragment);
    }

    private void initInjections(Bundle bundle) {
        c_2.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("detailBean")) {
                this.planDetail = (PlanDetailBean) extras.getSerializable("detailBean");
            }
            if (extras.containsKey("id")) {
                this.planId = extras.getInt("id");
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 105 reaches handleSelectResult; other results stop at super.
        if (i == 105) {
            handleSelectResult(i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        c_2 injector = c_2.a(this.viewInjector);
        // Extras are read before super.onCreate, so planDetail and planId are already set when the
        // base class runs.
        initInjections(bundle);
        super.onCreate(bundle);
        c_2.a(injector);
        setContentView(R.layout.activity_addnewplan);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        this.recyclerView = (RecyclerView) viewFinder.a(R.id.recyclerView);
        this.submitButton = (TextView) viewFinder.a(R.id.plan_submit);
        initView();
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        this.viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.a(this);
    }

    @Override
    public void setIntent(Intent intent) {
        // A replacement intent re-reads extras. Fields whose keys it lacks keep their previous
        // values.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }
}
