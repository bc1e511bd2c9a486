/*
 * Subclass of SignRecordingActivity that binds its title view, attaches back and calendar click
 * handlers, and offers intent builders. onCreate registers the activity on its own notifier while
 * that notifier is current, runs the base onCreate, restores the prior notifier, and then sets the
 * signrecording layout. Setting the layout fires onViewChanged, which binds views and then calls
 * initView.
 */
package com.cytedex.workit.activity.function.Sign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignRecordingActivity_
  extends SignRecordingActivity
  implements HasViews, OnViewChangedListener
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
    // Registration attaches to whichever notifier is current, so that notifier is swapped in
    // around it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the base onCreate, so onViewChanged and initView run after it.
    setContentView(R.layout.signrecording);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Every setContentView overload notifies, so replacing the layout rebinds the title,
    // re-attaches handlers and runs initView again.
    this.viewNotifier.notifyViewChanged(this);
  }
  
  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static SignRecordingActivity_.IntentBuilder intentFor(Context paramContext)
  {
    return new SignRecordingActivity_.IntentBuilder(paramContext);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static SignRecordingActivity_.IntentBuilder intentFor(Fragment paramFragment)
  {
    return new SignRecordingActivity_.IntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The title is bound before initView runs; a layout without this id leaves it null.
    this.titleView = ((LthjTextView)paramHasViews.internalFindViewById(R.id.signrecording_title));
    View localView1 = paramHasViews.internalFindViewById(R.id.signrecording_back);
    View localView2 = paramHasViews.internalFindViewById(R.id.signrecording_calendar);
    // Each handler is attached only if its view exists in the layout.
    if (localView1 != null) {
      localView1.setOnClickListener(new SignRecordingBackListener(this));
    }
    if (localView2 != null) {
      localView2.setOnClickListener(new SignRecordingCalendarListener(this));
    }
    initView();
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<SignRecordingActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, SignRecordingActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // Fragment callers receive the result themselves; an Activity context uses ActivityCompat
      // with stored options; other contexts start the activity plainly with no result.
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
      // Uses the fragment's host activity as context and keeps the fragment for startForResult.
      super(paramFragment.getActivity(), SignRecordingActivity_.class);
      this.fragment = paramFragment;
    }
  }
}
