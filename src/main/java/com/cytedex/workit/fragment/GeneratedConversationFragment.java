/*
 * Adds AndroidAnnotations view binding to ConversationListFragment. onCreate registers the
 * fragment with its own notifier. onCreateView keeps the root view and inflates the pinnedheader
 * layout if the parent returns none. onViewCreated then fires onViewChanged, which binds the
 * sticky layout and the expandable list before calling setupViews. onDestroyView clears these
 * references, and the nested builder yields an instance that carries the builder's arguments.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class GeneratedConversationFragment extends ConversationListFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static GeneratedConversationFragmentBuilder newBuilder() {
        return new GeneratedConversationFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the interval from onCreateView to onDestroyView; in that case the lookup
        // yields null.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the previous notifier. Installing viewBinder first makes
        // registerViewListener attach this fragment to viewBinder.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The old notifier is put back so that registrations made later do not reach this binder.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pinnedheader, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sticky layout and list are dropped together with rootView, so no stale views outlive
        // the destroyed hierarchy.
        rootView = null;
        stickyLayout = null;
        expandableListView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until rootView exists, because internalFindViewById searches from it.
        viewBinder.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        stickyLayout = viewFinder.internalFindViewById(R.id.sticky_layout);
        expandableListView = viewFinder.internalFindViewById(R.id.expandablelist);
        // setupViews runs after both fields are assigned; either field can still be null if its id
        // is absent from the layout.
        setupViews();
    }

    public static class GeneratedConversationFragmentBuilder extends FragmentBuilder<GeneratedConversationFragmentBuilder, ConversationListFragment> {

        @Override
        public ConversationListFragment build() {
            GeneratedConversationFragment fragment = new GeneratedConversationFragment();
            fragment.setArguments(args);
            return fragment;
        }

    }
}
