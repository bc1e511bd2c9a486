/*
 * Subclass of DispatchActivity that binds its list view and moves its loading, result and
 * refresh-stop methods onto the right threads. onCreate installs its own OnViewChangedNotifier
 * around the superclass onCreate, then sets the news layout. Each setContentView variant notifies
 * the helper, whose onViewChanged looks up the list and runs initView. loadNewsPage queues a
 * DispatchPageTask on BackgroundExecutor, while onNewsPageLoaded and hasPermissions post runnables
 * to UiThreadExecutor. Those tasks come back through the static callSuper methods, so the
 * superclass bodies run on the chosen thread. DispatchActivityBuilder starts the activity, for a
 * result where the caller allows it.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.NotificationPageVo;
import com.cytedex.workit.R;

public final class DispatchActivity_ extends DispatchActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Collects this activity's view-change listener, registered during onCreate.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewHelper the current notifier so registerListener registers this activity with it.
    // The previous notifier is restored right after super.onCreate, which keeps registration
    // within this part of onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    // Set last, so onViewChanged, and with it initView and the first page request, runs after the
    // superclass onCreate has finished.
    setContentView(R.layout.news);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // All three setContentView overloads call viewHelper.notifyViewChanged after the content is
    // set, so every path behaves the same.
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int resId) {
    // Lookup used by onViewChanged to find the list view in this activity's content.
    return findViewById(resId);
  }

  private void registerListener(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static DispatchActivity_.DispatchActivityBuilder intentBuilder(Context context) {
    return new DispatchActivity_.DispatchActivityBuilder(context);
  }

  public static DispatchActivity_.DispatchActivityBuilder intentBuilder(Fragment supportFragment) {
    return new DispatchActivity_.DispatchActivityBuilder(supportFragment);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    // listView must be assigned before initView runs, because initView sets its adapter and
    // listeners.
    listView = ((PullToRefreshListView) finder.internalFindViewById(R.id.news_ListView));
    initView();
  }

  @Override
  void onNewsPageLoaded(final NotificationPageVo vo) {
    // Posts the result with an empty id and zero delay, so the caller, usually a background task,
    // returns at once and the superclass body runs on the UI thread.
    org.androidannotations.api.UiThreadExecutor.runTask("", new DispatchPageRunnable(this, vo), 0L);
  }

  @Override
  void loadNewsPage(final Integer page) {
    // Queues the fetch with an empty serial and tag and id 0, so the call returns immediately and
    // the network work runs on a background thread.
    org.androidannotations.api.BackgroundExecutor.execute(new DispatchPageTask(this, "", 0L, "", page));
  }

  /**
   * Intent builder for this activity. When built from a Fragment, it starts the activity through
   * that fragment so the result returns to the fragment.
   */
  public static class DispatchActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<DispatchActivityBuilder> {

    private Fragment fragment;

    public DispatchActivityBuilder(Context context) {
      super(context, DispatchActivity_.class);
    }

    public DispatchActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), DispatchActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // With a fragment, the fragment starts the activity for the result. With an Activity
      // context, ActivityCompat starts it with the last options. Any other context, such as an
      // application context, gets a plain startActivity, and the request code is then lost.
      if (fragment != null) {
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

@Override
  void hasPermissions() {
    // Posted to UiThreadExecutor so that hasPermissions can be called from any thread and still
    // touch the list on the UI thread.
    org.androidannotations.api.UiThreadExecutor.runTask("", new DispatchReloadRunnable(this), 0L);
  }

  // Entry points that let the runnables of this package run the superclass implementations.
  static void callSuperOnNewsPageLoaded(DispatchActivity_ activity, NotificationPageVo vo) {
    activity.superOnNewsPageLoaded(vo);
  }

  static void callSuperHasPermissions(DispatchActivity_ activity) {
    activity.superHasPermissions();
  }

  static void callSuperLoadNewsPage(DispatchActivity_ activity, Integer page) {
    activity.superLoadNewsPage(page);
  }

  /**
   * These private methods call super, so the runnables reach DispatchActivity's bodies. Calling
   * the overrides instead would queue the same work again.
   */
  private void superOnNewsPageLoaded(NotificationPageVo vo) {
    super.onNewsPageLoaded(vo);
  }

  private void superHasPermissions() {
    super.hasPermissions();
  }

  private void superLoadNewsPage(Integer page) {
    super.loadNewsPage(page);
  }}
