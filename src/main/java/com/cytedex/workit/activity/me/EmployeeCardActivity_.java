/*
 * Concrete subclass of the work card screen that binds views, wires clicks and builds launch
 * intents. onCreate registers this activity with its own OnViewChangedNotifier. Every
 * setContentView overload then fires onViewChanged, which looks up the gallery and add layout,
 * attaches the click listeners and finally calls initView. Launching goes through
 * EmployeeCardActivityBuilder.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.gallerylibrary.Gallery;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmployeeCardActivity_ extends EmployeeCardActivityBase implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. Only listeners registered while it is the current notifier
     * are told about layout changes.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Makes viewInjector current so the registration below lands on it, then restores the
        // previous notifier after super.onCreate. setContentView comes last so the views exist
        // when onViewChanged runs.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.employeecard);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        viewInjector.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static EmployeeCardActivityBuilder newBuilder(Context context) {
        return new EmployeeCardActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        viewInjector.notifyViewChanged(this);
    }

    public static EmployeeCardActivityBuilder newBuilder(Fragment fragment) {
        return new EmployeeCardActivityBuilder(fragment);
    }

    public static class EmployeeCardActivityBuilder
            extends ActivityIntentBuilder<EmployeeCardActivityBuilder> {

        private Fragment fragment;

        public EmployeeCardActivityBuilder(Context context) {
            super(context, EmployeeCardActivity_.class);
        }

        public EmployeeCardActivityBuilder(Fragment fragment) {
            super (fragment.getActivity(), EmployeeCardActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Picks who receives the result. A fragment gets it directly, and an Activity context
         * starts with the request code and any stored options. Any other Context can only call
         * startActivity, so no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Fields are assigned before initView so it sees the bound views, and a missing view is
     * skipped rather than given a listener. employeecard_add leads to hasPermissions and
     * employeecard_adds leads to onAddCardsClick.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        gallery = (Gallery) finder.internalFindViewById(R.id.employeecard_gallery);
        addLayout = (LinearLayout) finder.internalFindViewById(R.id.employeecard_add_layout);
        {
            View view = finder.internalFindViewById(R.id.employeecard_add);
            View view1 = finder.internalFindViewById(R.id.employeecard_adds);
            if (null!=view) {
                view.setOnClickListener (new EmployeeCardAddClickListener(this));
            }
            if (null!=view1) {
                view1.setOnClickListener (new EmployeeCardAddsClickListener(this));
            }
        }
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        viewInjector.notifyViewChanged(this);
    }

    /**
     * Plain findViewById, which returns null for an id that is not in the layout; that is why
     * onViewChanged checks each view.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
