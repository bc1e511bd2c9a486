/*
 * Binds the views of OrganizationFragment and finishes its setup. onCreate registers this instance
 * on its own notifier, and onCreateView keeps the root view, inflating fragment_organiza when the
 * base returns none. onViewCreated fires the notifier so onViewChanged can look up each view by
 * id, assign the base fields and run isVisibleToUser. onDestroyView clears the root and every
 * bound field, and the factory builds instances with arguments.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.view.WordsNavigation;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrganizationFragment2 extends OrganizationFragment implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier; only listeners registered while it is installed in onCreate hear
     * about this fragment's views.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private View rootView;

    public static OrganizationFragmentFactory newFactory() {
        return new OrganizationFragmentFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no root view is held, so a lookup then leaves the field null.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped for this one only around registration and super.onCreate,
        // then restored, so later registrations elsewhere are not routed here.
        OnViewChangedNotifier originalViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(originalViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout itself when the base yields no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_organiza, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view tree be collected; onViewChanged refills
        // them for a new view.
        rootView = null;
        rightContainer = null;
        organizationLayout = null;
        searchEdit = null;
        closeButton = null;
        titleBar = null;
        organizationList = null;
        wordsNavigation = null;
        industryList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Follows super.onViewCreated while rootView is set, and triggers onViewChanged with this
        // fragment as the finder.
        this.viewHelper.notifyViewChanged(this);
    }


    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // An id missing from the layout leaves its field null, because findViewById returns null
        // for it.
        rightContainer = (LinearLayout) finder.internalFindViewById(R.id.right_contain);
        organizationLayout = (LinearLayout) finder.internalFindViewById(R.id.organization_layout);
        searchEdit = (EditText) finder.internalFindViewById(R.id.search_et);
        closeButton = (ImageView) finder.internalFindViewById(R.id.close_img);
        titleBar = (RelativeLayout) finder.internalFindViewById(R.id.me_title);
        organizationList = (RecyclerView) finder.internalFindViewById(R.id.recyclerView);
        wordsNavigation = (WordsNavigation) finder.internalFindViewById(R.id.wordsindes);
        industryList = (RecyclerView) finder.internalFindViewById(R.id.top_recyclerView);
        // isVisibleToUser is called only after every field above has been assigned. Moving it earlier
        // would make it see null views.
        isVisibleToUser();
    }

    public static class OrganizationFragmentFactory extends FragmentBuilder<OrganizationFragmentFactory, OrganizationFragment> {

        @Override
        public OrganizationFragment build() {
            // Builds the subclass, typed as the base, so the view binding above applies; args
            // holds what the builder collected.
            OrganizationFragment fragment = new OrganizationFragment2();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
