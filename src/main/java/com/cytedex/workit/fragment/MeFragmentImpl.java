/*
 * Creates the "me" screen's view on top of MeFragment and wires it up. onCreateView inflates
 * R.layout.me when the parent returns no view. onViewCreated then fires viewInjector, which calls
 * back onViewChanged to look up the user fields and attach a listener to each menu row. Every row
 * listener forwards to onMenuClick with the clicked view. onDestroyView clears rootView and the
 * looked-up fields, so internalFindViewById returns null until a new view exists.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragmentImpl extends MeFragment implements HasViews, OnViewChangedListener {

  private View rootView;

  /**
   * This notifier belongs to this instance only: onCreate registers the fragment on it and
   * onViewCreated fires it.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Returns a new MeFragmentBuilder, whose build() creates a MeFragmentImpl carrying the builder's
   * arguments.
   */
  public static MeFragmentBuilder loadUserInfo() {
    return new MeFragmentBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (rootView == null) {
      return null;
    }
    return (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes viewInjector current so that registerViewListener adds this fragment
    // to it. The previous notifier is put back after super.onCreate, so later registrations go to
    // whichever notifier was active before.
    final OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    registerViewListener(savedInstanceState);

    super.onCreate(savedInstanceState);

    OnViewChangedNotifier.replaceNotifier(previousViewInjector);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view returned by the parent class takes precedence; the layout is inflated only when the
    // parent returns null.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.me, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;


    // Dropping these references keeps the fragment from holding views of the destroyed hierarchy
    // while it stays alive.
    userIcon = null;
    userName = null;
    userCompany = null;
    userState = null;
    titleLayout = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.notifyViewChanged(this);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    // Any lookup can return null when the id is missing from the layout, so each listener below is
    // attached only to a view that was found.
    View view_me_user_layout = viewFinder.internalFindViewById(R.id.me_user_layout);
    View view_me_meCard_layout = viewFinder.internalFindViewById(R.id.me_meCard_layout);
    View view_me_recommendFriends_layout = viewFinder.internalFindViewById(R.id.me_recommendFriends_layout);
    View view_me_feedback_layout = viewFinder.internalFindViewById(R.id.me_feedback_layout);
    View view_me_about_layout = viewFinder.internalFindViewById(R.id.me_about_layout);
    View view_me_seeting_layout = viewFinder.internalFindViewById(R.id.me_seeting_layout);
    userIcon = viewFinder.internalFindViewById(R.id.me_userIcon);
    userName = viewFinder.internalFindViewById(R.id.me_userName);
    userCompany = viewFinder.internalFindViewById(R.id.me_userCompany);
    userState = viewFinder.internalFindViewById(R.id.me_userState);
    titleLayout = viewFinder.internalFindViewById(R.id.me_title);
    if (view_me_user_layout != null) {
      view_me_user_layout.setOnClickListener(new MeUserClickListener(this));
    }
    if (view_me_meCard_layout != null) {
      view_me_meCard_layout.setOnClickListener(new MeCardClickListener(this));
    }
    if (view_me_recommendFriends_layout != null) {
      view_me_recommendFriends_layout.setOnClickListener(new RecommendFriendsClickListener(this));
    }
    if (view_me_feedback_layout != null) {
      view_me_feedback_layout.setOnClickListener(new FeedbackClickListener(this));
    }
    if (view_me_about_layout != null) {
      view_me_about_layout.setOnClickListener(new AboutClickListener(this));
    }
    if (view_me_seeting_layout != null) {
      view_me_seeting_layout.setOnClickListener(new SettingClickListener(this));
    }
    // isParentHidden runs last, after every field above has been assigned.
    isParentHidden();
  }

  public static class MeFragmentBuilder extends FragmentBuilder<MeFragmentBuilder, com.cytedex.workit.fragment.MeFragment> {
    @Override
    public com.cytedex.workit.fragment.MeFragment build() {
      MeFragmentImpl fragment_ = new MeFragmentImpl();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
