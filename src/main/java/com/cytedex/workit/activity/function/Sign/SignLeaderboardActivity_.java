/*
 * Subclass of SignLeaderboardActivity that moves its data loading off the main thread and its
 * result handling back onto it. The load methods for ads, today's rank and continuous rank each
 * submit a task to BackgroundExecutor. The loaded callbacks and stopRefreshing each post a
 * runnable through UiThreadExecutor with no delay. Those tasks and runnables reach the base class
 * versions through the static callSuper methods and the private super methods, which skip these
 * overrides. onCreate sets the signleaderboard layout, which fires onViewChanged to bind the radio
 * group, list, title and back button before initView runs.
 */
package com.cytedex.workit.activity.function.Sign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.AdPageVo;
import com.cytedex.rest.domain.page.SerialSignRankPageVo;
import com.cytedex.rest.domain.page.TodaySignRankPageVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignLeaderboardActivity_
  extends SignLeaderboardActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  // Static accessors let the runnables and tasks reach the base implementations
  static void callSuperOnSerialSignRankLoaded(SignLeaderboardActivity_ paramActivity, SerialSignRankPageVo paramSerialSignRankPageVo)
  {
    paramActivity.superOnSerialSignRankLoaded(paramSerialSignRankPageVo);
  }
  
  static void callSuperLoadTodayRank(SignLeaderboardActivity_ paramActivity, Integer paramInteger)
  {
    paramActivity.superLoadTodayRank(paramInteger);
  }
  
  @Override
  void stopRefreshing()
  {
    // Posting with an empty id and zero delay makes the base stopRefreshing run on the main
    // thread, queued there, whichever thread calls this.
    UiThreadExecutor.runTask("", new RefreshCompleteRunnable(this), 0L);
  }
  
  @Override
  void loadAds()
  {
    // Calling loadAds again from a background task would just queue another AdListTask; the base
    // work is reached through callSuperLoadAds instead.
    BackgroundExecutor.execute(new AdListTask(this, "", 0L, ""));
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The listener is registered on this instance's notifier while it is current. The prior
    // notifier is restored before setContentView, which still notifies this instance's notifier
    // directly.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, after the base onCreate, is what triggers onViewChanged and then
    // initView.
    setContentView(R.layout.signleaderboard);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  static void callSuperStopRefreshing(SignLeaderboardActivity_ paramActivity)
  {
    paramActivity.superStopRefreshing();
  }
  
  static void callSuperLoadAds(SignLeaderboardActivity_ paramActivity)
  {
    paramActivity.superLoadAds();
  }
  
  static void callSuperOnTodaySignRankLoaded(SignLeaderboardActivity_ paramActivity, TodaySignRankPageVo paramTodaySignRankPageVo)
  {
    paramActivity.superOnTodaySignRankLoaded(paramTodaySignRankPageVo);
  }
  
  @Override
  void loadTodayRank(Integer paramInteger)
  {
    // The Integer argument is handed to TodaySignRankTask unchanged; the base loadTodayRank is
    // reachable from there through callSuperLoadTodayRank.
    BackgroundExecutor.execute(new TodaySignRankTask(this, "", 0L, "", paramInteger));
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  static void callSuperOnAdsLoaded(SignLeaderboardActivity_ paramActivity, AdPageVo paramAdPageVo)
  {
    paramActivity.superOnAdsLoaded(paramAdPageVo);
  }
  
  static void callSuperLoadContinuousRank(SignLeaderboardActivity_ paramActivity, Integer paramInteger)
  {
    paramActivity.superLoadContinuousRank(paramInteger);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static SignLeaderboardActivity_.IntentBuilder intentFor(Context paramContext)
  {
    return new SignLeaderboardActivity_.IntentBuilder(paramContext);
  }
  
  public static SignLeaderboardActivity_.IntentBuilder intentFor(Fragment paramFragment)
  {
    return new SignLeaderboardActivity_.IntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Fields are bound before initView runs; an id missing from the layout leaves its field null.
    this.radioGroup = ((RadioGroup)paramHasViews.internalFindViewById(R.id.signleaderboard_rg));
    this.listView = ((PullToRefreshListView)paramHasViews.internalFindViewById(R.id.signcontinuous_lv));
    this.titleLayout = ((LinearLayout)paramHasViews.internalFindViewById(R.id.signcontinuous_title));
    View localView = paramHasViews.internalFindViewById(R.id.signleaderboard_back);
    // The back button is optional, and without it no listener is attached.
    if (localView != null) {
      localView.setOnClickListener(new SignLeaderboardBackListener(this));
    }
    initView();
  }
  
  @Override
  public void onSerialSignRankLoaded(SerialSignRankPageVo paramSerialSignRankPageVo)
  {
    // The page object is carried to the main thread inside SerialSignRankRunnable; the today-rank
    // and ad callbacks below follow the same pattern.
    UiThreadExecutor.runTask("", new SerialSignRankRunnable(this, paramSerialSignRankPageVo), 0L);
  }
  
  @Override
  public void onTodaySignRankLoaded(TodaySignRankPageVo paramTodaySignRankPageVo)
  {
    UiThreadExecutor.runTask("", new TodaySignRankRunnable(this, paramTodaySignRankPageVo), 0L);
  }
  
  @Override
  void onAdsLoaded(AdPageVo paramAdPageVo)
  {
    UiThreadExecutor.runTask("", new AdPageRunnable(this, paramAdPageVo), 0L);
  }
  
  @Override
  void loadContinuousRank(Integer paramInteger)
  {
    // Works like loadTodayRank but with SerialSignRankTask, passing the Integer through unchanged.
    BackgroundExecutor.execute(new SerialSignRankTask(this, "", 0L, "", paramInteger));
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<SignLeaderboardActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, SignLeaderboardActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // The result goes to the fragment if one was given, else to the calling Activity with stored
      // options, else the activity is started plainly and the request code has no effect.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(intent, paramInt);
      } else if ((context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)context, intent, paramInt, lastOptions);
      } else {
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }
    
    public IntentBuilder(Fragment paramFragment)
    {
      super(paramFragment.getActivity(), SignLeaderboardActivity_.class);
      this.fragment = paramFragment;
    }
  }
  
  /**
   * These private methods call the base versions with super, which a separate task or runnable
   * class cannot do itself. They skip the overrides above, which would re-post the work.
   */
  private void superOnSerialSignRankLoaded(SerialSignRankPageVo paramSerialSignRankPageVo)
  {
    super.onSerialSignRankLoaded(paramSerialSignRankPageVo);
  }
  
  private void superLoadTodayRank(Integer paramInteger)
  {
    super.loadTodayRank(paramInteger);
  }
  
  private void superStopRefreshing()
  {
    super.stopRefreshing();
  }
  
  private void superLoadAds()
  {
    super.loadAds();
  }
  
  private void superOnTodaySignRankLoaded(TodaySignRankPageVo paramTodaySignRankPageVo)
  {
    super.onTodaySignRankLoaded(paramTodaySignRankPageVo);
  }
  
  private void superOnAdsLoaded(AdPageVo paramAdPageVo)
  {
    super.onAdsLoaded(paramAdPageVo);
  }
  
  private void superLoadContinuousRank(Integer paramInteger)
  {
    super.loadContinuousRank(paramInteger);
  }
}
