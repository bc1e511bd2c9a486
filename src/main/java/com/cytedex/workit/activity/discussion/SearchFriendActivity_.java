/*
 * Extends SearchFriendActivity with view binding and thread dispatch. onCreate registers a
 * view-change listener on a temporarily installed notifier, runs the base onCreate and then sets
 * the searchfriend layout. setContentView then fires onViewChanged, which binds the search field,
 * search card and result list, attaches click listeners and calls initView. searchFriend runs the
 * base search on BackgroundExecutor and onSearchResult is reposted to the UI thread, so callers
 * may invoke either from any thread. SearchFriendActivityBuilder launches the activity from a
 * Context or a Fragment.
 */
package com.cytedex.workit.activity.discussion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFriendActivity_
  extends SearchFriendActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Receives the listeners registered while onCreate has it installed. notifyViewChanged on it
   * invokes onViewChanged.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the previous notifier. It is put back right after the base onCreate,
    // so later registrations elsewhere do not land here.
    final OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewHelper);
    setupViewHelper(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
    // Setting the layout after the base onCreate means initView runs only once the base class has
    // finished its own setup.
    setContentView(R.layout.searchfriend);
  }

  /**
   * Each setContentView overload notifies after setting content, so views are rebound and initView
   * runs again on every call.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * Returns null when the current content has no view with that id. onViewChanged checks for null
   * only on the views it attaches listeners to.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * No Intent extras are read. The only setup is registering this activity with the current
   * notifier.
   */
  private void setupViewHelper(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Builder for launching from a Context. startForResult decides whether the request code is used.
   */
  public static SearchFriendActivity_ .SearchFriendActivityBuilder createBuilder(Context context) {
    return new SearchFriendActivity_ .SearchFriendActivityBuilder(context);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * The fragment must be attached, since its host activity is taken as the builder's context.
   */
  public static SearchFriendActivity_ .SearchFriendActivityBuilder createBuilder(Fragment fragment) {
    return new SearchFriendActivity_ .SearchFriendActivityBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These three fields stay null when the layout lacks the matching ids. They are assigned
    // without a check.
    this.searchEditText = ((EditText) hasViews.internalFindViewById(R.id.edit_text_search));
    this.searchCard = ((RelativeLayout) hasViews.internalFindViewById(R.id.card_search));
    this.resultListView = ((ListView) hasViews.internalFindViewById(R.id.searchfriend_lv));
    View view_hhl = hasViews.internalFindViewById(R.id.searchfriend_hind_layout);
    View searchClear = hasViews.internalFindViewById(R.id.clearSearch);
    View imageSearchBack = hasViews.internalFindViewById(R.id.image_search_back);
    // Each listener is attached only when its view exists, so a layout missing one of these views
    // still loads.
    if (view_hhl!= null) {
      view_hhl.setOnClickListener(new FocusSearchClickListener(this));
    }
    if (searchClear!= null) {
      searchClear.setOnClickListener(new SearchPhoneClickListener(this));
    }
    if (imageSearchBack!= null) {
      imageSearchBack.setOnClickListener(new HideSearchCardClickListener(this));
    }
    // The result list gets an item listener rather than a click listener, and only when the list
    // is present.
    if (this.resultListView!= null) {
      this.resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
    }
    // initView follows the bindings, so it can use the fields just assigned.
    initView();
  }

  /**
   * May be called from any thread. The base handler then runs on the UI thread with the same page
   * object.
   */
  @Override
  void onSearchResult(final WorkerFriendSearchPageVo workerFriendSearchPageVo) {
    {
      Runnable runnable = new Runnable() {


        @Override
        public void run() {
          SearchFriendActivity_.super.onSearchResult(workerFriendSearchPageVo);
        }

      }
      ;
      UiThreadExecutor.runTask("", runnable, 0L);
    }
  }

  /**
   * Runs the base search on BackgroundExecutor, so the call returns before the search starts or
   * ends.
   */
  @Override
  void searchFriend(final String search_content) {
    {
      BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {


        @Override
        public void execute() {
          try {
            SearchFriendActivity_.super.searchFriend(search_content);
          } catch (final Throwable e) {
            // Errors from the search go to the default uncaught-exception handler rather than
            // being dropped by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }

      }
      ;
      BackgroundExecutor.execute(task);
    }
  }

  // Entry points for the named runnable and task to reach the base class implementations.
  static void accessSuperOnSearchResult(SearchFriendActivity_ activity, WorkerFriendSearchPageVo vo) {
    activity.callSuperOnSearchResult(vo);
  }

  static void accessSuperSearchFriend(SearchFriendActivity_ activity, String search_content) {
    activity.callSuperSearchFriend(search_content);
  }

  /**
   * The super calls sit in private instance methods because the static access methods cannot use
   * super.
   */
  private void callSuperOnSearchResult(WorkerFriendSearchPageVo vo) {
    super.onSearchResult(vo);
  }

  private void callSuperSearchFriend(String search_content) {
    super.searchFriend(search_content);
  }

  public static class SearchFriendActivityBuilder
    extends ActivityIntentBuilder<SearchFriendActivity_ .SearchFriendActivityBuilder>
  {

    private Fragment fragment;

    public SearchFriendActivityBuilder(Context context) {
      super(context, SearchFriendActivity_.class);
    }

    /**
     * With a fragment, the fragment starts the activity and receives the result. With an Activity
     * context, ActivityCompat starts it with lastOptions. Any other Context only starts it, so
     * requestCode is unused and no result returns.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Keeps the fragment so startForResult can start the activity through it.
     */
    public SearchFriendActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), SearchFriendActivity_.class);
      this.fragment = fragment;
    }

  }

}
