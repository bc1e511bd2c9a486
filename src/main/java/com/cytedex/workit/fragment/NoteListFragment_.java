package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytedex.workit.R;

import j.a.b.a.d_2;
import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Subclass that creates the root view and binds itemContainer before calling initViews.
 */
public final class NoteListFragment_ extends NoteListFragment implements a_2, b_2
{
    @SuppressWarnings("serial")
    public static class NoteListFragmentBuilder extends d_2<NoteListFragmentBuilder, NoteListFragment> {

        @Override
        public NoteListFragment b() {
            // The builder always creates this subclass, so its binding steps run.
            NoteListFragment_ fragment = new NoteListFragment_();
            fragment.setArguments(a);
            return fragment;
        }
    }

    public static NoteListFragmentBuilder newBuilder() {
        return new NoteListFragmentBuilder();
    }

    private final c_2 viewChangedNotifier = new c_2();
    private View rootView;

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(viewChangedNotifier);
        injectRegistration(savedInstanceState);
        super.onCreate(savedInstanceState);
        // previousNotifier is put back after super.onCreate, so the swap lasts only for this
        // onCreate.
        c_2.a(previousNotifier);
    }

    /**
     * inject registration method<br/>
     * save OnViewChangedListener
     */
    private void injectRegistration(Bundle savedInstanceState) {
        c_2.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to inflating R.layout.scrollview when the superclass returns no view.
            rootView = inflater.inflate(R.layout.scrollview, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed hierarchy is not held.
        rootView = null;
        itemContainer = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.a(this);
    }

    @Override
    public void a(a_2 finder) {
        // itemContainer is bound first, so initViews can use it.
        itemContainer = (LinearLayout)finder.a(R.id.scrollview_layout);

        initViews();
    }

}
