package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import j.a.b.a.d_2;

public final class ViewBindingFragment
        extends BaseFragment
        implements j.a.b.e.a_2 {
    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    private View rootView;

    private final j.a.b.e.c_2 injectorHelper =
            new j.a.b.e.c_2();

    /**
     * Returns null before onCreateView and after onDestroyView, so callers must handle a missing
     * view.
     */
    @Override
    public <T extends View> T a(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to c_2.a after super.onCreate; keep the two calls
        // paired around it.
        j.a.b.e.c_2 old =
                j.a.b.e.c_2.a(injectorHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(old);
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
        // Clearing rootView stops the fragment from holding a destroyed view hierarchy.
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view already exists when injectorHelper.a receives this
        // fragment.
        injectorHelper.a(this);
    }

    private void initState(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder
            extends d_2<FragmentBuilder, BaseFragment> {
        @Override
        public BaseFragment b() {
            // Each call builds a new fragment carrying the builder's arguments.
            ViewBindingFragment fragment =
                    new ViewBindingFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
