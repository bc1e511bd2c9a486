/*
 * Subclass of TaskListFragment that binds its five widgets through AndroidAnnotations. The
 * notifier swap in onCreate registers this fragment as the view listener. onViewCreated then fires
 * onViewChanged, which looks up the widgets in rootView and calls isParentHidden to set up and
 * load the list. onDestroyView clears rootView and the widgets again.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public  final class TaskFragmentBinding extends TaskListFragment  implements HasViews, OnViewChangedListener {
   
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  private View rootView;

  @Override
  public <T extends View> T internalFindViewById(int resId) {
      // Gives null outside the span from onCreateView to onDestroyView.
      return (T)(rootView == null? null: rootView.findViewById(resId));
   }

  /**
   * @return a builder for this fragment
   */
  public static TaskListFragmentBuilder builder() {
    return new TaskListFragmentBuilder();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The listener must register on this fragment's own notifier, so that notifier is made current
    // around registerViewListener and super.onCreate, and the previous one is restored afterwards.
    final OnViewChangedNotifier inj = OnViewChangedNotifier.replaceNotifier(this.viewInjector) ;
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(inj);
  }
  

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
      // The layout is inflated only when the superclass gives no view.
      rootView = super.onCreateView(inflater, container, savedInstanceState);
      if (rootView == null) {
        rootView = inflater.inflate(R.layout.fragment_newtask, container, false);
      }
      return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these fields leaves no reference to the destroyed views until onViewChanged binds
    // the new ones.
    rootView = null;    tabLayout = null;     refreshLayout = null;     recyclerView = null;     fab = null;    titleLayout = null;
  }
  

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.viewInjector.notifyViewChanged(this);
  }

  /**
   * Register listeners for views
   */
  private 	void registerViewListener(final Bundle aBundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  
  @Override
  public void onViewChanged(HasViews hasViews) {
    tabLayout = (CommonTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout);
    refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefresh);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.leaveRecyclerView);
    fab = (FloatingActionButton) hasViews.internalFindViewById(R.id.fab);
    titleLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.task_title);
    // Runs last because isParentHidden uses titleLayout, recyclerView, fab, tabLayout and
    // refreshLayout.
    isParentHidden();
  }


  public static class TaskListFragmentBuilder extends FragmentBuilder<TaskListFragmentBuilder, TaskListFragment> {
    @Override
    public  TaskListFragment build() {
      // The builder's arguments are set on the new instance before it is returned.
      TaskFragmentBinding task = new TaskFragmentBinding();
      task.setArguments(this.args);
      return task;
    }
    
  }
  
 
}
