/*
 * Subclass of BaseEcospFragment in the AndroidAnnotations style that binds the three layout views
 * and starts the base setup. onCreate registers it as a listener on a private
 * OnViewChangedNotifier. onViewCreated fires that notifier, and onViewChanged then looks up the
 * views and calls dispatchLazyLoadToChildren. onDataLoaded is routed through UiThreadExecutor so
 * the base merge runs on the main thread, and FragmentBuilder creates instances with arguments.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.EcospbBean;


import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.UiThreadExecutor;

import java.util.List;

public final class EcospFragment extends BaseEcospFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    @Override
    public void onCreate(Bundle bundle) {

        // replaceNotifier installs viewHelper as the current notifier and returns the previous
        // one, which is put back after super.onCreate; a registration made in between lands on
        // viewHelper.
        OnViewChangedNotifier isParentReady = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Must run between the two replaceNotifier calls and before super.onCreate.
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(isParentReady);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // If the superclass returns no view, this inflates the same layout that the @EFragment
        // annotation names.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_hot_ecosp, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // After this, internalFindViewById(int) returns null until a new view is created.
        rootView = null;
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);
        // Fires onViewChanged on this fragment, which binds the views and wires the list.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {

        // Lookups go through the root saved in onCreateView.
        return (T) (rootView == null ? null : rootView.findViewById(i));
    }

    private void registerViewListener(Bundle bundle) {

        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews find) {

        refreshLayout = (SmartRefreshLayout) find.internalFindViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) find.internalFindViewById(R.id.recycleView);
        emptyView = (LinearLayout) find.internalFindViewById(R.id.emptView);
        // Runs only after all three fields are set, because isParentReady and initRefreshLayout
        // use recyclerView and refreshLayout.
        dispatchLazyLoadToChildren();
    }

    @Override
    public void onDataLoaded(final List<EcospbBean> infos) {

        // Posts the base method to the main thread with an empty id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {

                EcospFragment.super.onDataLoaded(infos);
            }
        }, 0L);
    }

    public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, BaseEcospFragment> {

        @Override
        public BaseEcospFragment build() {

            // Builds this subclass so that the view binding above takes effect, and attaches the
            // arguments gathered by the builder.
            EcospFragment ecospFragment = new EcospFragment();
            ecospFragment.setArguments(args);
            return ecospFragment;
        }
    }

}
