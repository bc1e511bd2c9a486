/*
 * Binds the bill list screen's pull-to-refresh list and its add button once a layout is set, and
 * refreshes in response to a returned activity result. onCreate registers this instance on its own
 * viewHelper, runs super.onCreate, restores the previous notifier and sets the layout. That layout
 * call fires viewHelper, which calls onViewChanged and then initView. stopRefreshing hands its
 * superclass call to the main thread.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.workit.R;

public final class BillListActivity_ extends BillListActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Extra key for the boolean read from the result of request 10000.
     */
    public static final String IS_UPDATE_KEY = "isUpdate";

    /**
     * Per-instance notifier, fired by each setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Package-private override, so it may be called from a background thread. The superclass
     * version is posted through UiThreadExecutor with no delay so that it runs on the main thread.
     */
    @Override
    void stopRefreshing() {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BillListActivity_.super.stopRefreshing();
            }

        }, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass handles the result before request 10000 is checked.
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 is handled, and resultCode is forwarded unchecked. Other codes are
        // ignored.
        switch (requestCode) {
            case 10000:
                // A null Intent or missing extras gives an empty Bundle.
                Bundle isUpdateExtra = (data != null && data.getExtras() != null)? data.getExtras(): new Bundle();
                // getBoolean returns false when the key is absent, so a result without the flag
                // yields onRefreshEvent(resultCode, false).
                boolean isUpdate = isUpdateExtra.getBoolean(IS_UPDATE_KEY);
                 onRefreshEvent(resultCode, isUpdate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // replaceNotifier gets this value back after super.onCreate; init_ and super.onCreate must
        // stay between the two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Set after the superclass onCreate, so listView is bound only from here on.
        setContentView(R.layout.activity_billlist);
    }

    /**
     * Registration happens while viewHelper is current, which attaches this activity to its own
     * notifier.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is inflated before the notify call, so onViewChanged can find listView. The
        // other overloads keep this order.
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // Null if the layout has no bill_listView, and ClassCastException if that id is another
        // widget type.
        listView = ((PullToRefreshListView) viewFinder.internalFindViewById(R.id.bill_listView));

        android.view.View view_add_bill_btn = viewFinder.internalFindViewById(R.id.add_bill_btn);
        // The add button gets its listener only if the layout contains it.
        if (view_add_bill_btn != null) {

            view_add_bill_btn.setOnClickListener(new BillListAddClickListener(this));
        }
        // Runs after listView is bound and the add button's listener attached.
        initView();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int viewId) {
        // Unchecked cast, with T inferred from the caller.
        return (T) findViewById(viewId);
    }

    public static BillListActivity_.IntentBuilder intentBuilder(Context context) {
        return new BillListActivity_.IntentBuilder(context);
    }

    public static BillListActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new BillListActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Intent builder for BillListActivity_. A fragment, when given, starts the activity and
     * receives its result.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<BillListActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, BillListActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BillListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity context with options. Any other Context uses plain
            // startActivity, which ignores requestCode, so no result returns.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
