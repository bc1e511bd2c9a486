/*
 * Concrete MapLocationActivity that wires up its inputs and views. During onCreate it registers
 * itself for view-change notifications and copies the from, lat and lng extras into inherited
 * fields. After that, each setContentView variant triggers onViewChanged, which binds the map,
 * search and list views, attaches the click listeners and calls hasPermissions. setIntent reloads
 * the extras, so a new intent updates those fields. The nested IntentBuilder puts the same three
 * extras into an intent and starts this activity, for a result when the starting context allows
 * it.
 */
package com.cytedex.workit.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.view.OnViewChangedListener;

public final class LoactionMapActivity_ extends MapLocationActivity
        implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    /**
     * loadExtras reads these keys as literal strings, so changing a key here means changing it
     * there too.
     */
    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_LAT = "lat";
    public final static String EXTRA_LNG = "lng";
    /**
     * Owned by this activity; it receives this activity as a listener during onCreate and notifies
     * it after every setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewChangedHelper the current notifier, so the registration inside
        // initInjections lands on it; the previous notifier is put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedHelper);
        // Runs before super.onCreate, so fromSource, latitude and longitude already hold the
        // extras when the superclass's onCreate runs.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Every setContentView override calls viewChangedHelper.notifyViewChanged(this), which
        // leads to onViewChanged(viewHolder) binding the views.
        setContentView(R.layout.activity_map);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps the fields in step with the replaced intent; keys missing
        // from the new intent leave the old values in place.
        loadExtras();
    }

    private void initInjections(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedHelper.notifyViewChanged(this);
    }

    /**
     * Each field is written only when its key is present, and an intent without extras changes
     * nothing.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("from")) {
                fromSource = extras_.getString("from");
            }
            if (extras_.containsKey("lat")) {
                latitude = extras_.getDouble("lat");
            }
            if (extras_.containsKey("lng")) {
                longitude = extras_.getDouble("lng");
            }
        }
    }

    public static LoactionMapActivity_.IntentBuilder intent(Context context) {
        return new LoactionMapActivity_.IntentBuilder(context);
    }

    public static LoactionMapActivity_.IntentBuilder intent(Fragment supportFragment) {
        return new LoactionMapActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewHolder) {
        // Views are found through internalFindViewById(int), which uses findViewById. Listeners are
        // attached only to views that exist.
        mapView = viewHolder.internalFindViewById(R.id.bmapView);
        searchButton = viewHolder.internalFindViewById(R.id.search);
        searchInput = viewHolder.internalFindViewById(R.id.et_search);
        poiRecycler = viewHolder.internalFindViewById(R.id.recycle);
        suggestRecycler = viewHolder.internalFindViewById(R.id.secrch_recyclerView);
        confirmText = viewHolder.internalFindViewById(R.id.tx_ok);
        locationImage = viewHolder.internalFindViewById(R.id.loaction_img);
        if (confirmText != null) {
            confirmText.setOnClickListener(new ConfirmClickListener(this));
        }
        if (locationImage != null) {
            locationImage.setOnClickListener(new RelocateClickListener(this));
        }
        // Called after every binding, so the permission check runs each time a content view is
        // set, with the views already found.
        LoactionMapActivity_.this.hasPermissions();
    }

    /**
     * Builds the launch intent from a Context or from a support Fragment; the Fragment form keeps
     * the fragment so the result goes back to it.
     */
    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<LoactionMapActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LoactionMapActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoactionMapActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Although this overrides type, it puts the value into the from extra, which loadExtras
         * reads into fromSource.
         */
        @Override
        public LoactionMapActivity_.IntentBuilder type(String from) {
            return super.extra(EXTRA_FROM, from);
        }

        /**
         * Stored as a double extra and read back with getDouble under the lat key; longitude works
         * the same way under lng.
         */
        public LoactionMapActivity_.IntentBuilder latitude(double lat) {
            return super.extra(EXTRA_LAT, lat);
        }

        public LoactionMapActivity_.IntentBuilder longitude(double lng) {
            return super.extra(EXTRA_LNG, lng);
        }

        /**
         * Starts through the fragment when one is held, otherwise through an Activity context with
         * the request code and any stored options; a non-Activity context falls back to
         * startActivity, which drops the request code, so no result returns.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
