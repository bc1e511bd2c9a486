/*
 * Subclass of RemoteAddressPickerActivity that attaches click handlers to its submit view and its
 * list once a layout is in place. During the base onCreate, viewInjector is the current notifier
 * and this activity is registered on it. Whenever a layout is set through an overridden
 * setContentView, onViewChanged then binds the handlers. A static builder starts the activity from
 * a context or a fragment.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

/**
 * onCreate here sets no layout and reads no extras. Each setContentView overload below calls
 * viewInjector.notifyViewChanged(this) after the layout changes.
 */
public final class RemoteAddressActivity_ extends RemoteAddressPickerActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The requested type comes from the caller's assignment. A wrong type throws
    // ClassCastException there, and an id missing from the layout gives null.
    return ((T) findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the base class is created, then restore the previous one
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Registration happens while viewInjector is current, so a layout set by the base onCreate
    // already reaches onViewChanged.
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  private void initInjector(Bundle savedInstanceState) {
    // Because onCreate calls this while viewInjector is the current notifier, the listener is
    // added to viewInjector.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static RemoteAddressActivity_.RemoteAddressIntentBuilder intentBuilder(Context context) {
    return new RemoteAddressActivity_.RemoteAddressIntentBuilder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  public static RemoteAddressActivity_.RemoteAddressIntentBuilder intentBuilder(Fragment fragment) {
    return new RemoteAddressActivity_.RemoteAddressIntentBuilder(fragment);
  }

  /**
   * Neither view is kept in a field. Each handler is attached only if its id exists in the current
   * layout, so a layout without remotesign_submit or remotesign_lv is skipped instead of failing.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    View remoteSign = viewFinder.internalFindViewById(R.id.remotesign_submit);
    // The cast throws if remotesign_lv is some view other than an AdapterView.
    AdapterView<?> mListView = ((AdapterView<?>) viewFinder.internalFindViewById(R.id.remotesign_lv));
    if (remoteSign!= null) {
      remoteSign.setOnClickListener(new RemoteAddressConfirmListener(this));
    }
    if (mListView!= null) {
      mListView.setOnItemClickListener(new RemoteAddressItemClickListener(this));
    }
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  /**
   * Builder with no extra setters of its own. Built from a fragment, it returns results to that
   * fragment.
   */
  public static class RemoteAddressIntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<RemoteAddressActivity_.RemoteAddressIntentBuilder> {

    private Fragment fragment;

    public RemoteAddressIntentBuilder(Context context) {
      super(context, RemoteAddressActivity_.class);
    }

    public RemoteAddressIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), RemoteAddressActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Fragment first, then an Activity context for a result. For any other context the activity
      // starts without a result and requestCode is unused.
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

  }

}
