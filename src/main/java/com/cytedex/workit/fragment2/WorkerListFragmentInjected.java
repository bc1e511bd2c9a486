/*
 * Binds WorkerListFragment's views and triggers its setup. onCreate registers this fragment on its
 * own view notifier, which is made current only around the super call. onCreateView inflates
 * pulltolistview when the parent supplies no view. onViewCreated fires the notifier, which calls
 * onViewChanged to look up the list and the empty image and run setupList. onDestroyView drops the
 * stored view references, and the builder creates instances with their arguments.
 */
package com.cytedex.workit.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.workit.R;

public final class WorkerListFragmentInjected extends WorkerListFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View rootView;

    public static WorkerListFragmentBuilder newBuilder() {
        return new WorkerListFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return rootView == null ? null : (T) rootView.findViewById(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewNotifier is made the current notifier for the registration and for super.onCreate,
        // and the previous notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class supplies no view here, so the layout is inflated below.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pulltolistview, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        listView = null;
        emptyImage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the root view is already set, which lets setupList call getView().
        viewNotifier.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        listView = (PullToRefreshListView) finder.internalFindViewById(R.id.pulltolistview);
        emptyImage = (ImageView) finder.internalFindViewById(R.id.emptyText);
        // setupList runs only after both injected views have been bound.
        setupList();
    }

    public static class WorkerListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<WorkerListFragmentBuilder, WorkerListFragment> {
        @Override
        public WorkerListFragment build() {
            WorkerListFragmentInjected fragment_ = new WorkerListFragmentInjected();
            // Passes on the arguments the builder collected, so setupList can read "Type" and
            // "list".
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
