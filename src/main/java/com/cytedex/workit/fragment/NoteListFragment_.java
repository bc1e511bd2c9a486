/*
 * AndroidAnnotations companion subclass that does the view binding for NoteListFragment. onCreate
 * registers this as the view-change listener, onCreateView keeps the root view, onViewCreated
 * fires the notifier, and onViewChanged binds itemContainer and then calls initViews;
 * onDestroyView drops the view references. Build instances through newBuilder so that this
 * subclass is the one created.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoteListFragment_ extends NoteListFragment implements HasViews, OnViewChangedListener
{
    @SuppressWarnings("serial")
    public static class NoteListFragmentBuilder extends FragmentBuilder<NoteListFragmentBuilder, NoteListFragment> {

        @Override
        public NoteListFragment build() {
            // Creates the subclass, not NoteListFragment, so the binding below runs; args set on
            // the builder become the fragment arguments.
            NoteListFragment_ fragment = new NoteListFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static NoteListFragmentBuilder newBuilder() {
        return new NoteListFragmentBuilder();
    }

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration inside lands on it, then restores
        // the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        injectRegistration(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * inject registration method<br/>
     * save OnViewChangedListener
     */
    private void injectRegistration(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to inflating the scrollview layout when the base class supplies no view.
            rootView = inflater.inflate(R.layout.scrollview, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared so no view reference outlives the destroyed view hierarchy.
        itemContainer = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Bound before initViews, so that method can use the container.
        itemContainer = (LinearLayout)finder.internalFindViewById(R.id.scrollview_layout);

        initViews();
    }

}
