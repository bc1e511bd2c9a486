/*
 * Exposes the fragment's root view for id lookups and notifies view-change listeners once the view
 * exists. onCreate installs injectorHelper as the current notifier while super.onCreate runs, and
 * onCreateView stores the root view. onViewCreated then notifies injectorHelper, and onDestroyView
 * clears the root so lookups return null. Instances come from builder(), whose build() attaches
 * the collected arguments.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;



public final class ViewBindingFragment
        extends BaseFragment
        implements org.androidannotations.api.view.HasViews {
    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier injectorHelper =
            new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView, after onDestroyView, or when super.onCreateView gave
        // no view; the cast is unchecked, so a wrong T fails only where the result is used.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier after super.onCreate; keep the
        // two calls paired around it.
        org.androidannotations.api.view.OnViewChangedNotifier old =
                org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectorHelper);
        // Runs before super.onCreate, while injectorHelper is the installed notifier; it does
        // nothing with the saved state.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super
                .onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lookups after the view is destroyed get null and the old view is not kept.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view already exists when injectorHelper.notifyViewChanged
        // receives this fragment.
        injectorHelper.notifyViewChanged(this);
    }

    private void initState(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder
            extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, BaseFragment> {
        @Override
        public BaseFragment build() {
            ViewBindingFragment fragment =
                    new ViewBindingFragment();
            // args holds the arguments gathered by the builder chain.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
