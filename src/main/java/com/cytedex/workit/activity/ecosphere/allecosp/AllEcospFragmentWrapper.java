/*
 * Binds the three views by id once the fragment's view exists, then runs
 * dispatchLazyLoadToChildren, and offers a Builder that attaches arguments to a new instance. The
 * order matters: onCreate registers this object as a view listener with viewHelper installed,
 * onCreateView keeps the content view, and onViewCreated notifies viewHelper, which calls
 * onViewChanged to look up the views and set up the adapter. onDestroyView drops the views, and
 * setMoments is re-posted through UiThreadExecutor.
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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.UiThreadExecutor;

import java.util.List;

public final class AllEcospFragmentWrapper extends AllEcospFragment implements HasViews, OnViewChangedListener {

    private View contentView;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


    /**
     * build() creates this subclass and gives it the builder's arguments, which is where the
     * "type" key read later must be supplied.
     */
    public static AllEcospFragmentWrapper.Builder isParentReady() {
        return new AllEcospFragmentWrapper.Builder();
    }

    public static class Builder extends FragmentBuilder<AllEcospFragmentWrapper.Builder, AllEcospFragment> {

        @Override
        public AllEcospFragment build() {
            AllEcospFragmentWrapper fragment_ = new AllEcospFragmentWrapper();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier after super.onCreate, so
        // registering this listener happens while viewHelper was the one passed in.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_all_ecosp when the base class supplies no view, so
        // contentView is set before any lookup.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_all_ecosp, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are dropped with the view; internalFindViewById(id) returns null until a new
        // view exists.
        contentView = null;
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged through the registered listener, so views are bound after every
        // view creation, including a rebuilt view.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null instead of throwing.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Binds the views and then calls dispatchLazyLoadToChildren, so the adapter and refresh
     * listener are rebuilt against fresh views each time the view is created.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycleView);
        emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.emptView);

        dispatchLazyLoadToChildren();
    }


    /**
     * Lets callers on any thread deliver results while the base method's view work stays on the
     * main thread.
     */
    @Override
    public void setMoments(List<EcospbBean> moments) {
        // The base method updates views; it runs inside the Runnable handed to
        // UiThreadExecutor.runTask with a 0L delay instead of directly in the caller.
        UiThreadExecutor.runTask("", () -> {
            AllEcospFragmentWrapper.super.setMoments(moments);
        }, 0L);
    }
}
