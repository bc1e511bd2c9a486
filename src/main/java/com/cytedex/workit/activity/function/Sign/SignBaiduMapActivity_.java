/*
 * Subclass of SignBaiduMapActivity that fills its latitude and longitude fields from intent extras
 * and offers intent builders that write those extras. Extras are read before the base onCreate
 * runs and again whenever a new intent is set. It registers no view-changed listener of its own,
 * so setContentView only notifies listeners already held by its notifier.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignBaiduMapActivity_
  extends SignBaiduMapActivity
  implements HasViews
{
  /**
   * These are the extra keys shared by loadExtras and the builder's setters, which use the same
   * literals directly.
   */
  public static final String LATITUDE = "latitude";
  public static final String LONGITUDE = "longitude";
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  private void loadExtras()
  {
    // A missing bundle or key leaves the matching field unchanged, so the base class keeps
    // whatever value it already held. Values are read as Serializable and cast to Double, matching
    // how the builder stores them.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("latitude")) {
        this.latitude = ((Double)localBundle.getSerializable("latitude"));
      }
      if (localBundle.containsKey("longitude")) {
        this.longitude = ((Double)localBundle.getSerializable("longitude"));
      }
    }
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // Extras are loaded before the base onCreate runs, so the coordinates are already in place
    // during it.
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
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Replacing the intent re-reads the extras, so the fields follow the new intent.
    loadExtras();
  }
  
  private void init(Bundle paramBundle)
  {
    loadExtras();
  }
  
  public static SignBaiduMapActivity_.IntentBuilder intentFor(Context paramContext)
  {
    return new SignBaiduMapActivity_.IntentBuilder(paramContext);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static SignBaiduMapActivity_.IntentBuilder intentFor(Fragment paramFragment)
  {
    return new SignBaiduMapActivity_.IntentBuilder(paramFragment);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<SignBaiduMapActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, SignBaiduMapActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // Routes the result to the fragment if one was given, else to the calling Activity with
      // stored options; other contexts start the activity without a result.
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
      super(paramFragment.getActivity(), SignBaiduMapActivity_.class);
      this.fragment = paramFragment;
    }
    
    public SignBaiduMapActivity_.IntentBuilder setLatitude(Double paramDouble)
    {
      // Stores the boxed Double under the same key loadExtras reads; for example,
      // setLatitude(31.2) puts 31.2 under latitude.
      super.extra("latitude", paramDouble);
      return this;
    }
    
    public SignBaiduMapActivity_.IntentBuilder setLongitude(Double paramDouble)
    {
      super.extra("longitude", paramDouble);
      return this;
    }
  }
}
