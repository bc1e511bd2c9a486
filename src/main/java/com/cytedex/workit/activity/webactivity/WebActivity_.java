/*
 * Extends WebActivity with the generated plumbing that fills its url and title from the launching
 * intent and binds its web view and progress bar. onCreate installs its own view notifier,
 * registers itself and reads the extras before the superclass runs, then restores the previous
 * notifier and sets the layout. Each setContentView overload fires the notifier, which leads to
 * onViewChanged, where both views are bound and initView is called. IntentBuilder puts the same
 * two extra keys and starts the screen from a context or a fragment.
 */
package com.cytedex.workit.activity.webactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebActivity_
  extends WebActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_URL = "url";
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  /**
   * A missing bundle or key leaves the field as it was, so a value read earlier survives a later
   * intent that lacks it.
   */
  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("url")) {
        this.url = localBundle.getString("url");
      }
      if (localBundle.containsKey("title")) {
        this.title = localBundle.getString("title");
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
    // The previous notifier is kept so it can be put back once the superclass onCreate has
    // returned; registerListener runs while viewHelper is the current one.
    OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousHelper);
    // The layout is set last, so url and title are already filled when onViewChanged calls
    // initView.
    setContentView(R.layout.newsdetails);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Extras are read again for the new intent, but views are not rebound and initView does not
    // run again here.
    readIntentExtras();
  }
  
  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewHelper.notifyViewChanged(this);
  }
  
  public static WebActivity_.IntentBuilder builder(Context context)
  {
    return new WebActivity_.IntentBuilder(context);
  }
  
  public static WebActivity_.IntentBuilder builder(Fragment fragment)
  {
    return new WebActivity_.IntentBuilder(fragment);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews paramHasViews)
  {
    // Both lookups go through the view holder passed in, and initView is called only after both
    // fields are set.
    this.webView = ((WebView)paramHasViews.internalFindViewById(R.id.tc_webview));
    this.progressBar = ((ProgressBar)paramHasViews.internalFindViewById(R.id.progressBar));
    initView();
  }
  
  public static class IntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<WebActivity_.IntentBuilder>
  {
    private Fragment fragment;
    
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // A fragment, when given, starts the screen so its own result callback gets the request
      // code; otherwise an activity context uses ActivityCompat with lastOptions, and any other
      // context starts it without a result.
      if (this.fragment != null)
      {
        this.fragment.startActivityForResult(intent, paramInt);
        return new PostActivityStarter(context);
      }
      if ((context instanceof Activity))
      {
        ActivityCompat.startActivityForResult((Activity)context, intent, paramInt, lastOptions);
        return new PostActivityStarter(context);
      }
      context.startActivity(intent);
      return new PostActivityStarter(context);
    }
    
    public IntentBuilder setTitle(String paramString)
    {
      super.extra("title", paramString);
      return this;
    }
    
    public IntentBuilder setUrl(String paramString)
    {
      super.extra("url", paramString);
      return this;
    }
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, WebActivity_.class);
    }
    
    public IntentBuilder(Fragment paramFragment)
    {
      super(paramFragment.getActivity(), WebActivity_.class);
      this.fragment = paramFragment;
    }
  }
}
