/*
 * Subclass of Flag3ListFragment that supplies the layout, binds the three view fields and moves
 * showList onto the main thread. onCreate briefly installs this fragment's notifier so
 * registerViewChangeListener attaches to it. onViewCreated fires that notifier, and onViewChanged
 * finds the views and calls initViews. onDestroyView releases the root and view references while
 * data fields remain. FragmentBuilder_ creates instances with arguments, from which initViews
 * reads the type.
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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class Flag3ListFragment_ extends Flag3ListFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The prior notifier is kept and restored after super.onCreate, so the listener is
        // registered with this fragment's notifier only during this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        registerViewChangeListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // If the parent supplies no view, the wait-approval layout is inflated unattached to the
        // container.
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

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Null before onCreateView and after onDestroyView, since no root is held then.
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    private void registerViewChangeListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById on the current root. initViews depends on all
        // three fields, so it runs after they are set.
        this.refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycleView);
        this.emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.emptView);
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, Flag3ListFragment> {
        @Override
        public Flag3ListFragment build() {
            Flag3ListFragment_ flag3ListFragment_ = new Flag3ListFragment_();
            // The builder's arguments, such as type, are set before the instance is returned.
            flag3ListFragment_.setArguments(this.args);
            return flag3ListFragment_;
        }
    }

    @Override
    public void showList(final List<BorrowBean> list) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                Flag3ListFragment_.super.showList(list);
            }
        }, 0L);
    }
}
