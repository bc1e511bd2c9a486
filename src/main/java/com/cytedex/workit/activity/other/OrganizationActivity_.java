package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.workit.R;

import java.util.ArrayList;

/**
 * Activity that reads the "from" extra into fromSource and binds the organization views. Start it
 * through intentBuilder.
 */
public final class OrganizationActivity_
        extends OrganizationActivity
        implements j.a.b.e.a_2, j.a.b.e.b_2
{

    public final static String EXTRA_FROM = "from";

    private final j.a.b.e.c_2 viewBinder = new j.a.b.e.c_2();

    /**
     * fromSource keeps its previous value when the extra is absent.
     */
    private void readFromExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_FROM)) {
                this.fromSource = extras_.getString(EXTRA_FROM);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back right after super.onCreate. setupInjection and
        // super.onCreate must stay between these two calls.
        j.a.b.e.c_2 previousInjector = j.a.b.e.c_2.a(viewBinder);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousInjector);
        // Every setContentView overload follows with viewBinder.a(this).
        setContentView(R.layout.organization);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that a new intent updates fromSource.
        readFromExtra();
    }

    @Override
    void loadChildren(Integer topId) {
        j.a.b.c_2.a(new OrganizationTopLoadTask(this, "", 0, "", topId));
    }

    @Override
    void loadTop(Integer pid) {
        j.a.b.c_2.a(new OrganizationWorkLoadTask(this, "", 0, "", pid));
    }

    @Override
    void loadWorkers(Integer topId) {
        j.a.b.c_2.a(new OrganizationPidLoadTask(this, "", 0, "", topId));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.a(this);
    }

    private void setupInjection(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        readFromExtra();
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    public static OrganizationActivityBuilder intentBuilder(Context context) {
        return new OrganizationActivityBuilder(context);
    }

    public static OrganizationActivityBuilder intentBuilder(Fragment supportFragment) {
        return new OrganizationActivityBuilder(supportFragment);
    }

    @Override
    public void a(j.a.b.e.a_2 finder) {
        // Views are assigned before initView, so initView can use them.
        this.scrollView = finder.a(R.id.organization_scrollView);
        this.listView = finder.a(R.id.organizationListView);
        this.breadcrumbLayout = finder.a(R.id.organization_layout);
        initView();
    }

    @Override
    void showPath(ArrayList<OrganizationDto> list) {
        j.a.b.f_2.a("", new OrganizationListUpdater(this, list), 0);
    }

    @Override
    void showOrgPage(OrganizationPageVo listPage) {
        j.a.b.f_2.a("", new OrganizationPageUpdater(this, listPage), 0);
    }

    @Override
    void showWorkers(WorkerPageVo workers) {
        j.a.b.f_2.a("", new WorkerPageUpdater(this, workers), 0);
    }

    public static class OrganizationActivityBuilder
            extends j.a.b.a.a_2<OrganizationActivity_.OrganizationActivityBuilder>
    {

        private Fragment fragment;

        public OrganizationActivityBuilder(Context context) {
            super(context, OrganizationActivity_.class);
        }

        /**
         * A builder made from a fragment starts for result from that fragment. A context that is
         * not an Activity cannot receive a result, so requestCode is dropped and the intent is
         * started normally.
         */
        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

        public OrganizationActivity_.OrganizationActivityBuilder from(String from) {
            // The key matches EXTRA_FROM, which readFromExtra reads.
            super.a("from", from);
            return this;
        }

        public OrganizationActivityBuilder(Fragment fragment) {
            // The fragment must already have an activity to serve as the context.
            super(fragment.getActivity(), OrganizationActivity_.class);
            this.fragment = fragment;
        }

    }

}
