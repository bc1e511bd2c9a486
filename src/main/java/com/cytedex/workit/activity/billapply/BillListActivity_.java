package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.workit.R;

/**
 * Binds the pull-to-refresh bill list and the add button, and turns result code 10000 into a
 * refresh event.
 */
public final class BillListActivity_ extends BillListActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2 {

    /**
     * Boolean extra in the result; when it is missing, getBoolean gives false.
     */
    public static final String IS_UPDATE_KEY = "isUpdate";

    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    @Override
    void stopRefreshing() {
        j.a.b.f_2.a("", new Runnable() {
            @Override
            public void run() {
                BillListActivity_.super.stopRefreshing();
            }

        }, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Runs before the switch so the superclass sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10000:
                // A null Intent or missing extras gives an empty Bundle, so isUpdate is false when
                // nothing is returned.
                Bundle isUpdateExtra = (data != null && data.getExtras() != null)? data.getExtras(): new Bundle();
                boolean isUpdate = isUpdateExtra.getBoolean(IS_UPDATE_KEY);
                 onRefreshEvent(resultCode, isUpdate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // c_2.a gets this value back after super.onCreate; init_ and super.onCreate must stay
        // between the two calls.
        j.a.b.e.c_2 previousViewHelper = j.a.b.e.c_2.a(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewHelper);
        // Set after super.onCreate, so listView is bound and initView runs against a created
        // superclass.
        setContentView(R.layout.activity_billlist);
    }

    private void init_(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Must follow super.setContentView, since views exist only after the content is set.
        super.setContentView(layoutResID);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        listView = ((PullToRefreshListView) viewFinder.a(R.id.bill_listView));

        android.view.View view_add_bill_btn = viewFinder.a(R.id.add_bill_btn);
        if (view_add_bill_btn != null) {

            view_add_bill_btn.setOnClickListener(new BillListAddClickListener(this));
        }
        initView();
    }

    @Override
    public <T extends android.view.View> T a(int viewId) {
        // Unchecked cast: a wrong T fails with ClassCastException at the assignment.
        return (T) findViewById(viewId);
    }

    public static BillListActivity_.IntentBuilder intentBuilder(Context context) {
        return new BillListActivity_.IntentBuilder(context);
    }

    public static BillListActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new BillListActivity_.IntentBuilder(supportFragment);
    }

    public static class IntentBuilder extends j.a.b.a.a_2<BillListActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, BillListActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() returns null unless the fragment is attached.
            super(fragment.getActivity(), BillListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public j.a.b.a.f_2 a(int requestCode) {
            // From a fragment, the result goes to that fragment's onActivityResult.
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = (Activity) a;
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                } else {
                    // startActivity returns no result, so requestCode is lost here.
                    a.startActivity(b);
                }
            }
            return new j.a.b.a.f_2(a);
        }

    }

}
