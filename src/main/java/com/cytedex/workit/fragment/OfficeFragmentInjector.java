/*
 * Concrete OfficeFragment subclass that binds the @ViewById fields and runs initViews once the
 * view exists. onCreate registers it with its own OnViewChangedNotifier. onViewCreated then
 * notifies, and onViewChanged looks up banner, recycleOffice and topTitle in the root view before
 * calling initViews. onDestroyView clears those references, and onApprovalInfo is rerouted to the
 * main thread. Instances come from builder().build(), which attaches the builder's arguments.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.R;
import com.youth.banner.Banner;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfficeFragmentInjector extends OfficeFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private View rootView;

    public OfficeFragmentInjector() {
    }

    public static OfficeFragmentInjector.OfficeFragmentBuilder builder() {
        return new OfficeFragmentInjector.OfficeFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped for viewHelper only while registering, so this fragment
        // lands on its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        this.registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            // Falls back to inflating the office layout when the parent class supplies no view.
            this.rootView = inflater.inflate(R.layout.office, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references keeps them from outliving the destroyed view, so code that
        // touches them must expect null afterwards.
        this.rootView = null;
        this.banner = null;
        this.recycleOffice = null;
        this.topTitle = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has set rootView, and again after onDestroyView.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.banner = (Banner)hasViews.internalFindViewById(R.id.banner);
        this.recycleOffice = (RecyclerView)hasViews.internalFindViewById(R.id.recycle_office);
        this.topTitle = (TextView)hasViews.internalFindViewById(R.id.top_title);
        // initViews runs only after all three views are bound, because it uses banner,
        // recycleOffice and topTitle directly.
        this.initViews();
    }

    @Override
    public void onApprovalInfo(final ApprovalInfoVo info) {
        // Posts the parent handler to the main thread with no delay under an empty id, so it runs
        // there whatever thread the callback arrives on.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OfficeFragmentInjector.super.onApprovalInfo(info);
            }
        }, 0L);
    }

    public static class OfficeFragmentBuilder extends FragmentBuilder<OfficeFragmentInjector.OfficeFragmentBuilder, OfficeFragment> {
        public OfficeFragmentBuilder() {
        }

        @Override
        public OfficeFragment build() {
            OfficeFragment fragment = new OfficeFragmentInjector();
            // args is the builder's Bundle, so arguments added through the builder reach the new
            // fragment.
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
