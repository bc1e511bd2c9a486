/*
 * Subclass of SpaceImageDetailActivity that adds intent builders and makes each setContentView
 * overload notify its view notifier. It registers no view-changed listener and its init step does
 * nothing. onCreate therefore amounts to running the base onCreate while this instance's notifier
 * is current, then restoring the previous one. The base onCreate calls setContentView with its
 * image view, which passes through the single-view overload below.
 */
package com.cytedex.workit.activity.function.Sign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpaceImageDetailActivity_
  extends SpaceImageDetailActivity
  implements HasViews
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Any listener registered during the base onCreate lands on this instance's notifier, since
    // that notifier stays current until the prior one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  /**
   * Has nothing to do here: the base class reads its own extras, and the builder has no setters
   * for them.
   */
  private void init(Bundle paramBundle) {}
  
  public static SpaceImageDetailActivity_.IntentBuilder intentFor(Context paramContext)
  {
    return new SpaceImageDetailActivity_.IntentBuilder(paramContext);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static SpaceImageDetailActivity_.IntentBuilder intentFor(Fragment paramFragment)
  {
    return new SpaceImageDetailActivity_.IntentBuilder(paramFragment);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<SpaceImageDetailActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, SpaceImageDetailActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // Fragment callers get the result directly; an Activity context uses ActivityCompat with
      // stored options; any other context starts the activity with no result.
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
      // The fragment's host activity is the context, and the fragment is kept for startForResult.
      super(paramFragment.getActivity(), SpaceImageDetailActivity_.class);
      this.fragment = paramFragment;
    }
  }
}
