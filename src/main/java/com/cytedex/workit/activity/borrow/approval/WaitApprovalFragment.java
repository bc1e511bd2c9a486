/*
 * Binds Flag2ListFragment to the fragment_wait_approva layout through the AndroidAnnotations
 * view-change notifier. onCreate registers the fragment on its own notifier, and onCreateView
 * keeps the root view. onViewCreated fires the notifier, so onViewChanged looks up the refresh
 * layout, list and empty view inside that root and then calls initViews. showList is moved onto
 * the UI thread before the base class handles it. View lookups work only between onCreateView and
 * onDestroyView, because the root is dropped when the view is destroyed.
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
import com.cytedex.workit.model.BorrowBean;

import java.util.List;

/**
 * refreshLayout, recyclerView and emptyView are Flag2ListFragment fields. This class fills them in
 * onViewChanged(finder) and clears them in onDestroyView.
 */
public final class WaitApprovalFragment extends Flag2ListFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    private View contentView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static WaitApprovalFragment.Builder builder()
    {
        return new WaitApprovalFragment.Builder();
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        // replaceNotifier makes viewBinder the current notifier and returns the one it displaced,
        // so the registration below lands on this fragment's own notifier. The previous notifier
        // is put back after super.onCreate, so any outer notifier is left unchanged.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        // The base class may supply its own view; only when it returns null is the fixed layout
        // inflated. It is inflated with attachToRoot false because the FragmentManager adds it to
        // container itself. contentView must be set here, before onViewCreated, since
        // internalFindViewById searches only inside it.
        contentView = super.onCreateView(inflater, container, savedInstance);
        if (contentView == null)
        {
            contentView = inflater.inflate(R.layout.fragment_wait_approva, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // A fragment can outlive its view. Clearing these stops it holding the old hierarchy, and
        // internalFindViewById(int) returns null until onCreateView runs again.
        contentView = null;
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance)
    {
        super.onViewCreated(view, savedInstance);
        // This runs once the view exists, so onViewChanged finds real views; firing it earlier
        // would bind nulls.
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        View view = contentView;
        // contentView is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        return view == null ? null : view.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstance)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder)
    {
        refreshLayout = (SmartRefreshLayout) finder.internalFindViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) finder.internalFindViewById(R.id.recycleView);
        emptyView = (LinearLayout) finder.internalFindViewById(R.id.emptView);
        // initViews runs only after all three fields are assigned, so it can use them; an id
        // missing from the layout leaves its field null.
        initViews();
    }

    @Override
    public void showList(List<BorrowBean> beans)
    {
        // Hands the list to the base implementation on the UI thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable()
        {
            @Override
            public void run()
            {
                WaitApprovalFragment.super.showList(beans);
            }
        }, 0L);
    }

    // Entry point for the named runnable to reach the base class implementation.
    static void accessSuperShowList(WaitApprovalFragment fragment, List<BorrowBean> beans)
    {
        fragment.callSuperShowList(beans);
    }

    private void callSuperShowList(List<BorrowBean> beans)
    {
        super.showList(beans);
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<WaitApprovalFragment.Builder, Flag2ListFragment>
    {
        @Override
        public Flag2ListFragment build()
        {
            // The builder's arguments are attached before the fragment is returned, so they travel
            // with it like any fragment arguments.
            WaitApprovalFragment fragment = new WaitApprovalFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
