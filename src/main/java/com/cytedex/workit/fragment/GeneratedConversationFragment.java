package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.workit.R;

import j.a.b.a.d_2;

/**
 * Inflates R.layout.pinnedheader and assigns stickyLayout and expandableListView before setupViews
 * runs.
 */
public final class GeneratedConversationFragment extends ConversationListFragment implements j.a.b.e.a_2, j.a.b.e.b_2 {
    private View rootView;
    private final j.a.b.e.c_2 viewBinder = new j.a.b.e.c_2();

    public static GeneratedConversationFragmentBuilder newBuilder() {
        return new GeneratedConversationFragmentBuilder();
    }

    /**
     * Looks views up in rootView. Returns null before onCreateView and after onDestroyView.
     */
    @Override
    public <T extends View> T a(int id) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's binder is made current only while onCreate runs, so the registration
        // below attaches to it. The binder returned by the swap is restored afterwards.
        j.a.b.e.c_2 previousViewBinder = j.a.b.e.c_2.a(viewBinder);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflates the layout itself when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.pinnedheader, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references, so the destroyed hierarchy is not held while the fragment
        // instance lives on.
        rootView = null;
        stickyLayout = null;
        expandableListView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        // Both views must be assigned before setupViews, which dereferences them.
        stickyLayout = viewFinder.a(R.id.sticky_layout);
        expandableListView = viewFinder.a(R.id.expandablelist);
        setupViews();
    }

    public static class GeneratedConversationFragmentBuilder extends d_2<GeneratedConversationFragmentBuilder, ConversationListFragment> {

        @Override
        public ConversationListFragment b() {
            // Copies the builder's argument bundle onto the new fragment.
            GeneratedConversationFragment fragment = new GeneratedConversationFragment();
            fragment.setArguments(a);
            return fragment;
        }

    }
}
