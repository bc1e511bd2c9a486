/*
 * Creates and binds the task screen's view on top of TaskFragment. onCreate registers this
 * fragment with its own OnViewChangedNotifier and onViewCreated fires it. onViewChanged then looks
 * up the view fields, attaches the tab and calendar listeners and calls initViews. onDestroyView
 * clears those fields, and onTasksLoaded relies on that to ignore late replies. isVisibleToUser is
 * overridden so that the parent version runs on the UI thread.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.workit.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskFragmentImpl extends TaskFragment implements HasViews, OnViewChangedListener {

  private View rootView;

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Returns a TaskFragmentBuilder whose build() creates a TaskFragmentImpl with the builder's
   * arguments.
   */
  public static TaskFragmentBuilder newBuilder() {
    return new TaskFragmentBuilder();
  }

  @Override
  void isVisibleToUser() {
    // Posts the parent method through UiThreadExecutor with an empty id and zero delay, so the
    // refresh indicator is stopped on the UI thread whatever thread calls this.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        TaskFragmentImpl.super.isVisibleToUser();
      }
    }, 0L);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so this instance's registration
    // stays on viewInjector alone.
    final OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    registerViewListener(savedInstanceState);

    super.onCreate(savedInstanceState);

    OnViewChangedNotifier.replaceNotifier(previousViewInjector);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent's view is used if it returns one; otherwise R.layout.task is inflated.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.task, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;


    handleBottom = null;
    pendingBottom = null;
    // Clearing pullToRefresh makes onTasksLoaded return early for replies that arrive after the
    // view is gone.
    pullToRefresh = null;
    fab = null;
    emptyView = null;
    titleLayout = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (rootView == null) {
      return null;
    }
    return (T) rootView.findViewById(id);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    View view_task_pending = viewFinder.internalFindViewById(R.id.task_pending);
    View view_task_handle = viewFinder.internalFindViewById(R.id.task_handle);
    View view_task_calendar = viewFinder.internalFindViewById(R.id.task_calendar);
    handleBottom = viewFinder.internalFindViewById(R.id.task_handle_bottom);
    pendingBottom = viewFinder.internalFindViewById(R.id.task_pending_bottom);
    pullToRefresh = viewFinder.internalFindViewById(R.id.task_pulltolistview);
    fab = viewFinder.internalFindViewById(R.id.fab);
    emptyView = viewFinder.internalFindViewById(R.id.empty);
    titleLayout = viewFinder.internalFindViewById(R.id.task_title);
    // Each listener is attached only when its view exists in the layout.
    if (view_task_pending != null) {
      view_task_pending.setOnClickListener(new PendingClickListener(this));
    }
    if (view_task_handle != null) {
      view_task_handle.setOnClickListener(new HandleClickListener(this));
    }
    if (view_task_calendar != null) {
      view_task_calendar.setOnClickListener(new CalendarClickListener(this));
    }
    // initViews runs last because it uses pullToRefresh, fab, emptyView and titleLayout, which are
    // assigned above.
    initViews();
  }

  public static class TaskFragmentBuilder extends FragmentBuilder<TaskFragmentBuilder, com.cytedex.workit.fragment.TaskFragment> {
    @Override
    public com.cytedex.workit.fragment.TaskFragment build() {
      TaskFragmentImpl fragment_ = new TaskFragmentImpl();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
