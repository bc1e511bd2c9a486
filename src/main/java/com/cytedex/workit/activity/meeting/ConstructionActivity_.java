/*
 * Opens the construction list screen. It has no intent extras, so the builder only launches the
 * screen. onCreate installs this activity's notifier, runs the parent's onCreate, restores the
 * previous notifier and sets construction_activity. That layout call fires onViewChanged, which
 * binds the refresh layout, list and filter views. It attaches click listeners to the add-bill
 * button and the select view, then calls initData. Every setContentView overload repeats that
 * binding.
 */
package com.cytedex.workit.activity.meeting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConstructionActivity_ extends ConstructionActivity implements HasViews, OnViewChangedListener {

    /**
     * The current notifier only while the parent's onCreate runs. Each setContentView overload
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ConstructionIntentBuilder intentFor(Context context) {
        return new ConstructionIntentBuilder(context);
    }

    public static ConstructionIntentBuilder intentFor(Fragment supportFragment) {
        return new ConstructionIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made until the restore below attach to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Nothing else to prepare here, because this screen reads no extras.
        registerViewChangeListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is back. The resulting notify call binds the views,
        // wires the clicks and runs initData.
        setContentView(R.layout.construction_activity);
    }

    private void registerViewChangeListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after every overload, so onViewChanged runs again. That sets fresh click
        // listeners and calls initData once more.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. Note the id names differ from the
        // fields, for example recycleview and selectLL.
        smartRefresh = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefresh));
        recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycleview));
        selectLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.selectLL));
        selectText = ((TextView) hasViews.internalFindViewById(R.id.selectText));
        searchText = ((TextView) hasViews.internalFindViewById(R.id.search_tx));
        selectDelete = ((ImageView) hasViews.internalFindViewById(R.id.selectDelete));
        addBillButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.add_bill_btn));
        // The select view is only needed for its click listener, so it is held in a local variable
        // and no field is set.
        final View select = hasViews.internalFindViewById(R.id.select);
        // The FloatingActionButton field is read through an ImageButton local to attach the
        // listener.
        ImageButton addBillButton = this.addBillButton;
        // Both listeners are attached only when their view was found, so a layout without these
        // ids does not throw here.
        if (addBillButton!= null) {
            addBillButton.setOnClickListener(new AddBillClickListener(this));
        }
        if (select!= null) {
            select.setOnClickListener(new SelectClickListener(this));
        }
        // Runs after all views are bound and clicks are wired, so initData can rely on those
        // fields.
        initData();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static class ConstructionIntentBuilder
        extends ActivityIntentBuilder<ConstructionIntentBuilder>
    {

        private Fragment fragment;

        public ConstructionIntentBuilder(Context context) {
            super(context, ConstructionActivity_.class);
        }

        public ConstructionIntentBuilder(Fragment fragment) {
            // The context is the fragment's host activity, so the fragment should be attached.
            super(fragment.getActivity(), ConstructionActivity_.class);
            this.fragment = fragment;
        }


        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself. An Activity context goes through
            // ActivityCompat with the builder's options. Any other context starts the screen with
            // no result, ignoring requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
