/*
 * Subclass of RemoteSignActivity that attaches click handlers once a layout is set and offers
 * intent builders for starting it. onCreate makes this instance's view notifier current, registers
 * the activity as a listener on it, runs the base onCreate, then restores the prior notifier. Each
 * setContentView overload then notifies that listener, and onViewChanged looks up the submit
 * button and the list view and attaches their listeners.
 */
package com.cytedex.workit.activity.function.Sign;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteSignActivity_
  extends RemoteSignActivity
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
    // Registration attaches to whichever notifier is current, so this instance's notifier is
    // swapped in first; the previous one is put back after the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying here is what runs onViewChanged, so listeners are attached only after a layout
    // exists; the other overloads do the same.
    this.viewNotifier.notifyViewChanged(this);
  }
  
  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static RemoteSignActivity_.IntentBuilder intentFor(Context paramContext)
  {
    return new RemoteSignActivity_.IntentBuilder(paramContext);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static RemoteSignActivity_.IntentBuilder intentFor(Fragment paramFragment)
  {
    return new RemoteSignActivity_.IntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    View localView1 = paramHasViews.internalFindViewById(R.id.remotesign_submit);
    AdapterView localAdapterView = (AdapterView)paramHasViews.internalFindViewById(R.id.remotesign_lv);
    // Each view is optional: a layout without that id simply gets no listener.
    if (localView1 != null) {
      localView1.setOnClickListener(new RemoteSignSubmitListener(this));
    }
    if (localAdapterView != null) {
      localAdapterView.setOnItemClickListener(new RemoteSignItemClickListener(this));
    }
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<RemoteSignActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, RemoteSignActivity_.class);
    }
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // A fragment caller gets the result in its own onActivityResult; an Activity context goes
      // through ActivityCompat with any stored options; any other context can only start the
      // activity plainly, so the request code is dropped and no result comes back.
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
      // The fragment's host activity serves as the context, and the fragment is kept so
      // startForResult can route through it.
      super(paramFragment.getActivity(), RemoteSignActivity_.class);
      this.fragment = paramFragment;
    }
  }
}
