/*
 * Subclass of RemotePositionActivity that sets latitude and longitude from intent extras before
 * the base onCreate runs, and again on every setIntent. Its builder writes those two values into
 * the intent under the keys that loadExtras reads. viewInjector is the current notifier during the
 * base onCreate and is notified by each setContentView overload.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Implements only HasViews, not OnViewChangedListener, and never registers with
 * OnViewChangedNotifier. It reads only the latitude and longitude extras.
 */
public final class RemotePositionActivity_ extends RemotePositionActivity
    implements org.androidannotations.api.view.HasViews {

  public final static String EXTRA_LATITUDE = "latitude";

  public final static String EXTRA_LONGITUDE = "longitude";

  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Each coordinate is assigned only if its key is present, so a missing key keeps the field's
   * previous value, and null extras change nothing. Values must be stored as Double, or the cast
   * throws. For example, setLatitude(31.2) arrives here as 31.2.
   */
  private void loadExtras() {
    Bundle extras = this.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    if (extras.containsKey(EXTRA_LATITUDE)) {
      latitude = ((Double) extras.getSerializable(EXTRA_LATITUDE));
    }
    if (extras.containsKey(EXTRA_LONGITUDE)) {
      longitude = ((Double) extras.getSerializable(EXTRA_LONGITUDE));
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // T follows the caller's assignment. A mismatched view type throws ClassCastException there,
    // and an unknown id returns null.
    return ((T) findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the base class is created, then restore the previous one
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Extras are loaded before super.onCreate, so the base class already has latitude and
    // longitude during its own onCreate.
    initExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Rereads coordinates from the new intent; a key it lacks leaves that coordinate as it was.
    super.setIntent(newIntent);
    this.loadExtras();
  }

  private void initExtras(Bundle savedInstanceState) {
    this.loadExtras();
  }

  public static RemotePositionActivity_.RemotePositionIntentBuilder intentBuilder(Context context) {
    return new RemotePositionActivity_.RemotePositionIntentBuilder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  public static RemotePositionActivity_.RemotePositionIntentBuilder intentBuilder(Fragment fragment) {
    return new RemotePositionActivity_.RemotePositionIntentBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  /**
   * Builder for RemotePositionActivity_ intents. The fragment constructor makes startForResult
   * deliver the result to that fragment.
   */
  public static class RemotePositionIntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<RemotePositionActivity_.RemotePositionIntentBuilder> {

    private Fragment fragment;

    public RemotePositionIntentBuilder(Context context) {
      super(context, RemotePositionActivity_.class);
    }

    public RemotePositionIntentBuilder(Fragment fragment) {
      // The context is fragment.getActivity(), which is null if the fragment is detached.
      super(fragment.getActivity(), RemotePositionActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Fragment first, then an Activity context for a result. With any other context it falls
      // back to startActivity, so no result returns.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    /**
     * Boxed Double setters that return the builder. For example, setLongitude(121.5) becomes
     * longitude 121.5 after loadExtras.
     */
    public RemotePositionActivity_.RemotePositionIntentBuilder setLongitude(Double longitude) {
      super.extra(EXTRA_LONGITUDE, longitude);
      return this;
    }

    public RemotePositionActivity_.RemotePositionIntentBuilder setLatitude(Double latitude) {
      super.extra(EXTRA_LATITUDE, latitude);
      return this;
    }

  }

}
