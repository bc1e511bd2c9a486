/*
 * Subclass of SearchProjectListActivity that sets activity_searchprojectlist after the base
 * onCreate, then binds its search views, attaches click and item handlers, and calls initView. It
 * reads no intent extras. It registers on viewInjector before super.onCreate, while viewInjector
 * is current, and each setContentView overload notifies viewInjector. The binding therefore runs
 * each time a layout is set.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

public final class SearchProjectListActivity_ extends SearchProjectListActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The caller's assignment fixes T. A wrong view type throws ClassCastException there, and a
    // missing id returns null.
    return ((T) findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the base class is created, then restore the previous one
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // The activity must be registered while viewInjector is current; otherwise notifyViewChanged
    // would not reach onViewChanged and no handlers would be bound.
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs once the earlier notifier is back in place. Because it uses the overridden
    // setContentView, it leads to onViewChanged and so to initView.
    setContentView(R.layout.activity_searchprojectlist);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Notifies after super.setContentView, so the lookups in onViewChanged see the new layout. The
    // other two overloads do the same.
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  private void initInjector(Bundle savedInstanceState) {
    // Only registration happens here; with no extras, nothing else needs to run before
    // super.onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static SearchProjectListActivity_.SearchProjectIntentBuilder intentBuilder(Context context) {
    return new SearchProjectListActivity_.SearchProjectIntentBuilder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  public static SearchProjectListActivity_.SearchProjectIntentBuilder intentBuilder(Fragment fragment) {
    return new SearchProjectListActivity_.SearchProjectIntentBuilder(fragment);
  }

  /**
   * Fields titleView, searchEditText, searchCard and friendListView are set first. Four clickable
   * views are then looked up as locals only. Each handler is attached only when its view exists in
   * the current layout, and initView runs last, so it sees the fields and handlers already bound.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    titleView = ((TextView) viewFinder.internalFindViewById(R.id.title_tv));
    searchEditText = ((EditText) viewFinder.internalFindViewById(R.id.edit_text_search));
    searchCard = ((RelativeLayout) viewFinder.internalFindViewById(R.id.card_search));
    friendListView = ((ListView) viewFinder.internalFindViewById(R.id.searchfriend_lv));
    View closeView = viewFinder.internalFindViewById(R.id.title_iv);
    View clickSearch = viewFinder.internalFindViewById(R.id.searchproject_hind_layout);
    View clearView = viewFinder.internalFindViewById(R.id.clearSearch);
    View backView = viewFinder.internalFindViewById(R.id.image_search_back);
    if (closeView!= null) {
      closeView.setOnClickListener(new SearchProjectCloseListener(this));
    }
    if (clickSearch!= null) {
      clickSearch.setOnClickListener(new SearchProjectFocusListener(this));
    }
    if (clearView!= null) {
      clearView.setOnClickListener(new SearchProjectSearchListener(this));
    }
    if (backView!= null) {
      backView.setOnClickListener(new SearchProjectResetListener(this));
    }
    // The item handler goes on the friendListView field, so it is skipped too if searchfriend_lv
    // is absent from the layout.
    if (friendListView!= null) {
      friendListView.setOnItemClickListener(new SearchProjectItemClickListener(this));
    }
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  /**
   * Builder with no extra setters. The Context constructor suits any context, and the Fragment
   * constructor sends results to that fragment.
   */
  public static class SearchProjectIntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<SearchProjectListActivity_.SearchProjectIntentBuilder> {

    private Fragment fragment;

    public SearchProjectIntentBuilder(Context context) {
      super(context, SearchProjectListActivity_.class);
    }

    public SearchProjectIntentBuilder(Fragment fragment) {
      // fragment.getActivity() gives the context and is null for a fragment that is not attached.
      super(fragment.getActivity(), SearchProjectListActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Fragment first, then an Activity context for a result. Any other context only calls
      // startActivity, so requestCode has no effect and no result is delivered.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

  }

}
