/*
 * Subclass of SignActivity that routes activity results by request code, attaches click handlers
 * to the recording, sign and leaderboard views once a layout is set, and offers intent builders.
 * onCreate makes this instance's notifier current while registering itself and running the base
 * onCreate, then restores the previous one. Each setContentView overload then fires onViewChanged.
 */
package com.cytedex.workit.activity.function.Sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignActivity_
  extends SignActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // The base handler runs first for every result. Request code 1 then goes to
    // onLocationPickerResult and 2 to onRemoteSignResult, each with the result code and data; any
    // other code gets no further handling here. Example: a result for request 2 with RESULT_OK
    // reaches onRemoteSignResult(RESULT_OK, data).
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    switch (paramInt1)
    {
    default: 
      break;
    case 2: 
      onRemoteSignResult(paramInt2, paramIntent);
      break;
    case 1: 
      onLocationPickerResult(paramInt2, paramIntent);
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Registration below attaches to whichever notifier is current, so this instance's notifier is
    // swapped in first and the prior one put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying here is what runs onViewChanged, so handlers exist only after a layout is set.
    this.viewNotifier.notifyViewChanged(this);
  }
  
  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static SignActivity_.IntentBuilder intentFor(Context paramContext)
  {
    return new SignActivity_.IntentBuilder(paramContext);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static SignActivity_.IntentBuilder intentFor(Fragment paramFragment)
  {
    return new SignActivity_.IntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    View localView1 = paramHasViews.internalFindViewById(R.id.sign_recording);
    View localView2 = paramHasViews.internalFindViewById(R.id.sign_bt);
    View localView3 = paramHasViews.internalFindViewById(R.id.sign_leaderboard);
    // Views missing from the layout are skipped and are left without a handler.
    if (localView1 != null) {
      localView1.setOnClickListener(new SignRecordingClickListener(this));
    }
    if (localView2 != null) {
      localView2.setOnClickListener(new SignInClickListener(this));
    }
    if (localView3 != null) {
      localView3.setOnClickListener(new SignLeaderboardClickListener(this));
    }
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<SignActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, SignActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // Results go back to the fragment when one was given, otherwise to the calling Activity with
      // any stored options. A non-Activity context can only start the activity plainly, so no
      // result comes back.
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
      super(paramFragment.getActivity(), SignActivity_.class);
      this.fragment = paramFragment;
    }
  }
}
