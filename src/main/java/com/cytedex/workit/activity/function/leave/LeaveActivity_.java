/*
 * Subclass of LeaveActivity that binds its views, builds intents to start it and moves its work
 * between threads. onCreate registers the activity with its own view notifier, then sets the lenve
 * layout. Setting content fires onViewChanged, which finds the list, wires the add button and
 * calls initView. loadPage goes to the background executor, while onPageLoaded and finishLoading
 * are posted to the UI thread; the accessSuper methods give those tasks and runnables a way to
 * reach the base methods. onActivityResult routes request code 1 to onLeaveUpdated.
 */
package com.cytedex.workit.activity.function.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.LeavePageVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeaveActivity_ extends LeaveActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  /**
   * Extra key read from the result of request 1 to get the update flag.
   */
  public final static String IS_UPDATE = "isUpdate";

  @Override
  void finishLoading() {
    // Always runs finishLoading on the UI thread with no delay, whatever thread calls it.
    UiThreadExecutor.runTask("", new RefreshRunnable(this), 0);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    listView = (PullToRefreshListView) finder.internalFindViewById(R.id.lenve_listview);
    View addView = finder.internalFindViewById(R.id.add_his);
    // The listener is set only when the layout contains the add view.
    if (addView!=null) {
      addView.setOnClickListener(new AddLeaveClickListener(this));
    }
    initView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      // A missing result intent or missing extras yields an empty Bundle, so getBoolean returns
      // false; for example, a result with no data gives onLeaveUpdated(resultCode, false).
      Bundle extras = data==null||data.getExtras()==null?new Bundle():data.getExtras();
      onLeaveUpdated(resultCode, extras.getBoolean(IS_UPDATE));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this activity's notifier so bindViewChanged registers the listener on it, then
    // restores the previous notifier after super.onCreate.
    OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    bindViewChanged(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    // Setting the layout after the restore fires notifyViewChanged, so views are bound and
    // initView runs only once the layout exists.
    setContentView(R.layout.lenve);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each content change binds the views again and runs initView again.
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void bindViewChanged(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static LeaveActivityBuilder createBuilder(Context context) {
    return new LeaveActivityBuilder(context);
  }

  public static LeaveActivityBuilder createBuilder(Fragment fragment) {
    return new LeaveActivityBuilder(fragment);
  }

  @Override
  void onPageLoaded(LeavePageVo page) {
    UiThreadExecutor.runTask("", new LeavePageRunnable(this, page), 0);
  }

  @Override
  void loadPage(Integer index) {
    // Queues the work on the background executor with no delay, so the base loadPage runs off the
    // UI thread.
    BackgroundExecutor.execute(new LoadLeavesTask(this, "", 0, "", index));
  }

  public static class LeaveActivityBuilder
      extends ActivityIntentBuilder<LeaveActivityBuilder> {

    private Fragment fragment;
    
    public LeaveActivityBuilder(Context context) {
      super(context, LeaveActivity_.class);
    }

    public LeaveActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), LeaveActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment receives the result itself, and an Activity context gets it through
      // ActivityCompat with the last options. Any other context only starts the activity and gets
      // no result.
      if (fragment!=null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (this.context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) this.context), intent, requestCode, this.lastOptions);
        } else {
          this.context.startActivity(intent);
        }
      }
      return new PostActivityStarter(this.context);
    }

  }

  // Entry points for the posted runnables and tasks to reach the base class implementations.
  static void accessSuperOnPageLoaded(LeaveActivity_ activity, LeavePageVo page) {
    activity.callSuperOnPageLoaded(page);
  }

  static void accessSuperFinishLoading(LeaveActivity_ activity) {
    activity.callSuperFinishLoading();
  }

  static void accessSuperLoadPage(LeaveActivity_ activity, Integer index) {
    activity.callSuperLoadPage(index);
  }

  /**
   * Calling super skips this class's override, which would post the work again instead of running
   * it.
   */
  private void callSuperOnPageLoaded(LeavePageVo page) {
    super.onPageLoaded(page);
  }

  private void callSuperFinishLoading() {
    super.finishLoading();
  }

  private void callSuperLoadPage(Integer index) {
    super.loadPage(index);
  }

}
