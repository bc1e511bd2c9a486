/*
 * Subclass of Flag1ListFragment that supplies the layout and binds the three view fields. onCreate
 * briefly installs this fragment's own notifier so registerViewChangeListener attaches to it.
 * onViewCreated fires that notifier, and onViewChanged looks up refreshLayout, recyclerView and
 * emptyView before calling initViews. onDestroyView drops the root and view references, but data
 * fields such as items stay. FragmentBuilder_ creates instances carrying the arguments from which
 * initViews reads the type.
 */
package com.cytedex.workit.activity.borrow.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Flag1ListFragment_ extends Flag1ListFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Returns null before onCreateView or after onDestroyView, when no root view is held.
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is saved and put back after super.onCreate, so registration goes
        // to this fragment's notifier only during this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        registerViewChangeListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // When the parent returns no view, the wait-approval layout is inflated without being
        // attached to the container.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_wait_approva, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.refreshLayout = null;
        this.recyclerView = null;
        this.emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    private void registerViewChangeListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on the current root. initViews runs only
        // after all three fields are assigned, because it uses them.
        this.refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycleView);
        this.emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.emptView);
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, Flag1ListFragment> {
        @Override
        public Flag1ListFragment build() {
            Flag1ListFragment_ flag1ListFragment_ = new Flag1ListFragment_();
            // The builder's arguments, including type, are attached before the fragment is
            // returned.
            flag1ListFragment_.setArguments(this.args);
            return flag1ListFragment_;
        }
    }
}
